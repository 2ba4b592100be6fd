/*
 * Keeps the link rows between administrators and roles. It can read them in either direction, role
 * ids for a user or user ids for a role, and relationRole replaces an administrator's roles as one
 * transaction.
 */
package run.iget.admin.system.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.mybatisflex.core.query.QueryWrapper;
import com.mybatisflex.spring.service.impl.ServiceImpl;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import run.iget.admin.system.entity.AdministratorRole;
import run.iget.admin.system.mapper.AdministratorRoleMapper;
import run.iget.admin.system.service.AdministratorRoleService;

import static run.iget.admin.system.entity.table.AdministratorRoleTableDef.ADMINISTRATOR_ROLE;

/**
 * 管理员角色关联 服务层实现。
 *
 */
@Service
public class AdministratorRoleServiceImpl extends ServiceImpl<AdministratorRoleMapper, AdministratorRole> implements AdministratorRoleService {

    @Override
    public List<Long> getRoleIdsByUserId(Long userId) {
        // Returns bare role ids; a user with no links gives an empty list.
        return objListAs(QueryWrapper.create().select(ADMINISTRATOR_ROLE.ROLE_ID)
                .where(ADMINISTRATOR_ROLE.ADMINISTRATOR_ID.eq(userId)), Long.class);
    }

    @Override
    public List<Long> getUserIdsByRoleId(Long roleId) {
        // Reverse lookup over the same table, returning every administrator id linked to the role.
        return objListAs(QueryWrapper.create().select(ADMINISTRATOR_ROLE.ADMINISTRATOR_ID)
                .where(ADMINISTRATOR_ROLE.ROLE_ID.eq(roleId)), Long.class);
    }

    /**
     * 以 roleIds 替换管理员原有的角色，为空时只删除
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void relationRole(Long id, List<Long> roleIds) {
        // Deleting first makes the call a full replacement; a runtime failure in saveBatch rolls
        // this delete back as well.
        remove(ADMINISTRATOR_ROLE.ADMINISTRATOR_ID.eq(id));
        // A null or empty roleIds leaves the administrator with no roles.
        if (CollectionUtil.isNotEmpty(roleIds)) {
            saveBatch(roleIds.stream().map(roleId -> {
                AdministratorRole administratorRole = new AdministratorRole();
                administratorRole.setAdministratorId(id);
                administratorRole.setRoleId(roleId);
                return administratorRole;
            }).collect(Collectors.toList()));
        }
    }
}
