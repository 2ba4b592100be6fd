/*
 * Maps one row of sys_administrator, a login account whose password is stored as a salted MD5 hash
 * beside its salt, along with a status flag and a flag that says whether the account may be
 * deleted.
 */
package run.iget.admin.system.entity;

import com.mybatisflex.annotation.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;

import run.iget.framework.common.entity.BaseEntity;

/**
 * 管理员
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Table("sys_administrator")
public class Administrator extends BaseEntity {

    /**
     * 状态，见 BaseStatusEnum
     */
    private Integer status;

    private String account;

    private String nickname;

    /**
     * 加盐 md5 后的密码
     */
    private String password;

    /**
     * Appended to the raw password before hashing, so PasswordUtils.matches must be given this
     * same value at login.
     */
    private String salt;

    private String phone;

    private String email;

    /**
     * 是否可删除，见 YesOrNoEnum
     */
    private Integer deletable;

}
