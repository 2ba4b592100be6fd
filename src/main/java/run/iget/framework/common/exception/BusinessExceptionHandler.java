/*
 * Catches BusinessException thrown by any controller and answers HTTP 400 with a JSON object that
 * holds its code and message.
 */
package run.iget.framework.common.exception;

import java.util.Map;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestControllerAdvice;

/**
 * 业务异常转成 HTTP 400，响应体为编码和信息
 */
@RestControllerAdvice
public class BusinessExceptionHandler {

    @ExceptionHandler(BusinessException.class)
    @ResponseStatus(HttpStatus.BAD_REQUEST)
    public Map<String, String> handle(BusinessException e) {
        // Map.of does not accept null values, so both the code and the message must be non-null
        // for this response to be built.
        return Map.of("code", e.getCode(), "message", e.getMessage());
    }

}
