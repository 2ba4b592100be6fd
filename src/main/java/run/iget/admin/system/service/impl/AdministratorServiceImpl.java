/*
 * Handles administrator accounts: login with credential and status checks, creating and editing
 * accounts with their role and department links, deleting, paging, and password reset by emailed
 * token. For login, the account row is loaded, its roles resolve to permissions, and the
 * permissions become a menu tree and a set of path strings on the returned SafeAuthUser. The reset
 * flow runs in two steps: sendInitPasswordEmail signs a JWT that carries the admin id with the
 * configured secret, and resetPassword checks that JWT with the same secret before it writes the
 * new salted hash.
 */
package run.iget.admin.system.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.IdUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.jwt.JWT;

import com.mybatisflex.core.paginate.Page;
import com.mybatisflex.core.query.QueryWrapper;
import com.mybatisflex.spring.service.impl.ServiceImpl;

import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import run.iget.admin.system.bean.AdministratorDTO;
import run.iget.admin.system.bean.ResetPasswordDTO;
import run.iget.admin.system.bean.req.AdministratorReq;
import run.iget.admin.system.config.AdminSystemProperties;
import run.iget.admin.system.convert.AdministratorConvert;
import run.iget.admin.system.entity.Administrator;
import run.iget.admin.system.entity.Permission;
import run.iget.admin.system.entity.table.AdministratorTableDef;
import run.iget.admin.system.enums.SystemExceptionEnum;
import run.iget.admin.system.mapper.AdministratorMapper;
import run.iget.admin.system.service.AdministratorDepartmentService;
import run.iget.admin.system.service.AdministratorRoleService;
import run.iget.admin.system.service.AdministratorService;
import run.iget.admin.system.service.PermissionService;
import run.iget.framework.common.enums.BaseStatusEnum;
import run.iget.framework.common.enums.YesOrNoEnum;
import run.iget.framework.common.req.PageReq;
import run.iget.framework.common.util.ExceptionThrowUtils;
import run.iget.framework.common.util.PasswordUtils;
import run.iget.framework.mail.service.MailService;
import run.iget.security.bean.SafeAuthUser;
import run.iget.security.req.LoginReq;
import run.iget.security.service.UserAuthService;

/**
 * 管理员 服务层实现。
 *
 */
@Service
public class AdministratorServiceImpl extends ServiceImpl<AdministratorMapper, Administrator> implements AdministratorService, UserAuthService {

    private final PermissionService permissionService;

    private final MailService mailService;

    private final AdminSystemProperties adminSystemProperties;

    private final AdministratorRoleService administratorRoleService;

    private final AdministratorDepartmentService administratorDepartmentService;

    @Override
    public SafeAuthUser login(LoginReq loginReq) {
        //根据账号查询用户信息
        Administrator administrator = mapper.selectOneByCondition(AdministratorTableDef.ADMINISTRATOR.ACCOUNT.eq(loginReq.getAccount()));
        // A missing account raises the same error as a wrong password, so the response does not
        // show which one failed.
        ExceptionThrowUtils.ofNull(administrator, SystemExceptionEnum.ACCOUNT_OR_PASSWORD_ERROR);
        //验证密码
        boolean matches = PasswordUtils.matches(administrator.getPassword(), loginReq.getPassword(), administrator.getSalt());
        // The password is checked before the disabled status. A disabled account with a wrong
        // password therefore gets the account-or-password error, not the invalidation error.
        ExceptionThrowUtils.ofFalse(matches, SystemExceptionEnum.ACCOUNT_OR_PASSWORD_ERROR);
        //禁用的账号不可登录
        ExceptionThrowUtils.ofTrue(BaseStatusEnum.isDisable(administrator.getStatus()), SystemExceptionEnum.ACCOUNT_INVALIDATION_ERROR);

        //根据账号的角色获取可访问的菜单列表
        List<Long> roleIdsByUserId = administratorRoleService.getRoleIdsByUserId(administrator.getId());
        // An administrator whose roles grant no permissions at all cannot log in; ofEmpty rejects
        // them below.
        List<Permission> permissionList = permissionService.listByRoleIds(roleIdsByUserId);

        ExceptionThrowUtils.ofEmpty(permissionList, SystemExceptionEnum.ACCOUNT_NO_PERMISSION);
        //菜单
        List<Permission> permissionTree = permissionService.buildMenus(permissionList);

        //组装认证用户信息，权限标识为权限的path
        SafeAuthUser safeAuthUser = new SafeAuthUser();
        // The stored salt and password hash are copied into the auth user as its safe values.
        safeAuthUser.setId(administrator.getId());
        safeAuthUser.setTerminal(loginReq.getTerminal());
        safeAuthUser.setUsername(administrator.getNickname());
        safeAuthUser.setRoleIds(roleIdsByUserId);
        safeAuthUser.setSafeSalt(administrator.getSalt());
        safeAuthUser.setSafeValue(administrator.getPassword());
        safeAuthUser.setMenus(permissionTree);
        // Each permission's path becomes an authority string. Collecting into a set collapses
        // paths that several roles grant.
        safeAuthUser.setPermissions(permissionList.stream()
                .map(Permission::getPath)
                .collect(Collectors.toSet()));
        return safeAuthUser;
    }

