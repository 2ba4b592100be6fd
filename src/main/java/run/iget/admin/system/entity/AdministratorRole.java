/*
 * Link row for the sys_administrator_role table that ties one role id to one administrator id,
 * with the creation time coming from CreateTimeEntity. Equality, hashing and toString use just
 * these two ids, so rows for the same pairing compare equal whatever their inherited fields hold.
 */
package run.iget.admin.system.entity;

import com.mybatisflex.annotation.Table;

import run.iget.framework.common.entity.CreateTimeEntity;

@Table("sys_administrator_role")
public class AdministratorRole extends CreateTimeEntity {
    private Long roleId;
    private Long administratorId;

    public Long getRoleId() {
        return roleId;
    }

    public Long getAdministratorId() {
        return administratorId;
    }

    public void setRoleId(final Long roleId) {
        this.roleId = roleId;
    }

    public void setAdministratorId(final Long administratorId) {
        this.administratorId = administratorId;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof AdministratorRole)) return false;
        final AdministratorRole other = (AdministratorRole) o;
        // Asking the other object's canEqual keeps equality symmetric if a subclass narrows what
        // it accepts.
        if (!other.canEqual(this)) return false;
        final Object this$roleId = this.getRoleId();
        final Object other$roleId = other.getRoleId();
        if (this$roleId == null ? other$roleId != null : !this$roleId.equals(other$roleId)) return false;
        final Object this$administratorId = this.getAdministratorId();
        final Object other$administratorId = other.getAdministratorId();
        if (this$administratorId == null ? other$administratorId != null : !this$administratorId.equals(other$administratorId)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof AdministratorRole;
    }

    @Override
    public int hashCode() {
        // The role id is folded in first, so the order matters: role 2 with administrator 1 gives
        // (1*59+2)*59+1=3600, while role 1 with administrator 2 gives (1*59+1)*59+2=3542.
        final int PRIME = 59;
        int result = 1;
        final Object $roleId = this.getRoleId();
        result = result * PRIME + ($roleId == null ? 43 : $roleId.hashCode());
        final Object $administratorId = this.getAdministratorId();
        result = result * PRIME + ($administratorId == null ? 43 : $administratorId.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "AdministratorRole(roleId=" + this.getRoleId() + ", administratorId=" + this.getAdministratorId() + ")";
    }
}
