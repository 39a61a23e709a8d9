package com.zw.paas.user.service;

import com.zw.paas.common.web.PageResult;
import com.zw.paas.user.model.SysConfigFieldDO;

import java.util.Map;

/**
 * Save inserts when the id is null and updates otherwise; setting status 1 activates one config
 * and resets every other to 0, with only the active one cached.
 */
public interface SysConfigService {

    /**
     * 保存/更新系统配置信息
     *
     * @param sysConfigFieldDo
     */
    void addOrUpdateSysConfigInfo(SysConfigFieldDO sysConfigFieldDo) throws Exception;

    /**
     * 分页查询
     *
     * @param params
     * @return
     */
    PageResult<SysConfigFieldDO> getSysConfigInfo(Map<String, Object> params) throws Exception;

    /**
     * according to id to get config info
     *
     * @param id
     * @return
     * @throws Exception
     */
    SysConfigFieldDO getConfigInfoById(Long id) throws Exception;

    /**
     * according to id to delete config info
     *
     * @param id
     * @throws Exception
     */
    void deleteConfigInfoById(Long id) throws Exception;

    /**
     * 使用某项配置信息
     *
     * @param params
     * @throws Exception
     */
    void updateSysConfigStatus(Map<String, Object> params) throws Exception;
}