    @Override
    @Transactional
    public void saveOrUpdate(AdministratorDTO administrator) {
        // A null id means create. Any other id updates the existing row.
        if (administrator.getId() == null) {
            //创建用户

            //生成盐
            administrator.setSalt(IdUtil.fastSimpleUUID());
            //密码加盐加密
            administrator.setPassword(PasswordUtils.md5(administrator.getPassword(), administrator.getSalt()));

            // The role and department links below use administrator.getId(), so on create they
            // depend on save having filled in the new id.
            this.save(administrator);
        } else {
            //更改用户，不修改盐和密码
            administrator.setSalt(null);
            // Clearing salt and password keeps an edit from overwriting the stored credentials.
            // Passwords change only through the reset flow.
            administrator.setPassword(null);
            this.updateById(administrator);
        }
        //更改角色关系
        administratorRoleService.relationRole(administrator.getId(), administrator.getRoleIdList());
        // Both relations are rewritten on every create and update from the DTO's id lists.
        administratorDepartmentService.relationDepartment(administrator.getId(), administrator.getDepartmentIdList());
    }

    @Override
    @Transactional
    public void delete(Long adminId) {
        //删除管理员,只能删除可删除的管理员
        QueryWrapper queryWrapper = QueryWrapper.create().where(AdministratorTableDef.ADMINISTRATOR.ID.eq(adminId))
                .and(AdministratorTableDef.ADMINISTRATOR.DELETABLE.eq(YesOrNoEnum.Y.getCode()));
        // Only a row flagged deletable as Y is removed. The role and department links are cleared
        // with null lists only when a row was actually deleted, so a protected or unknown id
        // leaves everything unchanged.
        if (this.remove(queryWrapper)) {
            administratorRoleService.relationRole(adminId, null);
            administratorDepartmentService.relationDepartment(adminId, null);
        }
    }


    /**
     * 分页条件查询
     *
     * @param pageReq 查询参数
     * @return 符合条件的数据
     */
    @Override
    public Page<Administrator> list(PageReq<AdministratorReq> pageReq) {
        // When the query bean is present, its fields become filters and the results are sorted by
        // creation time, newest first. Without it the page is unfiltered and unsorted.
        AdministratorReq queryBean = pageReq.getQueryBean();
        Page<Administrator> page = new Page<>(pageReq.getPageNumber(), pageReq.getPageSize());
        QueryWrapper queryWrapper = QueryWrapper.create();
        if (Objects.nonNull(queryBean)) {
            // MyBatis-Flex drops a condition whose value is null, so only the filled request
            // fields narrow the result.
            queryWrapper
                    .where(AdministratorTableDef.ADMINISTRATOR.ACCOUNT.like(queryBean.getAccount()))
                    .and(AdministratorTableDef.ADMINISTRATOR.NICKNAME.like(queryBean.getNickname()))
                    .and(AdministratorTableDef.ADMINISTRATOR.PHONE.likeRight(queryBean.getPhone()))
                    .and(AdministratorTableDef.ADMINISTRATOR.EMAIL.likeRight(queryBean.getEmail()))
                    .and(AdministratorTableDef.ADMINISTRATOR.ID.eq(queryBean.getId()))
                    .and(AdministratorTableDef.ADMINISTRATOR.STATUS.eq(queryBean.getStatus()))
                    //排序
                    .orderBy(AdministratorTableDef.ADMINISTRATOR.CREATE_TIME.desc())
            ;
        }
        return this.page(page, queryWrapper);
    }

