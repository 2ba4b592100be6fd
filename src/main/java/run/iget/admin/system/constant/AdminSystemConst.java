/*
 * Shared module and package names plus fixed ids for the admin role, the super administrator and
 * the tree root.
 */
package run.iget.admin.system.constant;

public interface AdminSystemConst {
    String MODULE_NAME = "fast.admin.system";
    String CONTROLLER_PACKAGE_NAME = "run.iget.admin.system";


    Long ADMIN_ROLE_ID = 1L;
    /**
     * 超级管理员id
     */
    Long ADMIN_ID = 1L;

    Long ROOT_NODE_ID = 0L;

}
