/*
 * Link row for the sys_administrator_department table that ties one administrator id to one
 * department id, with the creation time coming from CreateTimeEntity. Equality and hashing look
 * only at the two ids, so two rows for the same pairing compare equal and collapse to one entry in
 * a hash set even when their inherited fields differ.
 */
package run.iget.admin.system.entity;

import com.mybatisflex.annotation.Table;

import run.iget.framework.common.entity.CreateTimeEntity;

@Table("sys_administrator_department")
public class AdministratorDepartment extends CreateTimeEntity {
    private Long administratorId;
    private Long departmentId;

    public Long getAdministratorId() {
        return administratorId;
    }

    public Long getDepartmentId() {
        return departmentId;
    }

    public void setAdministratorId(final Long administratorId) {
        this.administratorId = administratorId;
    }

    public void setDepartmentId(final Long departmentId) {
        this.departmentId = departmentId;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof AdministratorDepartment)) return false;
        final AdministratorDepartment other = (AdministratorDepartment) o;
        // Asking the other object's canEqual keeps equality symmetric if a subclass narrows what
        // it accepts.
        if (!other.canEqual(this)) return false;
        final Object this$administratorId = this.getAdministratorId();
        final Object other$administratorId = other.getAdministratorId();
        if (this$administratorId == null ? other$administratorId != null : !this$administratorId.equals(other$administratorId)) return false;
        final Object this$departmentId = this.getDepartmentId();
        final Object other$departmentId = other.getDepartmentId();
        if (this$departmentId == null ? other$departmentId != null : !this$departmentId.equals(other$departmentId)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof AdministratorDepartment;
    }

    @Override
    public int hashCode() {
        // Uses the same two ids as equals: with administrator 1 and department 2, Long.hashCode
        // gives 1 and 2, so 1*59+1=60 and then 60*59+2=3542; a null id adds 43 at its step.
        final int PRIME = 59;
        int result = 1;
        final Object $administratorId = this.getAdministratorId();
        result = result * PRIME + ($administratorId == null ? 43 : $administratorId.hashCode());
        final Object $departmentId = this.getDepartmentId();
        result = result * PRIME + ($departmentId == null ? 43 : $departmentId.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints only the two ids; inherited fields are left out.
        return "AdministratorDepartment(administratorId=" + this.getAdministratorId() + ", departmentId=" + this.getDepartmentId() + ")";
    }
}
