/*
 * Maps one row of sys_role_permission, a link table where each row pairs one role id with one
 * permission id; permission lookups by role go through it.
 */
package run.iget.admin.system.entity;

import com.mybatisflex.annotation.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;

import run.iget.framework.common.entity.BaseEntity;

/**
 * 角色与权限的关联
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Table("sys_role_permission")
public class RolePermission extends BaseEntity {

    private Long roleId;

    private Long permissionId;

}
