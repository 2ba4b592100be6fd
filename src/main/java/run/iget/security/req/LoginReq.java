/*
 * Login request body; account and password must not be blank.
 */
package run.iget.security.req;

import javax.validation.constraints.NotBlank;

import lombok.Data;

/**
 * 登录请求
 */
@Data
public class LoginReq {

    @NotBlank(message = "不可为空")
    private String account;

    @NotBlank(message = "不可为空")
    private String password;

    /**
     * 登录端
     */
    private String terminal;

}
