/*
 * Marks a controller class or method as needing a valid token, checked at request time by
 * SafeAuthWebMvcConfigurer.
 */
package run.iget.security.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 需要登录才能访问；requiredRoleIds 不为空时，只允许拥有其中一个角色的用户访问
 */
@Target({ElementType.TYPE, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface AuthCheck {

    // With the default empty array any logged-in user passes; with {1, 2} the user must hold role
    // 1 or role 2.
    long[] requiredRoleIds() default {};

}
