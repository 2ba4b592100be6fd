package run.iget.admin.system.service;

import com.mybatisflex.core.service.IService;

import java.util.List;

import run.iget.admin.system.entity.Permission;

/**
 * 权限表 服务层。
 *
 */
public interface PermissionService extends IService<Permission> {

    /**
     * 根据角色集合查询权限集合（字符串形式）
     *
     * @param roleIds
     * @return
     */
    List<Permission> listByRoleIds(String roleIds);

    /**
     * 根据角色集合查询权限集合，且不维护层级
     *
     * @param roleIds 角色id集合
     * @return
     */
    List<Permission> listByRoleIds(List<Long> roleIds);

    /**
     * 根据角色集合查询权限集合，维护层级
     *
     * @param roleIds
     * @return
     */
    List<Permission> listTreeByRoleIds(String roleIds);

    /**
     * 根据角色集合查询权限集合，维护层级
     *
     * @param roleIds
     * @return
     */
    List<Permission> listTreeByRoleIds(List<Long> roleIds);

    /**
     * 查询当前角色下的权限集合
     * 返回维护层级的list
     *
     * @return
     */
    List<Permission> listMenus();

    /**
     * 查询基于角色集合的权限集合
     * 返回维护层级的list
     *
     * @param roleIds
     * @return
     */
    List<Permission> listMenus(String roleIds);

    /**
     * 根据父子关系 维护层级性
     *
     * @param permissions
     * @return
     */
    public List<Permission> listToTree(List<Permission> permissions);


    /**
     * 将权限集合转成树状的菜单
     *
     * @param permissions
     * @return
     */
    public List<Permission> buildMenus(List<Permission> permissions);

    /**
     * 添加
     *
     * @param permission
     */
    void add(Permission permission);

    /**
     * 删除
     * @param permissionId
     */
    void delete(Long permissionId);
}
