/*
 * Enabled and disabled states, stored as the integer codes 1 and 0 in the status columns.
 */
package run.iget.framework.common.enums;

import java.util.Objects;

/**
 * 启用、禁用状态
 */
public enum BaseStatusEnum implements BaseEnum<Integer> {
    ENABLE(1, "启用"),
    DISABLE(0, "禁用");

    private final Integer code;
    private final String desc;

    BaseStatusEnum(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    @Override
    public Integer getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Objects.equals makes a null status count as not disabled rather than throw; only a status
     * equal to 0 returns true.
     */
    public static boolean isDisable(Integer status) {
        return Objects.equals(DISABLE.code, status);
    }
}
