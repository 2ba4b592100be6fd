/*
 * Lists result codes for the system module's errors, each pairing a numeric string code with a
 * message through BaseResultEnum. Codes 1000 to 1005 cover login and links, and 1100 to 1102 cover
 * the department tree and account conflicts.
 */
package run.iget.admin.system.enums;

import run.iget.framework.common.enums.BaseResultEnum;

public enum SystemExceptionEnum implements BaseResultEnum {
    VERIFICATION_CODE_ERROR("1000", "验证码错误"),
    ACCOUNT_OR_PASSWORD_ERROR("1001", "账号或密码错误"),
    ACCOUNT_INVALIDATION_ERROR("1002", "账号已禁止登录"),
    ACCOUNT_NO_PERMISSION("1003", "账号没有关联任何权限"),
    /**
     * Has the same message as VERIFICATION_CODE_ERROR, so the two can only be told apart by code.
     */
    CAPTCHA_INPUT_ERROR("1004", "验证码错误"),
    LINK_IS_INVALID("1005", "链接已失效"),

    /**
     * 部门异常
     */
    PARENT_NODE_DOES_NOT_EXIST("1100", "父节点不存在"),
    NOT_HAS_CHILD_NODE("1101", "当前节点不允许有子节点"),
    /**
     * 管理员异常
     */

    ACCOUNT_EXIST("1102","账号已存在，请重新输入")
    ;

    /**
     * Every constant reports the same module name, system, alongside its own code.
     */
    private String module = "system";

    private String code;
    private String desc;

    SystemExceptionEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getModule() {
        return module;
    }

    @Override
    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
