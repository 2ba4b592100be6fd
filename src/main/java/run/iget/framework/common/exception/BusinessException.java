/*
 * An unchecked exception that carries a business code next to its message, made either from a
 * result enum or from an explicit code and message. BusinessExceptionHandler turns it into an HTTP
 * response.
 */
package run.iget.framework.common.exception;

import lombok.Getter;

import run.iget.framework.common.enums.BaseResultEnum;

/**
 * 业务异常：以编码和信息返回给调用方
 */
@Getter
public class BusinessException extends RuntimeException {

    /**
     * 只有信息的业务异常所用的编码
     */
    public static final String DEFAULT_CODE = "400";

    private final String code;

    public BusinessException(String code, String message) {
        super(message);
        this.code = code;
    }

    /**
     * The enum's code becomes the exception code and its description becomes the message.
     */
    public BusinessException(BaseResultEnum resultEnum) {
        this(resultEnum.getCode(), resultEnum.getDesc());
    }

}
