/*
 * Service over administrator login-log rows, adding paged listing filtered by a date-time range to
 * IService's standard operations.
 */
package run.iget.admin.system.service;

import com.mybatisflex.core.paginate.Page;
import com.mybatisflex.core.service.IService;

import run.iget.admin.system.entity.AdminLoginLog;
import run.iget.framework.common.req.DateTimeRangeReq;
import run.iget.framework.common.req.PageReq;

/**
 * 用户登陆日志
 * 后台登录记录表，暂时不考虑会员登陆 服务层。
 *
 */
public interface AdminLoginLogService extends IService<AdminLoginLog> {

    Page<AdminLoginLog> list(final PageReq<DateTimeRangeReq> pageReq);
}
