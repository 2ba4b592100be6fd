/*
 * Tests login and the auth check through real requests. It covers the seeded admin's response
 * (menu tree, permissions, role ids, no salt or value fields) and the refusal codes for a wrong
 * password, a disabled account and an account without roles. It also checks route protection by
 * token and role permission, logout invalidating a token, and refusal of an expired session.
 */
package run.iget.security;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpServletRequest;

import run.iget.IntegrationTest;
import run.iget.admin.system.bean.AdministratorDTO;
import run.iget.admin.system.entity.RolePermission;
import run.iget.admin.system.mapper.RolePermissionMapper;
import run.iget.security.bean.SafeAuthUser;
import run.iget.security.req.LoginReq;
import run.iget.security.service.SafeAuthService;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

class SafeAuthTest extends IntegrationTest {

    @Autowired
    private RolePermissionMapper rolePermissionMapper;

    @Autowired
    private SafeAuthService safeAuthService;

    @Test
    void seededAdministratorLogsInWithMenuTree() throws Exception {
        JsonNode user = json(login("admin", "admin123").andExpect(status().isOk())).get("user");
        assertEquals("/sys", user.at("/menus/0/path").asText());
        assertEquals(2, user.at("/menus/0/children").size());
        // The third level of the seeded tree is a button, so it has no children node in the menu.
        assertTrue(user.at("/menus/0/children/0/children").isNull(), "a button is no menu");
        assertTrue(user.get("permissions").toString().contains("/sys/department/saveOrUpdate"));
        assertEquals(1, user.at("/roleIds/0").asInt());
        // The salt and value fields never appear in the login response.
        assertFalse(user.has("safeSalt") || user.has("safeValue"));
    }

    @Test
    void wrongPasswordDisabledAccountAndAccountWithoutPermissionAreRefused() throws Exception {
        // A wrong password and an unknown account both get 1001, so the reply does not say which
        // one failed.
        login("admin", "wrong").andExpect(status().isBadRequest()).andExpect(jsonPath("$.code").value("1001"));
        login("nobody", "admin123").andExpect(jsonPath("$.code").value("1001"));
        String account = createAdministrator("secret", null, null).getAccount();
        // A correct password on an account without roles is refused with 1003.
        login(account, "secret").andExpect(status().isBadRequest()).andExpect(jsonPath("$.code").value("1003"));
        AdministratorDTO disabled = createAdministrator("secret", List.of(1L), null);
        disabled.setStatus(0);
        administratorService.saveOrUpdate(disabled);
        // Once saveOrUpdate sets status 0, login is refused with 1002.
        login(disabled.getAccount(), "secret").andExpect(status().isBadRequest()).andExpect(jsonPath("$.code").value("1002"));
    }

    @Test
    void authCheckRefusesMissingTokenAndOtherRolesUntilLogout() throws Exception {
        post("/api/sys/department/tree", null, null).andExpect(status().isUnauthorized());
        post("/api/sys/department/tree", "unknown", null).andExpect(status().isUnauthorized());
        // Without the /api prefix the path matches no handler, which gives 404 rather than 401.
        post("/sys/department/tree", null, null).andExpect(status().isNotFound());

        String adminToken = token("admin", "admin123");
        post("/api/sys/department/tree", adminToken, null).andExpect(status().isOk());
        post("/api/sys/monitor/list/login", adminToken, Map.of()).andExpect(status().isOk());

        // Role 99 gets only permission 2. The asserts below show that this covers the department
        // tree but not the login monitor list, so that list answers 403.
        RolePermission rolePermission = new RolePermission();
        rolePermission.setRoleId(99L);
        rolePermission.setPermissionId(2L);
        rolePermissionMapper.insert(rolePermission);
        String otherToken = token(createAdministrator("secret", List.of(99L), null).getAccount(), "secret");
        post("/api/sys/department/tree", otherToken, null).andExpect(status().isOk());
        post("/api/sys/monitor/list/login", otherToken, Map.of()).andExpect(status().isForbidden());

        post("/auth/logout", adminToken, null).andExpect(status().isOk());
        // After logout the same token is refused with 401.
        post("/api/sys/department/tree", adminToken, null).andExpect(status().isUnauthorized());
    }

    @Test
    void expiredTokenIsRefused() throws Exception {
        LoginReq loginReq = new LoginReq();
        loginReq.setAccount("admin");
        loginReq.setPassword("admin123");
        Map<String, Object> result = safeAuthService.login(loginReq, new MockHttpServletRequest());
        ((SafeAuthUser) result.get("user")).setExpiresDate(new Date(System.currentTimeMillis() - 1000));
        post("/api/sys/department/tree", (String) result.get("token"), null).andExpect(status().isUnauthorized());
    }
}
