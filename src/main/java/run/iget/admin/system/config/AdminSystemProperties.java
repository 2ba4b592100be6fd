/*
 * Binds the module's settings under the AdminSystemConst.MODULE_NAME prefix. It uses them to build
 * the password-initialisation link and to DES-encrypt and decrypt text with the configured secret.
 */
package run.iget.admin.system.config;

import cn.hutool.crypto.SecureUtil;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

import run.iget.admin.system.constant.AdminSystemConst;
import run.iget.framework.propertity.ModuleProperties;

/**
 * 系统配置
 */
@Component
@ConfigurationProperties(prefix = AdminSystemConst.MODULE_NAME)
@Data
public class AdminSystemProperties extends ModuleProperties {

    private String domain;

    private String initPasswordViewPath;

    private Integer initPasswordTokenExpireTime = 20;

    private String secret;

    /**
     * 获得默认密码url
     */
    public String getInitPasswordUrl(String token) {

        // The parts are joined as they are, so domain D, path /p and token t give D/p?token=t; the
        // token is not URL-encoded, and a null domain or path shows up as the text null.
        return domain + initPasswordViewPath + "?token=" + token;

    }

    /**
     * 加密
     */
    public String encodeBySecret(String content) {

        // Returns Base64 text, which decodeBySecret reverses only with the same secret; a null
        // secret throws NullPointerException.
        return SecureUtil.des(secret.getBytes()).encryptBase64(content);

    }

    /**
     * 解密
     */
    public String decodeBySecret(String content) {

        return SecureUtil.des(secret.getBytes()).decryptStr(content);

    }

}
