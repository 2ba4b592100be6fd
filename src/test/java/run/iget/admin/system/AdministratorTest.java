/*
 * Integration tests for the administrator service. They cover creating, logging in, updating,
 * paging and deleting administrators, the init-password mail whose link token resets a password,
 * the input checks on that mail, and the round trip of the secret encode and decode helpers. Other
 * rows can already be present, such as administrator 1 and mails sent by other tests. So
 * assertions pick their own rows by id, account or recipient, and never expect exact table sizes.
 */
package run.iget.admin.system;

import cn.hutool.jwt.JWT;

import com.mybatisflex.core.paginate.Page;

import java.util.Arrays;
import java.util.List;

import javax.mail.internet.MimeMessage;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import run.iget.IntegrationTest;
import run.iget.admin.system.bean.AdministratorDTO;
import run.iget.admin.system.bean.ResetPasswordDTO;
import run.iget.admin.system.bean.req.AdministratorReq;
import run.iget.admin.system.config.AdminSystemProperties;
import run.iget.admin.system.entity.Administrator;
import run.iget.admin.system.service.AdministratorRoleService;
import run.iget.framework.common.exception.BusinessException;
import run.iget.framework.common.req.PageReq;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

class AdministratorTest extends IntegrationTest {

    @Autowired
    private AdminSystemProperties adminSystemProperties;

    @Autowired
    private AdministratorRoleService administratorRoleService;

    @Test
    void createLogInUpdateLoadListAndDelete() throws Exception {
        // Role 1 is given so the account can log in: an account without roles is refused with 1003
        // in SafeAuthTest. The token call proves the plain password "secret" works.
        AdministratorDTO created = createAdministrator("secret", List.of(1L), List.of(1L));
        Administrator stored = administratorService.getById(created.getId());
        token(stored.getAccount(), "secret");
        assertEquals(List.of(1L), administratorService.load(created.getId()).getDepartmentIdList());

        AdministratorDTO update = new AdministratorDTO();
        update.setId(created.getId());
        update.setNickname("改名");
        // This password must not take effect. The asserts below expect saveOrUpdate on an existing
        // id to keep the stored salt and hash.
        update.setPassword("ignored");
        update.setRoleIdList(List.of(2L));
        // An empty list clears the department links rather than leaving them unchanged, as the
        // load below shows.
        update.setDepartmentIdList(List.of());
        administratorService.saveOrUpdate(update);
        AdministratorDTO loaded = administratorService.load(created.getId());
        assertEquals("改名", loaded.getNickname());
        assertEquals(stored.getSalt(), loaded.getSalt());
        assertEquals(stored.getPassword(), loaded.getPassword());
        assertEquals(List.of(2L), loaded.getRoleIdList());
        assertEquals(List.of(), loaded.getDepartmentIdList());

        // Null role and department lists are accepted. This row is the newest, so with
        // newest-first ordering it should land on the first page of 20.
        Long newest = createAdministrator("secret", null, null).getId();
        PageReq<AdministratorReq> pageReq = new PageReq<>();
        pageReq.setQueryBean(new AdministratorReq());
        pageReq.setPageSize(20);
        List<Administrator> records = administratorService.list(pageReq).getRecords();
        assertTrue(records.stream().anyMatch(record -> record.getId().equals(newest)));
        // Checks that createTime never increases down the page. Equal timestamps pass because only
        // "after" fails.
        for (int i = 1; i < records.size(); i++) {
            assertTrue(!records.get(i).getCreateTime().after(records.get(i - 1).getCreateTime()), "newest first");
        }
        // Filtering by the first administrator's account must match that row alone, so the total
        // is 1.
        pageReq.getQueryBean().setAccount(stored.getAccount());
        Page<Administrator> page = administratorService.list(pageReq);
        assertEquals(1, page.getTotalRow());
        assertEquals(created.getId(), page.getRecords().get(0).getId());

        // Deleting removes the administrator and also its role links, which the next two asserts
        // check.
        administratorService.delete(created.getId());
        assertNull(administratorService.load(created.getId()));
        assertTrue(administratorRoleService.getRoleIdsByUserId(created.getId()).isEmpty());
        // The assert expects administrator 1 to survive delete, so the service has to leave that
        // id in place.
        administratorService.delete(1L);
        assertNotNull(administratorService.getById(1L));
    }

    @Test
    void initPasswordMailCarriesALinkThatResetsThePassword() throws Exception {
        // Role 1 is needed because the test logs in with the new password after the reset.
        Administrator administrator = administratorService.getById(createAdministrator("old", List.of(1L), null).getId());
        administratorService.sendInitPasswordEmail(administrator);
        // The mail is picked by recipient because GREEN_MAIL also holds messages from other tests.
        MimeMessage mail = Arrays.stream(GREEN_MAIL.getReceivedMessages())
                .filter(message -> mailTo(message).equals(administrator.getEmail())).findFirst().orElseThrow();
        String text = (String) mail.getContent();
        // With an empty argument the URL is only the link prefix. The token is whatever follows it
        // in the body, and trim drops trailing whitespace.
        String url = adminSystemProperties.getInitPasswordUrl("");
        assertTrue(text.contains(url), text);

        ResetPasswordDTO resetPasswordDTO = new ResetPasswordDTO();
        resetPasswordDTO.setToken(text.substring(text.indexOf(url) + url.length()).trim());
        resetPasswordDTO.setPassword("new");
        administratorService.resetPassword(resetPasswordDTO);
        token(administrator.getAccount(), "new");
        // After the reset the old password is refused with code 1001.
        login(administrator.getAccount(), "old").andExpect(jsonPath("$.code").value("1001"));

        // This token has the same payload shape but is signed with another key. resetPassword must
        // check the signature and refuse it with 1005.
        resetPasswordDTO.setToken(JWT.create().setPayload("id", administrator.getId()).setKey("another-key".getBytes()).sign());
        assertEquals("1005", assertThrows(BusinessException.class, () -> administratorService.resetPassword(resetPasswordDTO)).getCode());
    }

    @Test
    void initPasswordMailNeedsAccountAndEmailAndAKnownPair() {
        Administrator blank = new Administrator();
        blank.setAccount("admin");
        // An account with no email is rejected with this exact message.
        assertEquals("账号、邮箱不可为空", assertThrows(BusinessException.class, () -> administratorService.sendInitPasswordEmail(blank)).getMessage());
        int received = GREEN_MAIL.getReceivedMessages().length;
        blank.setEmail("unknown@localhost");
        // An account and email pair that matches no row raises no error and sends nothing, so the
        // mail count stays the same.
        administratorService.sendInitPasswordEmail(blank);
        assertEquals(received, GREEN_MAIL.getReceivedMessages().length);
    }

    @Test
    void secretEncodingRoundTrips() {
        // The round trip has to keep non-ASCII characters and spaces.
        assertEquals("明文 text", adminSystemProperties.decodeBySecret(adminSystemProperties.encodeBySecret("明文 text")));
    }

    /**
     * Returns the first recipient as text. Checked mail exceptions are wrapped so the method can
     * be called inside the stream filter.
     */
    private static String mailTo(MimeMessage message) {
        try {
            return message.getAllRecipients()[0].toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
