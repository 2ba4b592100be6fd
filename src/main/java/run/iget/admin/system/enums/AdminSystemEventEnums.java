/*
 * Enumerates administrator add, update and delete events. Each carries a string code, exposed
 * through BaseEnum, and a readable description.
 */
package run.iget.admin.system.enums;

import run.iget.framework.common.enums.BaseEnum;

public enum AdminSystemEventEnums implements BaseEnum<String> {
    ADMIN_ADD("admin_add", "新增管理员"),
    ADMIN_UPDATE("admin_update", "管理员数据变更"),
    ADMIN_DELETE("admin_delete", "管理员删除");

    private String code;
    private String desc;

    @Override
    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    AdminSystemEventEnums(final String code, final String desc) {
        this.code = code;
        this.desc = desc;
    }

}
