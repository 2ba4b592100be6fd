/*
 * Request body that holds a department's own fields plus the ids of the roles to link to that
 * department.
 */
package run.iget.admin.system.bean;

import java.util.List;

import lombok.Data;
import run.iget.admin.system.entity.Department;

/**
 * 部门及其关联的角色id
 */
@Data
public class RoleDepartmentDTO extends Department {

    private List<Long> roleIds;

}
