/*
 * Kinds of authentication event that SafeAuthService publishes.
 */
package run.iget.security.event;

/**
 * 认证事件
 */
public enum AuthEventEnums {
    LOGIN,
    LOGOUT
}
