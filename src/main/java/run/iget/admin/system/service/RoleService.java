package run.iget.admin.system.service;

import com.mybatisflex.core.service.IService;

import run.iget.admin.system.entity.Role;

/**
 * 用户角色表 服务层。
 *
 */
public interface RoleService extends IService<Role> {

    /**
     * 添加角色
     *
     * @param role
     */
    void add(Role role);

    /**
     * 更新角色
     *
     * @param role
     */
    void update(Role role);

    /**
     * 删除角色
     *
     * @param roleId
     */
    void delete(Long roleId);
}
