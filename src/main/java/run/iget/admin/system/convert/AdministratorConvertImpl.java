/*
 * Copies the same twelve properties field by field in both directions between Administrator and
 * AdministratorDTO. Each method returns null for null input and otherwise a newly created object,
 * so converting an entity to a DTO and back gives an Administrator with the same values for those
 * twelve properties.
 */
package run.iget.admin.system.convert;

import run.iget.admin.system.bean.AdministratorDTO;
import run.iget.admin.system.entity.Administrator;

public class AdministratorConvertImpl implements AdministratorConvert {
    @Override
    public AdministratorDTO to(Administrator administrator) {
        if (administrator == null) {
            return null;
        }

        AdministratorDTO administratorDTO = new AdministratorDTO();

        // The id and both timestamps are carried over unchanged, including nulls, so this method
        // neither assigns nor refreshes them.
        administratorDTO.setId(administrator.getId());
        administratorDTO.setCreateTime(administrator.getCreateTime());
        administratorDTO.setRemark(administrator.getRemark());
        administratorDTO.setUpdateTime(administrator.getUpdateTime());
        administratorDTO.setStatus(administrator.getStatus());
        administratorDTO.setAccount(administrator.getAccount());
        administratorDTO.setNickname(administrator.getNickname());
        // Password and salt are copied too, so every DTO produced here holds both values from the
        // entity.
        administratorDTO.setPassword(administrator.getPassword());
        administratorDTO.setSalt(administrator.getSalt());
        administratorDTO.setPhone(administrator.getPhone());
        administratorDTO.setEmail(administrator.getEmail());
        administratorDTO.setDeletable(administrator.getDeletable());

        return administratorDTO;
    }

    @Override
    public Administrator to(AdministratorDTO administratorDTO) {
        if (administratorDTO == null) {
            return null;
        }

        Administrator administrator = new Administrator();

        // A null id in the DTO stays null in the entity, while a present id is kept, so the result
        // identifies the same row as the DTO it came from.
        administrator.setId(administratorDTO.getId());
        administrator.setCreateTime(administratorDTO.getCreateTime());
        administrator.setRemark(administratorDTO.getRemark());
        administrator.setUpdateTime(administratorDTO.getUpdateTime());
        administrator.setStatus(administratorDTO.getStatus());
        administrator.setAccount(administratorDTO.getAccount());
        administrator.setNickname(administratorDTO.getNickname());
        administrator.setPassword(administratorDTO.getPassword());
        administrator.setSalt(administratorDTO.getSalt());
        administrator.setPhone(administratorDTO.getPhone());
        administrator.setEmail(administratorDTO.getEmail());
        // The deletable flag is copied as given; this method does not protect any fixed
        // administrator id from it.
        administrator.setDeletable(administratorDTO.getDeletable());

        return administrator;
    }
}
