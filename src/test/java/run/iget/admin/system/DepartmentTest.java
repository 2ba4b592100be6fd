/*
 * Drives the department endpoints over MockMvc as the seeded admin and reads results back through
 * DepartmentService. Checks cover codes built from the parent code plus the new id, the parent's
 * children count, the tree endpoint, role ids replaced on each save, disabling cascading to
 * sub-departments, and the delete rules. Names carry System.nanoTime() so save() can find the new
 * row by name alone.
 */
package run.iget.admin.system;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpHeaders;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

import run.iget.IntegrationTest;
import run.iget.admin.system.entity.Department;
import run.iget.admin.system.service.DepartmentService;
import run.iget.framework.common.exception.BusinessException;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;
import static run.iget.admin.system.entity.table.DepartmentTableDef.DEPARTMENT;

class DepartmentTest extends IntegrationTest {

    @Autowired
    private DepartmentService departmentService;

    /**
     * Refreshed before every test by login(), so each request uses a valid bearer token.
     */
    private String token;

    @BeforeEach
    void login() throws Exception {
        token = token("admin", "admin123");
    }

    /**
     * The endpoint's response is only checked for 200. The row is then looked up by name, which
     * works only while names are unique.
     */
    private Department save(Map<String, Object> body) throws Exception {
        post("/api/sys/department/saveOrUpdate", token, body).andExpect(status().isOk());
        return departmentService.getOne(DEPARTMENT.NAME.eq(body.get("name")));
    }

    private Department create(Long pid, List<Long> roleIds) throws Exception {
        return save(Map.of("pid", pid, "name", "部门" + System.nanoTime(), "roleIds", roleIds));
    }

    /**
     * The name filter goes as a request parameter, not a JSON body. A null name lists every
     * department.
     */
    private JsonNode tree(String name) throws Exception {
        return json(mockMvc.perform(MockMvcRequestBuilders.post("/api/sys/department/tree")
                .param("name", name).header(HttpHeaders.AUTHORIZATION, "Bearer " + token)));
    }

    /**
     * The endpoint returns a JSON array of role ids, converted here to List<Long>.
     */
    private List<Long> roleIds(Long departmentId) throws Exception {
        return objectMapper.convertValue(json(post("/api/sys/department/queryRelationRoleIds", token, Map.of("id", departmentId))),
                objectMapper.getTypeFactory().constructCollectionType(List.class, Long.class));
    }

    @Test
    void newDepartmentsTakeTheParentCodeAndTheirIdRaiseTheCountAndShowInTheTree() throws Exception {
        Department top = departmentService.getById(1L);
        Department first = create(1L, List.of());
        Department second = create(1L, List.of());
        // The code is the parent's code, then the child's own id, then "-". For example, parent
        // code "X-" and id 12 give "X-12-".
        assertEquals(top.getCode() + first.getId() + "-", first.getCode());
        assertEquals(top.getCode() + second.getId() + "-", second.getCode());
        // New departments come out deletable, with value 1.
        assertEquals(1, second.getDeletable());
        // Each new child adds one to the parent's childrenNum, so two creates raise it by 2.
        assertEquals(top.getChildrenNum() + 2, departmentService.getById(1L).getChildrenNum());

        JsonNode tree = tree(null);
        assertEquals(1, tree.size());
        assertEquals(1L, tree.at("/0/id").asLong());
        // findValuesAsText searches every depth below the root's children, not only the first
        // level.
        List<String> codes = tree.at("/0/children").findValuesAsText("code");
        assertTrue(codes.contains(first.getCode()) && codes.contains(second.getCode()));
        // Filtered by name, only the second department is listed. Its parent is missing from the
        // result, so it becomes the root at index 0.
        assertEquals(second.getId(), tree(second.getName()).at("/0/id").asLong(), "a node whose parent is not listed is a root");
    }

    @Test
    void roleIdsAreReplacedOnEachSave() throws Exception {
        Department department = create(1L, List.of(5L, 6L));
        assertEquals(List.of(5L, 6L), roleIds(department.getId()));
        // Saving roleIds [7] replaces [5, 6] outright instead of adding to them.
        save(Map.of("id", department.getId(), "code", department.getCode(), "name", department.getName(), "roleIds", List.of(7L)));
        assertEquals(List.of(7L), roleIds(department.getId()));
    }

    @Test
    void disablingDisablesSubDepartmentsAndKeepsCode() throws Exception {
        Department parent = create(1L, List.of());
        Department child = create(parent.getId(), List.of());
        Department sibling = create(1L, List.of());
        // Sends status 0 together with a new pid 99. The asserts expect the status to reach the
        // child but not the sibling, and the pid change to be ignored.
        save(Map.of("id", parent.getId(), "name", parent.getName(), "status", 0, "pid", 99));
        assertEquals(0, departmentService.getById(child.getId()).getStatus());
        assertEquals(1, departmentService.getById(sibling.getId()).getStatus());
        assertEquals(parent.getPid(), departmentService.getById(parent.getId()).getPid());
    }

    @Test
    void deleteIsRefusedWhileAnAdministratorBelongsToTheDepartmentAndFreesNoCode() throws Exception {
        Department parent = create(1L, List.of());
        Department department = create(parent.getId(), List.of());
        Department sibling = create(parent.getId(), List.of());
        // An administrator linked to the department blocks its delete.
        Long administratorId = createAdministrator("secret", null, List.of(department.getId())).getId();
        BusinessException refused = assertThrows(BusinessException.class, () -> departmentService.delete(department));
        assertEquals("部门下面有用户，不可删除", refused.getMessage());
        assertNotNull(departmentService.getById(department.getId()));

        administratorService.delete(administratorId);
        departmentService.delete(department);
        assertNull(departmentService.getById(department.getId()));
        // The parent had two children, so the successful delete brings childrenNum down to 1.
        assertEquals(1, departmentService.getById(parent.getId()).getChildrenNum());
        // Codes come from ids, so a new child never reuses a code, even after a delete.
        assertNotEquals(sibling.getCode(), create(parent.getId(), List.of()).getCode());
    }
}
