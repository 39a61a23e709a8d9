/*
 * MyBatis mapper for SysConfigDO records: insert, list, fetch, update and delete by id, set one
 * record's status, or reset the status of all records.
 */
package com.zw.paas.user.dao;

import com.zw.paas.user.model.SysConfigDO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface SysConfigDao {

    void insertSysConfigInfo(SysConfigDO sysConfig);

    List<SysConfigDO> getSysConfigInfo();

    SysConfigDO getSysConfigInfoById(Long id);

    void updateSysConfigInfoById(SysConfigDO sysConfig);

    void deleteSysConfigInfoById(Long id);

    /**
     * The Param names let the mapped statement refer to the two arguments as id and status.
     */
    void updateSysConfigStatusById(@Param("id") Long id, @Param("status") Integer status);

    void updateAllConfigStatusToNo();
}
