/*
 * Pages through administrator login log entries, newest first, optionally limited to a
 * creation-time window taken from the request's query bean.
 */
package run.iget.admin.system.service.impl;

import com.mybatisflex.core.paginate.Page;
import com.mybatisflex.core.query.QueryWrapper;
import com.mybatisflex.spring.service.impl.ServiceImpl;

import java.util.Objects;

import org.springframework.stereotype.Service;

import run.iget.admin.system.entity.AdminLoginLog;
import run.iget.admin.system.entity.table.AdminLoginLogTableDef;
import run.iget.admin.system.mapper.AdminLoginLogMapper;
import run.iget.admin.system.service.AdminLoginLogService;
import run.iget.framework.common.req.DateTimeRangeReq;
import run.iget.framework.common.req.PageReq;

/**
 * 管理员登录日志 服务层实现。
 *
 */
@Service
public class AdminLoginLogServiceImpl extends ServiceImpl<AdminLoginLogMapper, AdminLoginLog>  implements AdminLoginLogService{

    @Override
    public Page<AdminLoginLog> list(PageReq<DateTimeRangeReq> pageReq) {
        QueryWrapper queryWrapper = QueryWrapper.create().orderBy(AdminLoginLogTableDef.ADMIN_LOGIN_LOG.CREATE_TIME.desc());
        DateTimeRangeReq queryBean = pageReq.getQueryBean();
        // The window is inclusive at both ends (ge/le). Without a query bean every log row is
        // paged, still sorted by descending creation time.
        if (Objects.nonNull(queryBean)) {
            queryWrapper
                    .where(AdminLoginLogTableDef.ADMIN_LOGIN_LOG.CREATE_TIME.ge(queryBean.getStart()))
                    .and(AdminLoginLogTableDef.ADMIN_LOGIN_LOG.CREATE_TIME.le(queryBean.getEnd()));
        }

        return page(pageReq.getPage(), queryWrapper);
    }
}
