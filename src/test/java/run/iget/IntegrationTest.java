/*
 * Base class for tests that start the whole application against a MariaDB test database and use
 * MockMvc. A GreenMail SMTP server runs inside the test process to catch outgoing mail. Helpers
 * post JSON with an optional Bearer token, log in and read the token, create administrators
 * through the real service, and poll for results written asynchronously.
 */
package run.iget;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetupTest;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

import run.iget.admin.system.bean.AdministratorDTO;
import run.iget.admin.system.service.AdministratorService;
import run.iget.security.req.LoginReq;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * 启动整个程序，连接本机 MariaDB 的测试库 iget_fast_boot_test，邮件发到进程内的 GreenMail
 */
@SpringBootTest(properties = "spring.datasource.url=jdbc:mariadb://localhost:3306/iget_fast_boot_test?createDatabaseIfNotExist=true")
@AutoConfigureMockMvc
public abstract class IntegrationTest {

    /**
     * A dynamic SMTP port avoids clashes with anything already listening, which is why the port
     * has to be passed to Spring.
     */
    protected static final GreenMail GREEN_MAIL = new GreenMail(ServerSetupTest.SMTP.dynamicPort());

    static {
        // Started in the static initializer so the port exists before the Spring context resolves
        // its mail properties.
        GREEN_MAIL.start();
    }

    @DynamicPropertySource
    static void mailPort(DynamicPropertyRegistry registry) {
        // The supplier is read when the context starts, pointing spring.mail.port at GreenMail.
        registry.add("spring.mail.port", () -> GREEN_MAIL.getSmtp().getPort());
    }

    @Autowired
    protected MockMvc mockMvc;

    @Autowired
    protected ObjectMapper objectMapper;

    @Autowired
    protected AdministratorService administratorService;

    protected ResultActions post(String url, String token, Object body) throws Exception {
        // A null token sends an empty Authorization header, which SafeAuthService treats as no
        // token, so protected endpoints answer 401.
        return mockMvc.perform(MockMvcRequestBuilders.post(url)
                .header(HttpHeaders.AUTHORIZATION, token == null ? "" : "Bearer " + token)
                .contentType(MediaType.APPLICATION_JSON)
                .content(objectMapper.writeValueAsString(body)));
    }

    protected JsonNode json(ResultActions actions) throws Exception {
        // Parses the response body as a JSON tree.
        return objectMapper.readTree(actions.andReturn().getResponse().getContentAsString());
    }

    /**
     * The request runs without a token and without asserting the status, so tests can check failed
     * logins too.
     */
    protected ResultActions login(String account, String password) throws Exception {
        LoginReq loginReq = new LoginReq();
        loginReq.setAccount(account);
        loginReq.setPassword(password);
        loginReq.setTerminal("test");
        return post("/auth/login", null, loginReq);
    }

    protected String token(String account, String password) throws Exception {
        // Fails unless the login returns 200, then reads the token field of the response body.
        return json(login(account, password).andExpect(status().isOk())).get("token").asText();
    }

    /**
     * 经 AdministratorService 新建管理员，账号唯一
     */
    protected AdministratorDTO createAdministrator(String password, List<Long> roleIds, List<Long> departmentIds) {
        AdministratorDTO administrator = new AdministratorDTO();
        // The nanosecond suffix keeps accounts unique across tests and runs sharing the same
        // database.
        administrator.setAccount("admin" + System.nanoTime());
        administrator.setNickname("测试管理员");
        administrator.setPassword(password);
        administrator.setEmail(administrator.getAccount() + "@localhost");
        administrator.setRoleIdList(roleIds);
        administrator.setDepartmentIdList(departmentIds);
        administratorService.saveOrUpdate(administrator);
        return administrator;
    }

    /**
     * 登录日志由异步监听写入，等它出现
     */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 50 times at 100 ms, about 5 seconds, then asserts the condition one last
        // time.
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        assertTrue(condition.getAsBoolean());
    }
}
