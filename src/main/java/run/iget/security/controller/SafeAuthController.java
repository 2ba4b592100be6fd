/*
 * REST endpoints under /auth for logging in and out, which pass straight through to
 * SafeAuthService.
 */
package run.iget.security.controller;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import run.iget.security.annotation.AuthCheck;
import run.iget.security.req.LoginReq;
import run.iget.security.service.SafeAuthService;

/**
 * 登录、登出
 */
@RestController
@RequestMapping("/auth")
public class SafeAuthController {

    private final SafeAuthService safeAuthService;

    public SafeAuthController(SafeAuthService safeAuthService) {
        this.safeAuthService = safeAuthService;
    }

    @PostMapping("/login")
    public Map<String, Object> login(@RequestBody @Validated LoginReq loginReq, HttpServletRequest request) {
        return safeAuthService.login(loginReq, request);
    }

    /**
     * A valid token is required, so an expired or unknown token gets 401 before logout runs.
     */
    @AuthCheck
    @PostMapping("/logout")
    public void logout(HttpServletRequest request) {
        safeAuthService.logout(request);
    }

}
