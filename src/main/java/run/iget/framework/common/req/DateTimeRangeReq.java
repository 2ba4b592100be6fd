/*
 * Request holder for a start and end time; the existing comment says both ends are included.
 */
package run.iget.framework.common.req;

import java.util.Date;

import lombok.Data;

/**
 * 时间范围，两端都包含
 */
@Data
public class DateTimeRangeReq {

    private Date start;

    private Date end;

}
