/*
 * Registers itself as a Spring MVC interceptor so that, before each controller method runs, it
 * finds the AuthCheck annotation and has SafeAuthService validate the request. An annotation on
 * the method wins over one on the class, and handlers with neither are let through untouched.
 */
package run.iget.security.config;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.context.annotation.Configuration;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.HandlerInterceptor;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

import run.iget.security.annotation.AuthCheck;
import run.iget.security.service.SafeAuthService;

/**
 * 拦截带 @AuthCheck 的接口（方法上的优先于类上的）
 */
@Configuration
public class SafeAuthWebMvcConfigurer implements WebMvcConfigurer, HandlerInterceptor {

    private final SafeAuthService safeAuthService;

    public SafeAuthWebMvcConfigurer(SafeAuthService safeAuthService) {
        this.safeAuthService = safeAuthService;
    }

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        // Registered with no path patterns, so it sees every request that Spring MVC dispatches.
        registry.addInterceptor(this);
    }

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) {
        // Handlers that are not controller methods, such as static resources, skip the check.
        if (handler instanceof HandlerMethod handlerMethod) {
            AuthCheck authCheck = handlerMethod.getMethodAnnotation(AuthCheck.class);
            if (authCheck == null) {
                // Only the class-level annotation of the bean type is read, so it is a fallback
                // when the method has none.
                authCheck = handlerMethod.getBeanType().getAnnotation(AuthCheck.class);
            }
            if (authCheck != null) {
                // Rejection happens by the exception that check throws (401 or 403); on success
                // the user is stored on the request.
                safeAuthService.check(authCheck, request);
            }
        }
        // Always true, because a failed check never gets here.
        return true;
    }

}
