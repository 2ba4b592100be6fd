package run.iget.admin.system.service;

import com.mybatisflex.core.service.IService;

import java.util.List;

import run.iget.admin.system.bean.RoleDepartmentDTO;
import run.iget.admin.system.entity.Department;

/**
 * 部门表（数据字典） 服务层。
 *
 */
public interface DepartmentService extends IService<Department> {

    /**
     * Interface fields are implicitly public static final. This is an Integer, so equals() against
     * a Long id is always false. Compare the numeric values instead.
     */
    Integer ROOT_NODE_ID = 0;

    /**
     * 树状查询
     *
     * @param department 部门
     * @return 部门树
     */
    List<Department> tree(Department department);


    /**
     * 添加或者修改
     *
     * @param roleDepartmentDTO 部门角色DTO
     */
    void saveOrUpdate(RoleDepartmentDTO roleDepartmentDTO);

    /**
     * 查询部门关联的角色id
     * @param departmentId
     * @return
     */
    List<Long> queryRelationRoleIds(Long departmentId);

    /**
     * 删除操作
     * @param department
     */
    void delete(Department department);
}
