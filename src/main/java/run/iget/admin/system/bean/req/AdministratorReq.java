/*
 * Adds no fields, so it reuses every Administrator entity field as a request type.
 */
package run.iget.admin.system.bean.req;

import lombok.Data;
import run.iget.admin.system.entity.Administrator;

@Data
public class AdministratorReq extends Administrator {

}
