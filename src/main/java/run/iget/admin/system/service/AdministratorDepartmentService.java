package run.iget.admin.system.service;

import com.mybatisflex.core.service.IService;

import java.util.List;

import run.iget.admin.system.entity.AdministratorDepartment;

/**
 *  服务层。
 *
 */
public interface AdministratorDepartmentService extends IService<AdministratorDepartment> {

    /**
     * 用户关联部门
     * @param administratorId
     * @param departmentIds
     */
    void relationDepartment(Long administratorId, List<Long> departmentIds);

    /**
     * 查询
     * @param administratorDepartment
     * @return
     */
    List<AdministratorDepartment> query(AdministratorDepartment administratorDepartment);


    /**
     * 根据用户id查询用户的部门id
     * @param userId
     * @return
     */
    List<Long> getDepartmentIdsByUserId(Long userId);
}
