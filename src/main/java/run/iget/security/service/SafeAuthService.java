/*
 * Holds logins in an in-memory map from a random token to the logged-in user. login stores a new
 * entry, check reads the Bearer token from the request, rejects unknown or expired tokens with 401
 * and missing roles with 403, and then puts the user on the request for currentUser; logout
 * removes the entry. Login and logout each publish a SafeAuthEvent. Entries live only in this
 * process, so they are lost on restart.
 */
package run.iget.security.service;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.IdUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.http.useragent.UserAgent;
import cn.hutool.http.useragent.UserAgentUtil;

import java.util.Arrays;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.ApplicationEventPublisher;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.server.ResponseStatusException;

import run.iget.security.annotation.AuthCheck;
import run.iget.security.bean.SafeAuthUser;
import run.iget.security.event.AuthEventEnums;
import run.iget.security.event.SafeAuthEvent;
import run.iget.security.req.LoginReq;

/**
 * 登录、登出与 token 校验；token 保存在内存中，直到过期或登出
 */
@Service
public class SafeAuthService {

    /**
     * Removed from the Authorization header to get the raw token.
     */
    private static final String TOKEN_PREFIX = "Bearer ";

    /**
     * Request attribute key that check writes and currentUser reads; both must use the same key.
     */
    private static final String USER_ATTRIBUTE = SafeAuthUser.class.getName();

    /**
     * Shared by all request threads, hence the ConcurrentHashMap; expired entries are removed only
     * when check sees them.
     */
    private final Map<String, SafeAuthUser> tokens = new ConcurrentHashMap<>();

    private final UserAuthService userAuthService;

    private final ApplicationEventPublisher eventPublisher;

    /**
     * Defaults to 120 minutes when fast.security.token-expire-minutes is not set.
     */
    private final int tokenExpireMinutes;

    public SafeAuthService(UserAuthService userAuthService, ApplicationEventPublisher eventPublisher,
                           @Value("${fast.security.token-expire-minutes:120}") int tokenExpireMinutes) {
        this.userAuthService = userAuthService;
        this.eventPublisher = eventPublisher;
        this.tokenExpireMinutes = tokenExpireMinutes;
    }

    /**
     * 登录：校验账号密码，记录登录 ip、系统与过期时间，发布登录事件
     */
    public Map<String, Object> login(LoginReq loginReq, HttpServletRequest request) {
        SafeAuthUser user = userAuthService.login(loginReq);
        // A missing User-Agent header leaves system null.
        UserAgent userAgent = UserAgentUtil.parse(request.getHeader(HttpHeaders.USER_AGENT));
        user.setSystem(userAgent == null ? null : userAgent.getOs().getName());
        user.setIp(request.getRemoteAddr());
        // Expiry is fixed at login and check does not extend it; a login at 10:00 with 120 minutes
        // expires at 12:00.
        user.setExpiresDate(DateUtil.offsetMinute(new Date(), tokenExpireMinutes));
        // A random UUID written as 32 hex characters without dashes.
        String token = IdUtil.fastSimpleUUID();
        tokens.put(token, user);
        // The token is stored before the event goes out, so it is already valid when listeners
        // run.
        eventPublisher.publishEvent(new SafeAuthEvent(user, AuthEventEnums.LOGIN));
        return Map.of("token", token, "user", user);
    }

    /**
     * 登出：删除 token，发布登出事件
     */
    public void logout(HttpServletRequest request) {
        // An unknown token removes nothing and publishes no event.
        SafeAuthUser user = tokens.remove(token(request));
        if (user != null) {
            eventPublisher.publishEvent(new SafeAuthEvent(user, AuthEventEnums.LOGOUT));
        }
    }

    /**
     * 校验 token 与角色，通过后本次请求可由 currentUser 读到登录用户
     */
    public void check(AuthCheck authCheck, HttpServletRequest request) {
        String token = token(request);
        SafeAuthUser user = token == null ? null : tokens.get(token);
        // Expiry is checked lazily here; an expired token is dropped and treated as unknown.
        if (user != null && user.getExpiresDate().before(new Date())) {
            tokens.remove(token);
            user = null;
        }
        if (user == null) {
            // A missing, unknown or expired token gives HTTP 401.
            throw new ResponseStatusException(HttpStatus.UNAUTHORIZED);
        }
        long[] requiredRoleIds = authCheck.requiredRoleIds();
        // A user with roles [3] calling an endpoint that requires {1, 2} gets 403; an empty
        // requiredRoleIds skips this test.
        if (requiredRoleIds.length > 0 && Arrays.stream(requiredRoleIds).noneMatch(user.getRoleIds()::contains)) {
            throw new ResponseStatusException(HttpStatus.FORBIDDEN);
        }
        // Only a request that passed every check carries the user.
        request.setAttribute(USER_ATTRIBUTE, user);
    }

    /**
     * 当前请求的登录用户
     */
    public static SafeAuthUser currentUser() {
        // Spring throws IllegalStateException if no request is bound to the thread, and this
        // returns null when check did not run for the request.
        return (SafeAuthUser) RequestContextHolder.currentRequestAttributes().getAttribute(USER_ATTRIBUTE, RequestAttributes.SCOPE_REQUEST);
    }

    private static String token(HttpServletRequest request) {
        String header = request.getHeader(HttpHeaders.AUTHORIZATION);
        // "Bearer abc" gives "abc"; a header without the prefix is used whole, and a blank header
        // gives null.
        return StrUtil.isBlank(header) ? null : StrUtil.removePrefix(header, TOKEN_PREFIX);
    }

}
