/*
 * Adds an update time and a free-text remark to the id and create time that most entities share.
 */
package run.iget.framework.common.entity;

import com.mybatisflex.annotation.Column;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 基础实体：主键，创建时间，更新时间，备注
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BaseEntity extends CreateTimeEntity {

    /**
     * The database fills this with now() on insert and again on every update.
     */
    @Column(onInsertValue = "now()", onUpdateValue = "now()")
    private Date updateTime;

    private String remark;

}
