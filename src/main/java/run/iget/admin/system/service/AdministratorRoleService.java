package run.iget.admin.system.service;

import com.mybatisflex.core.service.IService;

import java.util.List;

import run.iget.admin.system.entity.AdministratorRole;

/**
 *  服务层。
 *
 */
public interface AdministratorRoleService extends IService<AdministratorRole> {

    /**
     * 根据用户id查询用户的角色id
     * @param userId
     * @return
     */
    List<Long> getRoleIdsByUserId(Long userId);

    /**
     * 根据角色id查询所有用户id
     * @param roleId
     * @return
     */
    List<Long> getUserIdsByRoleId(Long roleId);

    /**
     * 关联用户
     *
     * @param id      主信息id
     * @param userIds 用户id
     */
    void relationRole(Long id, List<Long> userIds);
}
