package run.iget.admin.system.service;

import com.mybatisflex.core.service.IService;

import java.util.List;

import run.iget.admin.system.entity.RolePermission;

/**
 * 用户权限表 服务层。
 *
 */
public interface RolePermissionService extends IService<RolePermission> {

    /**
     * 角色权限关联
     *
     * @param roleId        角色主体id
     * @param permissionIds 权限id
     */
    void relationPermissions(Long roleId, List<Long> permissionIds);


    /**
     * Returns the permission ids linked to one role. This is the read side of relationPermissions.
     */
    List<Long> listPermissionIds(final Long roleId);

    /**
     * 将新增权限关联到角色
     * @param permissionId
     */
    void relationNewPermission(Long permissionId);
}
