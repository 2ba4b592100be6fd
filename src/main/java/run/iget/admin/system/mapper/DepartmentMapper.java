package run.iget.admin.system.mapper;

import com.mybatisflex.core.BaseMapper;

import org.apache.ibatis.annotations.Mapper;

import run.iget.admin.system.entity.Department;

/**
 * 部门表（数据字典） 映射层。
 *
 */
@Mapper
public interface DepartmentMapper extends BaseMapper<Department> {

}
