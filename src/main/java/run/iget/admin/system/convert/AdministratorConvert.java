package run.iget.admin.system.convert;

import org.mapstruct.Builder;
import org.mapstruct.Mapper;
import org.mapstruct.NullValuePropertyMappingStrategy;
import org.mapstruct.factory.Mappers;

import run.iget.admin.system.bean.AdministratorDTO;
import run.iget.admin.system.entity.Administrator;

@Mapper(nullValuePropertyMappingStrategy = NullValuePropertyMappingStrategy.IGNORE, builder = @Builder(disableBuilder = true))
public interface AdministratorConvert {

    /**
     * Mappers.getMapper loads the class named AdministratorConvertImpl in this package, so the
     * implementation must keep that name.
     */
    AdministratorConvert I = Mappers.getMapper(AdministratorConvert.class);


    AdministratorDTO to(Administrator administrator);

    Administrator to(AdministratorDTO dto);


}
