package run.iget.admin.system.mapper;

import com.mybatisflex.core.BaseMapper;

import org.apache.ibatis.annotations.Mapper;

import run.iget.admin.system.entity.RolePermission;

/**
 * 用户权限表 映射层。
 *
 */
@Mapper
public interface RolePermissionMapper extends BaseMapper<RolePermission> {

}
