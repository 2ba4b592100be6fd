/*
 * Hashes passwords as MD5 of the password followed by the salt, and checks a raw password against
 * a stored hash.
 */
package run.iget.framework.common.util;

import cn.hutool.crypto.SecureUtil;

/**
 * 密码加盐 md5
 */
public class PasswordUtils {

    public static String md5(String password, String salt) {
        // The salt goes after the password, so "abc" with salt "x" hashes the string "abcx" and
        // returns its hex digest.
        return SecureUtil.md5(password + salt);
    }

    public static boolean matches(String encodedPassword, String rawPassword, String salt) {
        // Recomputes the hash from the raw input and compares strings; a null encodedPassword
        // gives false.
        return md5(rawPassword, salt).equals(encodedPassword);
    }

}
