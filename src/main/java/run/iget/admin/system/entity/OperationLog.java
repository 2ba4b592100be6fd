/*
 * Maps one row of sys_operation_log, which records an administrator's request: terminal, IP, URI,
 * parameters, two timing integers and the response code and message.
 */
package run.iget.admin.system.entity;

import com.mybatisflex.annotation.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;

import run.iget.framework.common.entity.CreateTimeEntity;

@Data
@EqualsAndHashCode(callSuper = false)
@Table("sys_operation_log")

public class OperationLog extends CreateTimeEntity {

    private String administratorId;

    private String administratorNickname;

    private String terminal;

    private String system;

    private Integer startTime;

    private Integer castTime;

    private String requestIp;

    private String requestUri;

    private String requestParams;

    private String responseCode;

    private String responseMsg;

}
