/*
 * Extends the Role entity with a list of permission IDs.
 */
package run.iget.admin.system.bean;

import java.util.List;

import lombok.Data;
import run.iget.admin.system.entity.Role;

@Data
public class RoleDTO extends Role {

    private List<Long> permissionIds;

}
