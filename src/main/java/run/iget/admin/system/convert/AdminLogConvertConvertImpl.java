/*
 * Maps a SafeAuthUser onto a new AdminLoginLog by hand, copying the token expiry, user id,
 * username, terminal, system, IP and IP location, and returns null for a null user.
 */
package run.iget.admin.system.convert;

import run.iget.admin.system.entity.AdminLoginLog;
import run.iget.security.bean.SafeAuthUser;

public class AdminLogConvertConvertImpl implements AdminLogConvertConvert {
    @Override
    public AdminLoginLog to(SafeAuthUser source) {
        if ( source == null ) {
            return null;
        }

        AdminLoginLog adminLoginLog = new AdminLoginLog();

        adminLoginLog.setTokenExpireDate( source.getExpiresDate() );
        // The Long id is narrowed with intValue, so an id above Integer.MAX_VALUE keeps only its
        // low 32 bits; a null id leaves administratorId unset.
        if ( source.getId() != null ) {
            adminLoginLog.setAdministratorId( source.getId().intValue() );
        }
        adminLoginLog.setAdministratorNickname( source.getUsername() );
        adminLoginLog.setTerminal( source.getTerminal() );
        adminLoginLog.setSystem( source.getSystem() );
        adminLoginLog.setIp( source.getIp() );
        adminLoginLog.setIpAddress( source.getIpAddress() );

        return adminLoginLog;
    }
}
