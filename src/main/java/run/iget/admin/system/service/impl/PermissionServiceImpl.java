/*
 * Reads permissions by role through the sys_role_permission link table and shapes them for
 * callers: flat lists, full trees, or menu trees limited to catalogs and menus. Role ids arrive
 * either as a list or as a comma-separated string. When a permission is added its type comes from
 * its parent, and deleting one also drops its role links.
 */
package run.iget.admin.system.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.mybatisflex.core.query.QueryWrapper;
import com.mybatisflex.spring.service.impl.ServiceImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import run.iget.admin.system.entity.Permission;
import run.iget.admin.system.enums.PermissionType;
import run.iget.admin.system.mapper.PermissionMapper;
import run.iget.admin.system.mapper.RolePermissionMapper;
import run.iget.admin.system.service.PermissionService;
import run.iget.framework.common.util.TreeUtils;
import run.iget.security.service.SafeAuthService;

import static run.iget.admin.system.entity.table.PermissionTableDef.PERMISSION;
import static run.iget.admin.system.entity.table.RolePermissionTableDef.ROLE_PERMISSION;

/**
 * 权限 服务层实现。
 *
 */
@Service
public class PermissionServiceImpl extends ServiceImpl<PermissionMapper, Permission> implements PermissionService {

    /**
     * Used only by delete, to remove the role links of a deleted permission.
     */
    @Resource
    private RolePermissionMapper rolePermissionMapper;

    @Override
    public List<Permission> listByRoleIds(String roleIds) {
        // Parses a string such as " 1, 2,3" into [1, 2, 3], with empty parts skipped; a part that
        // is not a number throws NumberFormatException.
        return listByRoleIds(StrUtil.splitTrim(roleIds, ',').stream().map(Long::valueOf).collect(Collectors.toList()));
    }

    @Override
    public List<Permission> listByRoleIds(List<Long> roleIds) {
        // With no roles it returns an empty list without running a query.
        if (CollectionUtil.isEmpty(roleIds)) {
            return new ArrayList<>(0);
        }
        // This is a subquery of the permission ids linked to any of the roles. Because the outer
        // query filters the permission table by id, a permission shared by several roles comes
        // back only once.
        QueryWrapper permissionIds = QueryWrapper.create().select(ROLE_PERMISSION.PERMISSION_ID)
                .from(ROLE_PERMISSION).where(ROLE_PERMISSION.ROLE_ID.in(roleIds));
        return list(QueryWrapper.create().where(PERMISSION.ID.in(permissionIds)));
    }

    @Override
    public List<Permission> listTreeByRoleIds(String roleIds) {
        return listToTree(listByRoleIds(roleIds));
    }

    @Override
    public List<Permission> listTreeByRoleIds(List<Long> roleIds) {
        return listToTree(listByRoleIds(roleIds));
    }

    @Override
    public List<Permission> listMenus() {
        // Takes the roles of the user that SafeAuthService.check stored on the current request, so
        // it must run inside a request that passed @AuthCheck.
        return buildMenus(listByRoleIds(SafeAuthService.currentUser().getRoleIds()));
    }

    @Override
    public List<Permission> listMenus(String roleIds) {
        return buildMenus(listByRoleIds(roleIds));
    }

    @Override
    public List<Permission> listToTree(List<Permission> permissions) {
        return TreeUtils.build(permissions);
    }

    /**
     * 只保留目录和菜单
     */
    @Override
    public List<Permission> buildMenus(List<Permission> permissions) {
        // Filtering happens before the tree is built, so a menu whose parent was filtered out or
        // is not granted becomes a root of the result.
        return TreeUtils.build(permissions.stream()
                .filter(permission -> permission.getType() == PermissionType.CATALOG.getValue()
                        || permission.getType() == PermissionType.MENU.getValue())
                .collect(Collectors.toList()));
    }

    /**
     * 类型由父权限的类型决定，没有父权限时为目录
     */
    @Override
    public void add(Permission permission) {
        // A pid that matches no row makes the new permission a catalog; otherwise
        // PermissionType.getSubType picks the type from the parent's. Any type the caller set is
        // overwritten.
        Permission parent = getById(permission.getPid());
        PermissionType type = parent == null ? PermissionType.CATALOG : PermissionType.getSubType(parent.getType());
        permission.setType(type.getValue());
        save(permission);
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void delete(Long permissionId) {
        // Deletes the permission row and its role links in one transaction; child permissions are
        // left alone, and TreeUtils will treat them as roots.
        removeById(permissionId);
        rolePermissionMapper.deleteByCondition(ROLE_PERMISSION.PERMISSION_ID.eq(permissionId));
    }
}
