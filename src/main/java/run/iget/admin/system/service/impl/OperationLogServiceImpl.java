/*
 * Builds a mybatis-flex query for operation logs with the highest id first. It optionally limits
 * the query to a creation-time window, then hands it and the requested page to the inherited page
 * method, which runs it through OperationLogMapper.
 */
package run.iget.admin.system.service.impl;

import com.mybatisflex.core.paginate.Page;
import com.mybatisflex.core.query.QueryWrapper;
import com.mybatisflex.spring.service.impl.ServiceImpl;

import java.util.Objects;

import org.springframework.stereotype.Service;

import run.iget.admin.system.entity.OperationLog;
import run.iget.admin.system.mapper.OperationLogMapper;
import run.iget.admin.system.service.OperationLogService;
import run.iget.framework.common.req.DateTimeRangeReq;
import run.iget.framework.common.req.PageReq;

@Service
public class OperationLogServiceImpl extends ServiceImpl<OperationLogMapper, OperationLog> implements OperationLogService {

    @Override
    public Page<OperationLog> list(PageReq<DateTimeRangeReq> pageDTO) {
        // The ordering is set before any filter, so it applies whether or not a range is given.
        QueryWrapper queryWrapper = QueryWrapper.create()
                .orderBy(OperationLog::getId)
                .desc()
        ;
        DateTimeRangeReq queryBean = pageDTO.getQueryBean();
        // Without a query bean every row is eligible, and only paging limits the result.
        if (Objects.nonNull(queryBean)) {
            // Both bounds are inclusive, so a row created exactly at the start or end time is
            // returned.
            queryWrapper.where(OperationLog::getCreateTime)
                    .ge(queryBean.getStart())
                    .and(OperationLog::getCreateTime)
                    .le(queryBean.getEnd());
        }

        return page(pageDTO.getPage(), queryWrapper);
    }

}
