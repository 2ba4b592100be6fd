/*
 * Holds captcha image dimensions: with must be 40 to 200 and defaults to 130, and high must be 20
 * to 200 and defaults to 50.
 */
package run.iget.admin.system.bean;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;

import lombok.Data;

@Data
public class CaptchaImgDTO {

    @Min(value = 40, message = "最小40")
    @Max(value = 200, message = "最大200")
    private Integer with = 130;

    @Min(value = 20, message = "最小20")
    @Max(value = 200, message = "最大200")
    private Integer high = 50;

}
