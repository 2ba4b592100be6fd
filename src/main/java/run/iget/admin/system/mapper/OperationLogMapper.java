/*
 * Gives OperationLog the generic mybatis-flex query and paging methods that
 * OperationLogServiceImpl reaches through ServiceImpl.
 */
package run.iget.admin.system.mapper;

import com.mybatisflex.core.BaseMapper;

import org.apache.ibatis.annotations.Mapper;

import run.iget.admin.system.entity.OperationLog;

@Mapper
public interface OperationLogMapper extends BaseMapper<OperationLog> {

}
