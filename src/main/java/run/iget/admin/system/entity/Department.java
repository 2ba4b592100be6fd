/*
 * Maps one row of sys_department and implements TreeUtils.Node, so a flat list of departments can
 * be built into a tree. The stored code string joins the ancestors' codes, and childrenNum, status
 * and deletable hold the count and flags kept with each row.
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
 * 部门
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Table("sys_department")
public class Department extends BaseEntity implements TreeUtils.Node<Department> {

    /**
     * 父部门id
     */
    private Long pid;

    private String name;

    /**
     * 部门编码：父部门编码 + 部门id + "-"
     */
    private String code;

    /**
     * 子部门数量
     */
    private Integer childrenNum;

    /**
     * 状态，见 BaseStatusEnum
     */
    private Integer status;

    /**
     * 是否可删除，见 YesOrNoEnum
     */
    private Integer deletable;

    /**
     * Not a column, so it stays null after loading; TreeUtils.build creates the list only when it
     * attaches the first child, so leaf departments keep it null.
     */
    @Column(ignore = true)
    private List<Department> children;

}
