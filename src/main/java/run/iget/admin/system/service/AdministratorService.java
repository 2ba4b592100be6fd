package run.iget.admin.system.service;

import com.mybatisflex.core.paginate.Page;
import com.mybatisflex.core.service.IService;

import run.iget.admin.system.bean.AdministratorDTO;
import run.iget.admin.system.bean.ResetPasswordDTO;
import run.iget.admin.system.bean.req.AdministratorReq;
import run.iget.admin.system.entity.Administrator;
import run.iget.framework.common.req.PageReq;

/**
 * 管理员 服务层。
 *
 */
public interface AdministratorService extends IService<Administrator> {

    /**
     * 保存或更新管理员
     *
     * @param administrator
     */
    void saveOrUpdate(AdministratorDTO administrator);

    /**
     * 删除管理员
     *
     * @param administratorId
     */
    void delete(Long administratorId);

    /**
     * 后台查询
     *
     * @param pageReq
     * @return
     */
    Page<Administrator> list(final PageReq<AdministratorReq> pageReq);

    /**
     * 发送初始密码邮件
     *
     * @param administrator
     */
    void sendInitPasswordEmail(final Administrator administrator);

    /**
     * 后台重置管理员密码
     *
     * @param resetPasswordDTO
     */
    void resetPassword(ResetPasswordDTO resetPasswordDTO);

    /**
     * 加载详细信息
     *
     * @param id
     * @return
     */
    AdministratorDTO load(Long id);
}
