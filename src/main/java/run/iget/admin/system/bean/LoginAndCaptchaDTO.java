/*
 * Extends LoginReq with a captcha key and a captcha code, both of which bean validation requires
 * to be non-blank.
 */
package run.iget.admin.system.bean;

import javax.validation.constraints.NotBlank;

import lombok.Data;
import run.iget.security.req.LoginReq;

@Data
public class LoginAndCaptchaDTO extends LoginReq {

    @NotBlank(message = "不可为空")
    private String captchaKey;

    @NotBlank(message = "不可为空")
    private String captchaCode;

}