    @Override
    public void sendInitPasswordEmail(Administrator administrator) {
        // Both account and email must be non-blank; otherwise an exception is thrown before any
        // query runs.
        ExceptionThrowUtils.ofTrue(StrUtil.hasBlank(administrator.getAccount(), administrator.getEmail()), "账号、邮箱不可为空");

        //数据库查询管理员信息
        QueryWrapper queryWrapper = QueryWrapper.create()
                .where(AdministratorTableDef.ADMINISTRATOR.ACCOUNT.eq(administrator.getAccount()))
                .and(AdministratorTableDef.ADMINISTRATOR.EMAIL.eq(administrator.getEmail()));
        List<Administrator> list = this.list(queryWrapper);
        // When no administrator matches both account and email, the method returns without sending
        // anything or raising an error.
        if (CollectionUtil.isEmpty(list)) {
            return;
        }

        //生成 token 令牌 用于重置密码
        Date issuedDate = new Date();
        // The expiry is an offset in minutes from issue time. With a configured value of 30, a
        // token issued at 10:00 expires at 10:30.
        Date expireTime = DateUtil.offsetMinute(issuedDate, adminSystemProperties.getInitPasswordTokenExpireTime());
        // The payload key is the id column's name and the value is the first match's id.
        // resetPassword reads the id back under the same key.
        String token = JWT.create()
                .setIssuedAt(issuedDate)
                .setExpiresAt(expireTime)
                .setPayload(AdministratorTableDef.ADMINISTRATOR.ID.getName(), list.get(0).getId())
                .setKey(adminSystemProperties.getSecret().getBytes())
                .sign();

        //发送邮件
        mailService.sendInitPasswordEmail(administrator.getEmail(), adminSystemProperties.getInitPasswordUrl(token));
    }

    /**
     * Takes the token from the emailed link and sets a new password for the administrator whose id
     * the token carries.
     */
    @Override
    public void resetPassword(ResetPasswordDTO resetPasswordDTO) {
        //验证 token 是否有效
        boolean verify = JWT.of(resetPasswordDTO.getToken()).setKey(adminSystemProperties.getSecret().getBytes()).validate(0);
        ExceptionThrowUtils.ofFalse(verify, SystemExceptionEnum.LINK_IS_INVALID);

        //解析 token 拿到管理员id
        JWT jwt = JWT.of(resetPasswordDTO.getToken());
        Integer adminId = (Integer) jwt.getPayload(AdministratorTableDef.ADMINISTRATOR.ID.getName());
        // A token without the id claim, or one whose administrator no longer exists, is rejected
        // with the same invalid-link error.
        ExceptionThrowUtils.ofNull(adminId, SystemExceptionEnum.LINK_IS_INVALID);

        Administrator administrator = this.getById(adminId);
        ExceptionThrowUtils.ofNull(administrator, SystemExceptionEnum.LINK_IS_INVALID);

        //加盐并更新密码
        resetPassword(administrator, resetPasswordDTO.getPassword());
    }

    /**
     * Returns null for an unknown id. Otherwise it returns the converted administrator plus its
     * current role and department id lists.
     */
    @Override
    public AdministratorDTO load(Long id) {
        Administrator administrator = this.getById(id);
        if (Objects.isNull(administrator)) {
            return null;
        }
        AdministratorDTO administratorDTO = AdministratorConvert.I.to(administrator);
        administratorDTO.setRoleIdList(administratorRoleService.getRoleIdsByUserId(id));
        administratorDTO.setDepartmentIdList(administratorDepartmentService.getDepartmentIdsByUserId(id));
        return administratorDTO;
    }

    /**
     * 重置密码
     *
     * @param administrator 管理员
     * @param password      密码
     */
    private void resetPassword(Administrator administrator, String password) {
        // The new password is hashed with the administrator's existing salt, so the salt column
        // never changes here.
        String newPassword = PasswordUtils.md5(password, administrator.getSalt());
        // A fresh entity holding only the id and the new hash is written, which leaves the
        // administrator's other columns untouched.
        Administrator update = new Administrator();
        update.setId(administrator.getId());
        update.setPassword(newPassword);
        this.updateById(update);
    }

    /**
     * All collaborators arrive through the constructor; login and the reset flow need every one of
     * them.
     */
    public AdministratorServiceImpl(final PermissionService permissionService, final MailService mailService, final AdminSystemProperties adminSystemProperties, final AdministratorRoleService administratorRoleService, final AdministratorDepartmentService administratorDepartmentService) {
        this.permissionService = permissionService;
        this.mailService = mailService;
        this.adminSystemProperties = adminSystemProperties;
        this.administratorRoleService = administratorRoleService;
        this.administratorDepartmentService = administratorDepartmentService;
    }
}
