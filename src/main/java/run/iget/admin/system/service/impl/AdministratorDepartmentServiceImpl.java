/*
 * Keeps the link rows between administrators and departments. relationDepartment swaps an
 * administrator's whole set of departments inside one transaction, and the other two methods read
 * the links back, either by example or as bare department ids.
 */
package run.iget.admin.system.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.mybatisflex.core.query.QueryWrapper;
import com.mybatisflex.spring.service.impl.ServiceImpl;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import run.iget.admin.system.entity.AdministratorDepartment;
import run.iget.admin.system.mapper.AdministratorDepartmentMapper;
import run.iget.admin.system.service.AdministratorDepartmentService;

import static run.iget.admin.system.entity.table.AdministratorDepartmentTableDef.ADMINISTRATOR_DEPARTMENT;

/**
 * 管理员部门关联 服务层实现。
 *
 */
@Service
public class AdministratorDepartmentServiceImpl extends ServiceImpl<AdministratorDepartmentMapper, AdministratorDepartment> implements AdministratorDepartmentService {

    /**
     * 以 departmentIds 替换管理员原有的部门，为空时只删除
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void relationDepartment(Long administratorId, List<Long> departmentIds) {
        // The delete and the inserts share one transaction, so a runtime failure in saveBatch also
        // rolls the delete back and the old links stay in place.
        remove(ADMINISTRATOR_DEPARTMENT.ADMINISTRATOR_ID.eq(administratorId));
        // A null or empty list stops after the delete and leaves the administrator with no
        // departments; a repeated id in the list gets one row per occurrence.
        if (CollectionUtil.isNotEmpty(departmentIds)) {
            saveBatch(departmentIds.stream().map(departmentId -> {
                AdministratorDepartment administratorDepartment = new AdministratorDepartment();
                administratorDepartment.setAdministratorId(administratorId);
                administratorDepartment.setDepartmentId(departmentId);
                return administratorDepartment;
            }).collect(Collectors.toList()));
        }
    }

    @Override
    public List<AdministratorDepartment> query(AdministratorDepartment administratorDepartment) {
        // The conditions come from the example entity, so the fields set on the argument choose
        // the rows.
        return list(QueryWrapper.create(administratorDepartment));
    }

    @Override
    public List<Long> getDepartmentIdsByUserId(Long userId) {
        // Only the department_id column is selected and each value is converted to Long; an
        // administrator with no links gives an empty list.
        return objListAs(QueryWrapper.create().select(ADMINISTRATOR_DEPARTMENT.DEPARTMENT_ID)
                .where(ADMINISTRATOR_DEPARTMENT.ADMINISTRATOR_ID.eq(userId)), Long.class);
    }
}
