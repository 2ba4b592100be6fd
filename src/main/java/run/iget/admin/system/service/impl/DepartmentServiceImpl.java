/*
 * Maintains the department tree, in which each row stores its parent id, a count of its children
 * and a path-style code built from its ancestors' ids. Creating a department increments the
 * parent's child count and derives the new code, disabling a department disables its whole subtree
 * by code, and deleting one decrements the parent's count. It also links departments to roles and
 * refuses to delete a department that still has administrators.
 */
package run.iget.admin.system.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.mybatisflex.core.query.QueryWrapper;
import com.mybatisflex.spring.service.impl.ServiceImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import run.iget.admin.system.bean.RoleDepartmentDTO;
import run.iget.admin.system.entity.AdministratorDepartment;
import run.iget.admin.system.entity.Department;
import run.iget.admin.system.entity.RoleDepartment;
import run.iget.admin.system.entity.table.DepartmentTableDef;
import run.iget.admin.system.entity.table.RoleDepartmentTableDef;
import run.iget.admin.system.enums.SystemExceptionEnum;
import run.iget.admin.system.mapper.DepartmentMapper;
import run.iget.admin.system.service.AdministratorDepartmentService;
import run.iget.admin.system.service.DepartmentRoleService;
import run.iget.admin.system.service.DepartmentService;
import run.iget.framework.common.enums.BaseStatusEnum;
import run.iget.framework.common.enums.YesOrNoEnum;
import run.iget.framework.common.util.ExceptionThrowUtils;
import run.iget.framework.common.util.TreeUtils;

/**
 * 部门 服务层实现。
 *
 */
@Service
public class DepartmentServiceImpl extends ServiceImpl<DepartmentMapper, Department> implements DepartmentService {


    @Resource
    private DepartmentRoleService departmentRoleService;

    @Resource
    private AdministratorDepartmentService administratorDepartmentService;

    @Override
    public boolean save(Department entity) {
        // Clearing the id makes the insert always create a new row with a generated id.
        entity.setId(null);
        //父部门的子节点数量加一
        QueryWrapper queryWrapper = QueryWrapper.create().where(DepartmentTableDef.DEPARTMENT.ID.eq(entity.getPid()));
        // The parent's child count is incremented before the parent's existence is checked.
        mapper.updateNumberAddByQuery(DepartmentTableDef.DEPARTMENT.CHILDREN_NUM, 1, queryWrapper);
        //生成部门编码
        Department parent = this.getById(entity.getPid());
        ExceptionThrowUtils.ofNull(parent, SystemExceptionEnum.PARENT_NODE_DOES_NOT_EXIST);
        //设置为可删除
        entity.setDeletable(YesOrNoEnum.Y.getCode());
        // The code needs the generated id, so the row is inserted first and the code is written in
        // a second update. The method returns true only when both writes succeed.
        boolean result = super.save(entity);
        //编码为父部门编码 + 部门id + "-"：id 不会重复使用，以 "-" 结尾的编码也不会是其他部门编码的开头
        entity.setCode(parent.getCode() + entity.getId() + "-");
        return result && super.updateById(entity);
    }

    /**
     * 根据主键更新部门。
     *
     * @param entity 部门实体类
     * @return {@code true} 修改成功，{@code false} 修改失败
     */
    @Override
    public boolean updateById(Department entity) {
        //更新
        entity.setPid(null);
        // Parent, code and deletable flag are nulled so an update never moves a department or
        // changes its code or deletable flag.
        entity.setCode(null);
        entity.setDeletable(null);
        boolean result = super.updateById(entity);
        //如果禁用了当前部门，全部不可用
        if (result && BaseStatusEnum.isDisable(entity.getStatus())) {
            // Disabling cascades to the subtree, but enabling affects only this row.
            Department update = new Department();
            update.setStatus(BaseStatusEnum.DISABLE.getCode());
            //按库中的code禁用下级部门
            String code = this.getById(entity.getId()).getCode();
            QueryWrapper queryWrapper = QueryWrapper.create().where(DepartmentTableDef.DEPARTMENT.CODE.likeLeft(code));
            mapper.updateByQuery(update, queryWrapper);
        }
        return result;
    }


    @Override
    public List<Department> tree(Department department) {
        // The query is built from the given department's field values, and the matching rows are
        // assembled into a tree by TreeUtils.
        List<Department> departmentList = this.list(QueryWrapper.create(department));
        return TreeUtils.build(departmentList);
    }

    /**
     * 新增或更新部门
     *
     * @param roleDepartmentDTO 部门信息
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void saveOrUpdate(RoleDepartmentDTO roleDepartmentDTO) {
        // A null id routes to save, which assigns the id that relationRole uses below. A runtime
        // exception rolls back both the department write and the role links.
        if (roleDepartmentDTO.getId() == null) {
            this.save(roleDepartmentDTO);
        } else {
            this.updateById(roleDepartmentDTO);
        }
        departmentRoleService.relationRole(roleDepartmentDTO.getId(), roleDepartmentDTO.getRoleIds());
    }

    @Override
    public List<Long> queryRelationRoleIds(Long id) {
        // A null result is treated as an empty list, so callers always get a list of role ids.
        List<RoleDepartment> list = departmentRoleService.list(RoleDepartmentTableDef.ROLE_DEPARTMENT.DEPARTMENT_ID.eq(id));
        return Optional.ofNullable(list)
                .orElse(new ArrayList<>(0))
                .stream().map(RoleDepartment::getRoleId).collect(Collectors.toList());
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void delete(Department department) {
        //查看是否有用户，如果有用户不允许删除
        AdministratorDepartment administratorDepartment = new AdministratorDepartment();
        administratorDepartment.setDepartmentId(department.getId());
        List<AdministratorDepartment> list = administratorDepartmentService.query(administratorDepartment);
        // A department that still has administrators is rejected with an exception before anything
        // is deleted.
        ExceptionThrowUtils.ofTrue(CollectionUtil.isNotEmpty(list), "部门下面有用户，不可删除");
        //删除部门信息
        QueryWrapper queryWrapper = QueryWrapper.create()
                .where(DepartmentTableDef.DEPARTMENT.ID.eq(department.getId()))
                .and(DepartmentTableDef.DEPARTMENT.DELETABLE.eq(YesOrNoEnum.Y.getCode()));
        // Only rows flagged deletable are removed. Departments created through save are always
        // deletable.
        if (this.remove(queryWrapper)) {
            //减少父节点的子节点数量
            queryWrapper = QueryWrapper.create().where(DepartmentTableDef.DEPARTMENT.ID.eq(department.getPid()));
            // The parent to decrement is taken from the pid on the argument, not from the deleted
            // row.
            mapper.updateNumberAddByQuery(DepartmentTableDef.DEPARTMENT.CHILDREN_NUM, -1, queryWrapper);
        }
    }
}
