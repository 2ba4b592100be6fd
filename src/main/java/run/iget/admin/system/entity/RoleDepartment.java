/*
 * Maps one row of sys_role_department, a link table where each row pairs one role id with one
 * department id.
 */
package run.iget.admin.system.entity;

import com.mybatisflex.annotation.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;

import run.iget.framework.common.entity.BaseEntity;

/**
 * 角色与部门的关联
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Table("sys_role_department")
public class RoleDepartment extends BaseEntity {

    private Long roleId;

    private Long departmentId;

}
