/*
 * Serves two POST endpoints under /sys/monitor that return paged login-log and operation-log
 * records. Each endpoint passes its JSON body, a page request with an optional date-time range,
 * straight to its service and returns that service's Page unchanged, with no filtering or checks
 * here.
 */
package run.iget.admin.system.controller;

import com.mybatisflex.core.paginate.Page;

import lombok.RequiredArgsConstructor;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import run.iget.admin.system.entity.AdminLoginLog;
import run.iget.admin.system.entity.OperationLog;
import run.iget.admin.system.service.AdminLoginLogService;
import run.iget.admin.system.service.OperationLogService;
import run.iget.framework.common.req.DateTimeRangeReq;
import run.iget.framework.common.req.PageReq;
import run.iget.security.annotation.AuthCheck;

/**
 * The annotation sits on the class, so its role id 1 requirement covers both endpoints.
 */
@AuthCheck(requiredRoleIds = 1L)
@RestController
@RequestMapping("/sys/monitor")
@RequiredArgsConstructor
public class SystemMonitorController {

    private final OperationLogService operationLogService;

    private final AdminLoginLogService adminLoginLogService;

    @PostMapping("/list/login")
    public Page<AdminLoginLog> listLogin(@RequestBody PageReq<DateTimeRangeReq> pageDTO) {
        return adminLoginLogService.list(pageDTO);
    }

    /**
     * This path returns operation-log rows, not login rows.
     */
    @PostMapping("/list/option")
    public Page<OperationLog> listOption(@RequestBody PageReq<DateTimeRangeReq> pageDTO) {
        return operationLogService.list(pageDTO);
    }

}
