/*
 * Records administrator login and logout in the login-log table by listening for SafeAuthEvent.
 * The event's source is cast to SafeAuthUser and converted into an AdminLoginLog. A LOGIN event
 * saves that row. A LOGOUT event deletes the rows matching the converted entity.
 */
package run.iget.admin.system.event;

import com.mybatisflex.core.query.QueryWrapper;

import java.util.Objects;

import org.springframework.context.ApplicationListener;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Component;

import run.iget.admin.system.convert.AdminLogConvertConvert;
import run.iget.admin.system.entity.AdminLoginLog;
import run.iget.admin.system.service.AdminLoginLogService;
import run.iget.framework.common.util.ExceptionThrowUtils;
import run.iget.security.bean.SafeAuthUser;
import run.iget.security.event.AuthEventEnums;
import run.iget.security.event.SafeAuthEvent;

/**
 * 管理相关事件： 登陆，登出
 */
@Component
public class AdminLogListener implements ApplicationListener<SafeAuthEvent> {
    private final AdminLoginLogService adminLoginLogService;

    /**
     * 捕获用户登陆登出事件
     * @param event
     */
    @Override
    @Async
    public void onApplicationEvent(SafeAuthEvent event) {
        // Events without a source are ignored; a source that is not a SafeAuthUser would fail the
        // cast below.
        if (Objects.isNull(event) || Objects.isNull(event.getSource())) return;
        SafeAuthUser authUser = (SafeAuthUser) event.getSource();
        AuthEventEnums authEventEnum = event.getAuthEventEnum();
        AdminLoginLog adminLoginLog = AdminLogConvertConvert.I.to(authUser);
        // Event kinds other than LOGIN and LOGOUT match no case and do nothing.
        switch (authEventEnum) {
            case LOGIN -> adminLoginLogService.save(adminLoginLog);
            case LOGOUT -> {
                // The delete condition is built from the entity's fields, so without an
                // administrator id it would not be limited to one administrator.
                ExceptionThrowUtils.ofNull(adminLoginLog.getAdministratorId(),"用户标识不可为空");
                adminLoginLogService.remove(QueryWrapper.create(adminLoginLog));
            }
        }
    }


    public AdminLogListener(final AdminLoginLogService adminLoginLogService) {
        this.adminLoginLogService = adminLoginLogService;
    }
}
