package run.iget.security.service;

import run.iget.security.bean.SafeAuthUser;
import run.iget.security.req.LoginReq;

/**
 * 用户认证，由业务模块实现
 */
public interface UserAuthService {

    /**
     * 校验账号密码，返回登录用户
     */
    SafeAuthUser login(LoginReq loginReq);

}
