/*
 * Builds a three-level permission chain for a fresh role id and checks the results. Types must
 * come out by depth, and trees and menus must be built from role links. Role ids can be passed as
 * a string or as a list. The current user's menus are resolved from the bound request, and delete
 * must also remove role links. add() saves a permission through the service and links it to a role
 * directly through RolePermissionMapper.
 */
package run.iget.admin.system;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

import run.iget.IntegrationTest;
import run.iget.admin.system.controller.DepartmentController;
import run.iget.admin.system.entity.Permission;
import run.iget.admin.system.entity.RolePermission;
import run.iget.admin.system.enums.PermissionType;
import run.iget.admin.system.mapper.RolePermissionMapper;
import run.iget.admin.system.service.PermissionService;
import run.iget.security.annotation.AuthCheck;
import run.iget.security.service.SafeAuthService;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static run.iget.admin.system.entity.table.RolePermissionTableDef.ROLE_PERMISSION;

class PermissionTest extends IntegrationTest {

    @Autowired
    private PermissionService permissionService;

    @Autowired
    private RolePermissionMapper rolePermissionMapper;

    @Autowired
    private SafeAuthService safeAuthService;

    /**
     * Name and path use nanoTime to stay unique. The id read after permissionService.add must be
     * filled in by that call.
     */
    private Permission add(Long pid, Long roleId) {
        Permission permission = new Permission();
        permission.setPid(pid);
        permission.setName("权限" + System.nanoTime());
        permission.setPath("/test/" + System.nanoTime());
        permissionService.add(permission);
        RolePermission rolePermission = new RolePermission();
        rolePermission.setRoleId(roleId);
        rolePermission.setPermissionId(permission.getId());
        rolePermissionMapper.insert(rolePermission);
        return permission;
    }

    @Test
    void treesAndMenusFollowEachRolesPermissions() throws Exception {
        // A nanoTime role id keeps these links apart from the seeded roles.
        Long roleId = System.nanoTime();
        Permission catalog = add(0L, roleId);
        Permission menu = add(catalog.getId(), roleId);
        Permission button = add(menu.getId(), roleId);
        // add sets no type, so the service derives it from the parent: top level is catalog, a
        // child of the catalog is a menu, and a child of the menu is a button.
        assertEquals(List.of(PermissionType.CATALOG.getValue(), PermissionType.MENU.getValue(), PermissionType.BUTTON.getValue()),
                List.of(catalog.getType(), menu.getType(), button.getType()));

        List<Permission> tree = permissionService.listTreeByRoleIds(List.of(roleId));
        assertEquals(catalog.getId(), tree.get(0).getId());
        assertEquals(button.getId(), tree.get(0).getChildren().get(0).getChildren().get(0).getId());
        List<Permission> menus = permissionService.listMenus(String.valueOf(roleId));
        assertEquals(1, menus.size());
        // listMenus leaves buttons out, so the menu's children are null rather than an empty list.
        assertNull(menus.get(0).getChildren().get(0).getChildren(), "buttons are no menus");

        // The string form takes comma-separated ids with spaces. The count is role 1's permissions
        // plus the three added here.
        assertEquals(7, permissionService.listByRoleIds("1, " + roleId).size());
        assertEquals("/sys", permissionService.listTreeByRoleIds("1").get(0).getPath());
        // Merging both roles gives two roots: role 1's /sys tree and the new catalog.
        assertEquals(2, permissionService.listToTree(permissionService.listByRoleIds(List.of(1L, roleId))).size());
        // An empty id list gives no permissions.
        assertTrue(permissionService.listByRoleIds(List.of()).isEmpty());

        MockHttpServletRequest request = new MockHttpServletRequest();
        request.addHeader("Authorization", "Bearer " + token(createAdministrator("secret", List.of(roleId), null).getAccount(), "secret"));
        // Runs the check that DepartmentController's AuthCheck annotation asks for, against the
        // request carrying the new user's token. Only then is listMenus() called without
        // arguments.
        safeAuthService.check(DepartmentController.class.getAnnotation(AuthCheck.class), request);
        // Binds the request to this thread. The finally block unbinds it so later tests never see
        // it.
        RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
        try {
            List<Permission> current = permissionService.listMenus();
            assertEquals(catalog.getId(), current.get(0).getId());
            assertEquals(1, current.size());
        } finally {
            RequestContextHolder.resetRequestAttributes();
        }

        permissionService.delete(catalog.getId());
        assertNull(permissionService.getById(catalog.getId()));
        // Deleting the catalog also removes its role links.
        assertEquals(0, rolePermissionMapper.selectCountByCondition(ROLE_PERMISSION.PERMISSION_ID.eq(catalog.getId())));
    }
}
