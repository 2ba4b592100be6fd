package run.iget.admin.system.mapper;

import com.mybatisflex.core.BaseMapper;

import org.apache.ibatis.annotations.Mapper;

import run.iget.admin.system.entity.Permission;

/**
 * 权限表 映射层。
 *
 */
@Mapper
public interface PermissionMapper extends BaseMapper<Permission> {

}
