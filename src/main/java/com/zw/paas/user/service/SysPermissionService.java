package com.zw.paas.user.service;

import com.zw.paas.common.exception.service.ServiceException;
import com.zw.paas.common.model.SysPermission;
import com.zw.paas.common.web.PageResult;

import java.util.Map;
import java.util.Set;

/**
 * 系统权限接口
 *
 */
public interface SysPermissionService {

    /**
     * 根据角色IDs获取权限列表
     *
     * @param roleIds
     * @return
     */
    Set<SysPermission> findByRoleIds(Set<Long> roleIds) throws ServiceException;

    /**
     * 权限保存
     *
     * @param sysPermission
     */
    void save(SysPermission sysPermission) throws ServiceException;

    /**
     * 权限更新
     *
     * @param sysPermission
     */
    void update(SysPermission sysPermission) throws ServiceException;

    /**
     * 权限删除
     *
     * @param id
     */
    void delete(Long id) throws ServiceException;

    /**
     * 条件查询
     *
     * @param paramsMap
     * @return
     */
    PageResult<SysPermission> findPermissions(Map<String, Object> paramsMap) throws ServiceException;

    /**
     * 为角色分配权限
     *
     * @param roleId      角色ID
     * @param permissions 权限ID列表
     * @throws ServiceException
     */
    void setAuthToRole(Long roleId, Set<Long> permissions) throws ServiceException;
}
