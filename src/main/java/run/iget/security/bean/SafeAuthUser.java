/*
 * The logged-in user that SafeAuthService keeps against each token and returns at login.
 */
package run.iget.security.bean;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;
import java.util.List;
import java.util.Set;

import lombok.Data;

/**
 * 登录用户
 */
@Data
public class SafeAuthUser {

    private Long id;

    private String username;

    /**
     * 登录端
     */
    private String terminal;

    /**
     * 登录系统
     */
    private String system;

    private String ip;

    private String ipAddress;

    /**
     * token 过期时间
     */
    private Date expiresDate;

    /**
     * SafeAuthService.check compares these against AuthCheck.requiredRoleIds.
     */
    private List<Long> roleIds;

    private List<?> menus;

    private Set<String> permissions;

    @JsonIgnore
    private String safeSalt;

    @JsonIgnore
    private String safeValue;

}
