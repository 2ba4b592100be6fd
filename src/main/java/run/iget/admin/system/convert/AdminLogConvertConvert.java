package run.iget.admin.system.convert;

import org.mapstruct.Builder;
import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;
import org.mapstruct.NullValuePropertyMappingStrategy;
import org.mapstruct.factory.Mappers;

import run.iget.admin.system.entity.AdminLoginLog;
import run.iget.security.bean.SafeAuthUser;

@Mapper(nullValuePropertyMappingStrategy = NullValuePropertyMappingStrategy.IGNORE, builder = @Builder(disableBuilder = true))
public interface AdminLogConvertConvert {

    AdminLogConvertConvert I = Mappers.getMapper(AdminLogConvertConvert.class);

    @Mappings({
            // These three need explicit mappings because their names differ; other properties map
            // by matching name, except the log's own id, which the database assigns.
            @Mapping(target = "tokenExpireDate", source = "expiresDate"),
            @Mapping(target = "administratorId", source = "id"),
            @Mapping(target = "administratorNickname", source = "username"),
            @Mapping(target = "id", ignore = true)
    })
    AdminLoginLog to(SafeAuthUser user);

}
