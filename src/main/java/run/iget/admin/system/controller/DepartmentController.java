/*
 * Serves department requests under /sys/department as POST endpoints, each passing its input
 * straight to DepartmentService and returning that service's result: saving a role and department
 * payload, building the department tree, and listing the role ids linked to one department.
 */
package run.iget.admin.system.controller;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import run.iget.admin.system.bean.RoleDepartmentDTO;
import run.iget.admin.system.entity.Department;
import run.iget.admin.system.service.DepartmentService;
import run.iget.security.annotation.AuthCheck;

@AuthCheck
@RestController
@RequestMapping("/sys/department")
public class DepartmentController {

    @Resource
    private DepartmentService departmentService;

    @PostMapping("/saveOrUpdate")
    public void saveOrUpdate(@RequestBody RoleDepartmentDTO entity) {
        departmentService.saveOrUpdate(entity);
    }

    @PostMapping("/tree")
    public List<Department> tree(Department department) {
        return departmentService.tree(department);
    }

    public void delete(@RequestBody Department department) {
    }

    @PostMapping("/queryRelationRoleIds")
    public List<Long> queryRelationRoleIds(@RequestBody Department department) {
        // Only the posted department's id is read; any other fields in the body are ignored.
        return departmentService.queryRelationRoleIds(department.getId());
    }


}
