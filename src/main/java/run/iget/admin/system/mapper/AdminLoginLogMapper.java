package run.iget.admin.system.mapper;

import com.mybatisflex.core.BaseMapper;

import org.apache.ibatis.annotations.Mapper;

import run.iget.admin.system.entity.AdminLoginLog;

/**
 * 后台登录记录表，暂时不考虑会员登陆 映射层。
 *
 */
@Mapper
public interface AdminLoginLogMapper extends BaseMapper<AdminLoginLog> {

}
