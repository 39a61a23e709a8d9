/*
 * Keeps system configurations as rows whose value column holds the whole submitted field object as
 * JSON, while id, type and status live in their own columns. addOrUpdateSysConfigInfo inserts or
 * updates, and reads turn a row back into a field object through getFieldInfoByConfigInfo. A
 * config with status 1 is mirrored in Redis under the key "sys_config" with the argument 15.
 * Enabling, deleting or editing it refreshes or drops that entry, so the row and the cache change
 * in the same call.
 */
package com.zw.paas.user.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.zw.paas.common.exception.service.ServiceException;
import com.zw.paas.common.web.PageResult;
import com.zw.paas.redis.jedis.util.RedisJedisUtil;
import com.zw.paas.user.dao.SysConfigDao;
import com.zw.paas.user.model.SysConfigDO;
import com.zw.paas.user.model.SysConfigFieldDO;
import com.zw.paas.user.model.SysConfigFieldDTO;
import com.zw.paas.user.service.SysConfigService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Service
public class SysConfigServiceImpl implements SysConfigService {

    private final SysConfigDao sysConfigDao;
    private final RedisJedisUtil redisJedisUtil;

    public SysConfigServiceImpl(SysConfigDao sysConfigDao, RedisJedisUtil redisJedisUtil) {
        this.sysConfigDao = sysConfigDao;
        this.redisJedisUtil = redisJedisUtil;
    }

    @Override
    public void addOrUpdateSysConfigInfo(SysConfigFieldDO sysConfigFieldDo) throws Exception {
        // A null id means a new row. Any other id updates the row with that id.
        Long id = sysConfigFieldDo.getId();
        if (Objects.isNull(id)) {
            // 保存
            addSysConfig(sysConfigFieldDo);
        } else {
            // 更新
            updateSysConfig(sysConfigFieldDo);
        }
    }

    private void addSysConfig(SysConfigFieldDO sysConfigFieldDo) {
        // The full incoming object is serialized, id and status included. On read,
        // getFieldInfoByConfigInfo overwrites id, type and status with the column values, so the
        // copies inside the JSON are never used.
        String valueJson = JSONObject.toJSONString(sysConfigFieldDo);
        SysConfigDO sysConfigDO = new SysConfigDO();
        sysConfigDO.setConfigType(sysConfigFieldDo.getType());
        sysConfigDO.setConfigValue(valueJson);

        // Times are stored in whole seconds, e.g. 1234567 ms becomes 1234.
        sysConfigDO.setCreateTime(System.currentTimeMillis()/1000);
        sysConfigDao.insertSysConfigInfo(sysConfigDO);
    }

    private void updateSysConfig(SysConfigFieldDO sysConfigFieldDo) throws Exception {
        // Only id, value and update time are set. The type column stays as it was, even if the
        // JSON now carries a different type.
        SysConfigDO sysConfigDO = new SysConfigDO();
        sysConfigDO.setId(sysConfigFieldDo.getId());
        String valueJson  = JSONObject.toJSONString(sysConfigFieldDo);
        sysConfigDO.setConfigValue(valueJson);

        sysConfigDO.setUpdateTime(System.currentTimeMillis()/1000);
        sysConfigDao.updateSysConfigInfoById(sysConfigDO);

        // Only the active config is cached; the row is re-read so the stored status decides.
        updateSysConfigCache(getConfigInfoById(sysConfigFieldDo.getId()));
    }

    @Override
    public PageResult<SysConfigFieldDO> getSysConfigInfo(Map<String, Object> params) throws Exception {
        // Both keys are required. MapUtils also accepts numeric strings such as "2".
        if(MapUtils.getInteger(params, "page") ==null || MapUtils.getInteger(params, "limit") ==null) {
            throw new ServiceException("请检查分页信息是否正确");
        }

        //查询列表数据
        PageHelper.startPage(MapUtils.getInteger(params, "page"), MapUtils.getInteger(params, "limit"), true);
        
        List<SysConfigDO> sysConfigInfo = sysConfigDao.getSysConfigInfo();
        PageInfo pageInfo = new PageInfo(sysConfigInfo);
        // count is the total across all pages. data can hold fewer items than the page size,
        // because getResult drops rows with a blank value.
        return PageResult.<SysConfigFieldDO>builder().code(0).count(pageInfo.getTotal()).data(getResult(sysConfigInfo)).build();
    }

