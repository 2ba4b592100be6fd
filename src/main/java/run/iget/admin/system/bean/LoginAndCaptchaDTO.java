package run.iget.admin.system.bean;

import javax.validation.constraints.NotBlank;

import lombok.Data;

@Data
public class LoginAndCaptchaDTO extends LoginDTO {

    @NotBlank(message = "不可为空")
    private String captchaKey;

    @NotBlank(message = "不可为空")
    private String captchaCode;

}
