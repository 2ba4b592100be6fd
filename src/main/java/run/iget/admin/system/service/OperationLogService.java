/*
 * Declares the operation-log service: the generic IService operations plus one paged listing that
 * can be narrowed by a creation-time range.
 */
package run.iget.admin.system.service;

import com.mybatisflex.core.paginate.Page;
import com.mybatisflex.core.service.IService;

import run.iget.admin.system.entity.OperationLog;
import run.iget.framework.common.req.DateTimeRangeReq;
import run.iget.framework.common.req.PageReq;

public interface OperationLogService extends IService<OperationLog> {

    Page<OperationLog> list(PageReq<DateTimeRangeReq> pageDTO);

}
