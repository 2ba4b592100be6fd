/*
 * Service for role-department links, adding a way to relate one id to a list of role ids.
 */
package run.iget.admin.system.service;

import com.mybatisflex.core.service.IService;

import java.util.List;

import run.iget.admin.system.entity.RoleDepartment;

/**
 *  服务层。
 *
 */
public interface DepartmentRoleService extends IService<RoleDepartment> {
    void relationRole(Long id, List<Long> roleIds);
}
