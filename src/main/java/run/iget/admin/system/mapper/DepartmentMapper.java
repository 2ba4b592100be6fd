/*
 * Department mapper with an in-database increment. updateNumberAddByQuery sets column = column +
 * value on every row matching the query, so a negative value decrements.
 */
package run.iget.admin.system.mapper;

import com.mybatisflex.core.BaseMapper;
import com.mybatisflex.core.query.QueryColumn;
import com.mybatisflex.core.query.QueryWrapper;
import com.mybatisflex.core.update.UpdateWrapper;

import org.apache.ibatis.annotations.Mapper;

import run.iget.admin.system.entity.Department;

/**
 * 部门表（数据字典） 映射层。
 *
 */
@Mapper
public interface DepartmentMapper extends BaseMapper<Department> {

    /**
     * 按条件给数值字段加上 value（可为负数）
     */
    default int updateNumberAddByQuery(QueryColumn column, Number value, QueryWrapper queryWrapper) {
        UpdateWrapper<Department> update = UpdateWrapper.of(Department.class);
        update.set(column, column.add(value));
        // Only the column set on the wrapper is written. For example, value -1 applied to a stored
        // 3 leaves 2.
        return updateByQuery(update.toEntity(), queryWrapper);
    }

}
