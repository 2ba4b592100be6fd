/*
 * Maps one row of sys_role, a named role that administrators, departments and permissions are
 * linked to.
 */
package run.iget.admin.system.entity;

import com.mybatisflex.annotation.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;

import run.iget.framework.common.entity.BaseEntity;

/**
 * 角色
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Table("sys_role")
public class Role extends BaseEntity {

    private String name;

}
