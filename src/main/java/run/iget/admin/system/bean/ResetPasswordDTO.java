/*
 * Request body for a password reset that carries the token from the emailed link together with the
 * new password.
 */
package run.iget.admin.system.bean;

import lombok.Data;

/**
 * 重置密码：邮件链接中的 token 与新密码
 */
@Data
public class ResetPasswordDTO {

    private String token;

    private String password;

}
