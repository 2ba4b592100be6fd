package run.iget.admin.system.mapper;

import com.mybatisflex.core.BaseMapper;

import org.apache.ibatis.annotations.Mapper;

import run.iget.admin.system.entity.Role;

/**
 * 用户角色表 映射层。
 *
 */
@Mapper
public interface RoleMapper extends BaseMapper<Role> {

}
