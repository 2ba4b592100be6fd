/*
 * A result enum with a string code and a description, the pair BusinessException is built from.
 */
package run.iget.framework.common.enums;

/**
 * 业务结果：编码与描述
 */
public interface BaseResultEnum extends BaseEnum<String> {

    String getDesc();

}
