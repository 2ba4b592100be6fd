/*
 * A Spring application event carrying the logged-in user as its source and saying whether it marks
 * a login or a logout.
 */
package run.iget.security.event;

import org.springframework.context.ApplicationEvent;

import run.iget.security.bean.SafeAuthUser;

/**
 * 认证事件，事件源为登录用户
 */
public class SafeAuthEvent extends ApplicationEvent {

    private final AuthEventEnums authEventEnum;

    /**
     * The user is the event source, so listeners read it through getSource().
     */
    public SafeAuthEvent(SafeAuthUser source, AuthEventEnums authEventEnum) {
        super(source);
        this.authEventEnum = authEventEnum;
    }

    public AuthEventEnums getAuthEventEnum() {
        return authEventEnum;
    }

}
