/*
 * Extends the Administrator entity with lists of role IDs and department IDs to carry alongside
 * it.
 */
package run.iget.admin.system.bean;

import java.util.List;

import lombok.Data;
import run.iget.admin.system.entity.Administrator;

@Data
public class AdministratorDTO extends Administrator {

    private List<Long> roleIdList;

    private List<Long> departmentIdList;

}
