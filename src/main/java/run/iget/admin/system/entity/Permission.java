/*
 * Maps one row of sys_permission and implements TreeUtils.Node, so the permissions of a role can
 * be built into a tree. The type says whether a node is a catalog, a menu or a finer permission,
 * and path holds its permission key.
 */
package run.iget.admin.system.entity;

import com.mybatisflex.annotation.Column;
import com.mybatisflex.annotation.Table;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

import run.iget.framework.common.entity.BaseEntity;
import run.iget.framework.common.util.TreeUtils;

/**
 * 权限
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Table("sys_permission")
public class Permission extends BaseEntity implements TreeUtils.Node<Permission> {

    /**
     * 父权限id
     */
    private Long pid;

    private String name;

    /**
     * 权限标识
     */
    private String path;

    /**
     * 类型，见 PermissionType
     */
    private Integer type;

    /**
     * Filled only in memory by TreeUtils.build; a node with no children in the built list keeps
     * null here rather than an empty list.
     */
    @Column(ignore = true)
    private List<Permission> children;

}
