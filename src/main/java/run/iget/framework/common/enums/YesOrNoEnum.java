/*
 * Yes and no flags, stored as the integer codes 1 and 0 in columns such as deletable.
 */
package run.iget.framework.common.enums;

/**
 * 是、否
 */
public enum YesOrNoEnum implements BaseEnum<Integer> {
    Y(1, "是"),
    N(0, "否");

    private final Integer code;
    private final String desc;

    YesOrNoEnum(Integer code, String desc) {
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
}
