/*
 * Static guards that throw BusinessException when a condition holds. Every variant funnels into
 * one of the two ofTrue methods, which differ only in whether the code and message come from a
 * result enum or the message comes with the default code.
 */
package run.iget.framework.common.util;

import java.util.Collection;
import java.util.Objects;

import run.iget.framework.common.enums.BaseResultEnum;
import run.iget.framework.common.exception.BusinessException;

/**
 * 条件成立时抛出业务异常
 */
public class ExceptionThrowUtils {

    /**
     * Throws when the object is null.
     */
    public static void ofNull(Object object, BaseResultEnum resultEnum) {
        ofTrue(Objects.isNull(object), resultEnum);
    }

    public static void ofFalse(boolean condition, BaseResultEnum resultEnum) {
        ofTrue(!condition, resultEnum);
    }

    /**
     * A null collection is treated the same as an empty one.
     */
    public static void ofEmpty(Collection<?> collection, BaseResultEnum resultEnum) {
        ofTrue(collection == null || collection.isEmpty(), resultEnum);
    }

    public static void ofTrue(boolean condition, BaseResultEnum resultEnum) {
        if (condition) {
            throw new BusinessException(resultEnum);
        }
    }

    /**
     * A message-only failure gets BusinessException.DEFAULT_CODE, "400", as its code.
     */
    public static void ofTrue(boolean condition, String message) {
        if (condition) {
            throw new BusinessException(BusinessException.DEFAULT_CODE, message);
        }
    }

    public static void ofNull(Object object, String message) {
        ofTrue(Objects.isNull(object), message);
    }

}
