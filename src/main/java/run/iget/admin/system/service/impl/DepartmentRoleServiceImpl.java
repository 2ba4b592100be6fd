/*
 * Keeps the links between departments and roles in sys_role_department. relationRole deletes every
 * role link of one department and inserts the new ones inside a single transaction, so callers
 * never see a half-replaced set.
 */
package run.iget.admin.system.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.mybatisflex.spring.service.impl.ServiceImpl;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import run.iget.admin.system.entity.RoleDepartment;
import run.iget.admin.system.mapper.RoleDepartmentMapper;
import run.iget.admin.system.service.DepartmentRoleService;

import static run.iget.admin.system.entity.table.RoleDepartmentTableDef.ROLE_DEPARTMENT;

/**
 * 部门角色关联 服务层实现。
 *
 */
@Service
public class DepartmentRoleServiceImpl extends ServiceImpl<RoleDepartmentMapper, RoleDepartment> implements DepartmentRoleService {

    /**
     * 以 roleIds 替换部门原有的角色，为空时只删除
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void relationRole(Long id, List<Long> roleIds) {
        // Only rows of this department are removed; links that other departments have to the same
        // roles stay.
        remove(ROLE_DEPARTMENT.DEPARTMENT_ID.eq(id));
        // A null or empty list ends with the department linked to no role; duplicate ids each
        // become a row.
        if (CollectionUtil.isNotEmpty(roleIds)) {
            saveBatch(roleIds.stream().map(roleId -> {
                RoleDepartment roleDepartment = new RoleDepartment();
                roleDepartment.setDepartmentId(id);
                roleDepartment.setRoleId(roleId);
                return roleDepartment;
            }).collect(Collectors.toList()));
        }
    }
}
