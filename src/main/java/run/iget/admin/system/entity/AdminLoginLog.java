/*
 * Holds one administrator login record for the sys_admin_login_log table: who logged in, from
 * which terminal, system and IP, where that IP is located, and when the issued token expires.
 * AdminLogConvertConvert fills it from a SafeAuthUser and leaves the id inherited from BaseEntity
 * for the database to assign. Equality, hashing and toString use only the seven fields declared
 * here, so inherited columns such as the id play no part in them.
 */
package run.iget.admin.system.entity;

import com.mybatisflex.annotation.Table;

import java.util.Date;

import run.iget.framework.common.entity.BaseEntity;

/**
 * 管理员登录日志
 *
 * @TableName sys_admin_login_log
 */
@Table("sys_admin_login_log")
public class AdminLoginLog extends BaseEntity {
    /**
     * Fixed serialization version, so serialized records keep the same identifier across builds.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 登录管理员Id
     */
    private Integer administratorId;
    /**
     * 管理员昵称
     */
    private String administratorNickname;
    /**
     * 登录端
     */
    private String terminal;
    /**
     * 登录系统
     */
    private String system;
    /**
     * 登录Ip
     */
    private String ip;
    /**
     * ip归属地
     */
    private String ipAddress;
    /**
     * token 过期时间
     */
    private Date tokenExpireDate;

    /**
     * 登录管理员Id
     */
    public Integer getAdministratorId() {
        return administratorId;
    }

    /**
     * 管理员昵称
     */
    public String getAdministratorNickname() {
        return administratorNickname;
    }

    /**
     * 登录端
     */
    public String getTerminal() {
        return terminal;
    }

    /**
     * 登录系统
     */
    public String getSystem() {
        return system;
    }

    /**
     * 登录Ip
     */
    public String getIp() {
        return ip;
    }

    /**
     * ip归属地
     */
    public String getIpAddress() {
        return ipAddress;
    }

    /**
     * token 过期时间
     */
    public Date getTokenExpireDate() {
        return tokenExpireDate;
    }

    /**
     * 登录管理员Id
     */
    public void setAdministratorId(final Integer administratorId) {
        this.administratorId = administratorId;
    }

    /**
     * 管理员昵称
     */
    public void setAdministratorNickname(final String administratorNickname) {
        this.administratorNickname = administratorNickname;
    }

    /**
     * 登录端
     */
    public void setTerminal(final String terminal) {
        this.terminal = terminal;
    }

    /**
     * 登录系统
     */
    public void setSystem(final String system) {
        this.system = system;
    }

    /**
     * 登录Ip
     */
    public void setIp(final String ip) {
        this.ip = ip;
    }

    /**
     * ip归属地
     */
    public void setIpAddress(final String ipAddress) {
        this.ipAddress = ipAddress;
    }

    /**
     * token 过期时间
     */
    public void setTokenExpireDate(final Date tokenExpireDate) {
        this.tokenExpireDate = tokenExpireDate;
    }

    /**
     * Two logs with different ids but identical login data compare equal, because only the seven
     * fields declared in this class are checked.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof AdminLoginLog)) return false;
        final AdminLoginLog other = (AdminLoginLog) o;
        // Asking the other object's canEqual keeps the comparison symmetric when a subclass
        // overrides canEqual to refuse plain AdminLoginLog instances.
        if (!other.canEqual(this)) return false;
        final Object this$administratorId = this.getAdministratorId();
        final Object other$administratorId = other.getAdministratorId();
        // Each field pair matches when both are null or equals agrees; the first mismatch returns
        // false without checking the remaining fields.
        if (this$administratorId == null ? other$administratorId != null : !this$administratorId.equals(other$administratorId)) return false;
        final Object this$administratorNickname = this.getAdministratorNickname();
        final Object other$administratorNickname = other.getAdministratorNickname();
        if (this$administratorNickname == null ? other$administratorNickname != null : !this$administratorNickname.equals(other$administratorNickname)) return false;
        final Object this$terminal = this.getTerminal();
        final Object other$terminal = other.getTerminal();
        if (this$terminal == null ? other$terminal != null : !this$terminal.equals(other$terminal)) return false;
        final Object this$system = this.getSystem();
        final Object other$system = other.getSystem();
        if (this$system == null ? other$system != null : !this$system.equals(other$system)) return false;
        final Object this$ip = this.getIp();
        final Object other$ip = other.getIp();
        if (this$ip == null ? other$ip != null : !this$ip.equals(other$ip)) return false;
        final Object this$ipAddress = this.getIpAddress();
        final Object other$ipAddress = other.getIpAddress();
        if (this$ipAddress == null ? other$ipAddress != null : !this$ipAddress.equals(other$ipAddress)) return false;
        final Object this$tokenExpireDate = this.getTokenExpireDate();
        final Object other$tokenExpireDate = other.getTokenExpireDate();
        // Date.equals compares millisecond instants, so two expiry dates match only when they fall
        // on the same millisecond.
        if (this$tokenExpireDate == null ? other$tokenExpireDate != null : !this$tokenExpireDate.equals(other$tokenExpireDate)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof AdminLoginLog;
    }

    @Override
    public int hashCode() {
        // Folds the same seven fields as equals, multiplying by 59 and using 43 for a null field,
        // so equal logs always hash alike; for example, two null fields give 1*59+43=102, then
        // 102*59+43=6061, and larger values wrap in int arithmetic without error.
        final int PRIME = 59;
        int result = 1;
        final Object $administratorId = this.getAdministratorId();
        result = result * PRIME + ($administratorId == null ? 43 : $administratorId.hashCode());
        final Object $administratorNickname = this.getAdministratorNickname();
        result = result * PRIME + ($administratorNickname == null ? 43 : $administratorNickname.hashCode());
        final Object $terminal = this.getTerminal();
        result = result * PRIME + ($terminal == null ? 43 : $terminal.hashCode());
        final Object $system = this.getSystem();
        result = result * PRIME + ($system == null ? 43 : $system.hashCode());
        final Object $ip = this.getIp();
        result = result * PRIME + ($ip == null ? 43 : $ip.hashCode());
        final Object $ipAddress = this.getIpAddress();
        result = result * PRIME + ($ipAddress == null ? 43 : $ipAddress.hashCode());
        final Object $tokenExpireDate = this.getTokenExpireDate();
        result = result * PRIME + ($tokenExpireDate == null ? 43 : $tokenExpireDate.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Lists only the seven declared fields, so the id and other inherited columns do not
        // appear in this text.
        return "AdminLoginLog(administratorId=" + this.getAdministratorId() + ", administratorNickname=" + this.getAdministratorNickname() + ", terminal=" + this.getTerminal() + ", system=" + this.getSystem() + ", ip=" + this.getIp() + ", ipAddress=" + this.getIpAddress() + ", tokenExpireDate=" + this.getTokenExpireDate() + ")";
    }
}
