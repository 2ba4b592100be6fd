/*
 * Tests the monitor list endpoints. Each login adds one login-log row with terminal, IP and token
 * expiry, and logout removes only that session's row. The time filter includes both ends, and
 * operation logs page newest first. Row counts are polled with await before asserting rather than
 * read once right after the call.
 */
package run.iget.admin.system;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import run.iget.IntegrationTest;
import run.iget.admin.system.entity.OperationLog;
import run.iget.admin.system.mapper.AdminLoginLogMapper;
import run.iget.admin.system.mapper.OperationLogMapper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;
import static run.iget.admin.system.entity.table.AdminLoginLogTableDef.ADMIN_LOGIN_LOG;

class SystemMonitorTest extends IntegrationTest {

    @Autowired
    private AdminLoginLogMapper adminLoginLogMapper;

    @Autowired
    private OperationLogMapper operationLogMapper;

    private long loginLogs(Long administratorId) {
        return adminLoginLogMapper.selectCountByCondition(ADMIN_LOGIN_LOG.ADMINISTRATOR_ID.eq(administratorId));
    }

    /**
     * The path suffix picks the list: "login" for login logs, "option" for operation logs.
     */
    private JsonNode list(String path, String token, Object body) throws Exception {
        return json(post("/api/sys/monitor/list/" + path, token, body).andExpect(status().isOk()));
    }

    @Test
    void everyLoginIsListedAndLogoutRemovesOnlyItsRow() throws Exception {
        Long first = createAdministrator("secret", List.of(1L), null).getId();
        Long other = createAdministrator("secret", List.of(1L), null).getId();
        String account = administratorService.getById(first).getAccount();
        String token = token(account, "secret");
        // A second login by the same account, whose token is discarded, makes two rows for first.
        token(account, "secret");
        String otherToken = token(administratorService.getById(other).getAccount(), "secret");
        await(() -> loginLogs(first) == 2 && loginLogs(other) == 1);

        // The loop keeps the last row of first that it meets. Either row will do, since both came
        // from the same kind of test request.
        JsonNode records = list("login", otherToken, Map.of("pageSize", 50)).get("records");
        JsonNode row = null;
        for (JsonNode record : records) {
            row = record.get("administratorId").asLong() == first ? record : row;
        }
        assertEquals("test", row.get("terminal").asText());
        assertEquals("127.0.0.1", row.get("ip").asText());
        assertFalse(row.get("tokenExpireDate").isNull());

        // Logging out with one token must remove just that session's row: first drops from 2 to 1
        // and other stays at 1.
        post("/auth/logout", token, null).andExpect(status().isOk());
        await(() -> loginLogs(first) == 1 && loginLogs(other) == 1);
    }

    @Test
    void timeRangeIsInclusiveAtBothEnds() throws Exception {
        String token = token("admin", "admin123");
        await(() -> loginLogs(1L) > 0);
        // With pageSize 1 the first record is the newest login row.
        JsonNode newest = list("login", token, Map.of("pageSize", 1)).at("/records/0");
        String createTime = newest.get("createTime").asText();

        // Using the row's own createTime as both start and end still finds it, so both bounds are
        // inclusive.
        JsonNode exact = list("login", token, Map.of("pageSize", 100, "queryBean", Map.of("start", createTime, "end", createTime)));
        assertTrue(exact.get("records").findValues("id").contains(newest.get("id")));
        // A range long before any test data must match nothing, so totalRow is 0.
        JsonNode none = list("login", token, Map.of("queryBean", Map.of("start", "2000-01-01T00:00:00", "end", "2000-01-02T00:00:00")));
        assertEquals(0, none.get("totalRow").asInt());
    }

    @Test
    void operationLogsPageNewestFirst() throws Exception {
        Long[] ids = new Long[3];
        for (int i = 0; i < ids.length; i++) {
            OperationLog operationLog = new OperationLog();
            operationLog.setRequestUri("/test/" + i);
            operationLogMapper.insert(operationLog);
            ids[i] = operationLog.getId();
        }
        String token = token("admin", "admin123");
        // Ids grow with each insert. Newest first, page 1 of size 2 holds ids[2] then ids[1], and
        // page 2 starts with ids[0].
        JsonNode firstPage = list("option", token, Map.of("pageNumber", 1, "pageSize", 2)).get("records");
        assertEquals(ids[2], firstPage.at("/0/id").asLong());
        assertEquals(ids[1], firstPage.at("/1/id").asLong());
        assertEquals(ids[0], list("option", token, Map.of("pageNumber", 2, "pageSize", 2)).at("/records/0/id").asLong());
    }
}
