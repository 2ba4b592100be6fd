/*
 * Gives an enum a typed code that is separate from its constant name.
 */
package run.iget.framework.common.enums;

/**
 * 枚举的编码
 */
public interface BaseEnum<T> {

    T getCode();

}