    /**
     * Keeps row order and skips rows that yield null.
     */
    private List<SysConfigFieldDO> getResult(List<SysConfigDO> sysConfigInfoList) {
        List<SysConfigFieldDO> result = new ArrayList<>();
        sysConfigInfoList.forEach(info -> {
            SysConfigFieldDO fieldInfo = getFieldInfoByConfigInfo(info);
            if(!Objects.isNull(fieldInfo)) {
                result.add(fieldInfo);
            }
        });

        return result;
    }

    @Override
    public SysConfigFieldDO getConfigInfoById(Long id) throws Exception {
        SysConfigDO sysConfigDO = sysConfigDao.getSysConfigInfoById(id);

        return getFieldInfoByConfigInfo(sysConfigDO);
    }

    /**
     * Returns null for a missing row or a blank value. Otherwise it parses the JSON and then
     * applies the column values on top.
     */
    private SysConfigFieldDO getFieldInfoByConfigInfo(SysConfigDO sysConfigDO) {
        if(Objects.isNull(sysConfigDO)) {
            return null;
        }
        String value = sysConfigDO.getConfigValue();
        if(StringUtils.isBlank(value)) {
            return null;
        }
        SysConfigFieldDO sysConfigFieldDO = JSONObject.parseObject(value, SysConfigFieldDO.class);
        sysConfigFieldDO.setId(sysConfigDO.getId());
        sysConfigFieldDO.setType(sysConfigDO.getConfigType());
        sysConfigFieldDO.setStatus(sysConfigDO.getStatus());
        return sysConfigFieldDO;
    }

    @Override
    public void deleteConfigInfoById(Long id) throws Exception {
         // An unknown id is silently ignored.
         SysConfigFieldDO fieldDO = getConfigInfoById(id);
         if(Objects.isNull(fieldDO)) {
             return;
         }
         // If the active config is removed, the cached copy is dropped before the row is deleted.
         if(fieldDO.getStatus() == 1) {
             redisJedisUtil.del(15, "sys_config");
         }
         sysConfigDao.deleteSysConfigInfoById(id);
    }

    @Override
    public void updateSysConfigStatus(Map<String, Object> params) throws Exception {
        Long id = MapUtils.getLong(params, "id");
        Integer status = MapUtils.getInteger(params, "status");
        if(Objects.isNull(id) || Objects.isNull(status)) {
            throw new ServiceException("更新失败, 参数错误");
        }
        // The reset must run before the target row is set, or it would clear the row just enabled.
        // The row is then re-read so the cache gets its stored state.
        if(status == 1) {
            // 将其它的status改为0
            sysConfigDao.updateAllConfigStatusToNo();
            // 将该条status改为1
            sysConfigDao.updateSysConfigStatusById(id, status);
            // 更新redis缓存
            SysConfigFieldDO sysConfigFieldDO = getConfigInfoById(id);
            updateSysConfigCache(sysConfigFieldDO);
        } else {
            // Any status other than 1 lands here. The prior status is read before the update,
            // because only a row that was active has a cache entry to drop.
            SysConfigDO sysConfigDO = sysConfigDao.getSysConfigInfoById(id);
            // 将该条status改为传入的值
            sysConfigDao.updateSysConfigStatusById(id, status);

            // 该条原为启用时, 将redis缓存清除
            if(Objects.nonNull(sysConfigDO) && sysConfigDO.getStatus() == 1) {
                redisJedisUtil.del(15, "sys_config");
            }
        }
    }

    /**
     * Does nothing for a null object or status 0. Copying into the DTO limits what is serialized
     * to the DTO's properties.
     */
    private void updateSysConfigCache(SysConfigFieldDO fieldDO) throws Exception {
        if(Objects.isNull(fieldDO)) {
            return;
        }
        if(fieldDO.getStatus() == 0) {
            return ;
        }

        //更新Redis缓存中的数据
        SysConfigFieldDTO fieldDTO = new SysConfigFieldDTO();
        BeanUtils.copyProperties(fieldDO, fieldDTO);
        redisJedisUtil.setString("sys_config", JSONObject.toJSONString(fieldDTO), 15);

    }
}
