/*
 * Maps one row of sys_data_dictionary, a name and value pair whose pid points at a parent entry in
 * the same table.
 */
package run.iget.admin.system.entity;

import com.mybatisflex.annotation.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;

import run.iget.framework.common.entity.BaseEntity;

/**
 * 数据字典
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Table("sys_data_dictionary")
public class DataDictionary extends BaseEntity {

    private Long pid;

    private String name;

    private String value;

}
