package com.zw.paas.user.model;

import lombok.Data;

/**
 * sys_config 表的一行; configValue 为整个 SysConfigFieldDO 的 JSON, 时间单位为秒
 */
@Data
public class SysConfigDO {
    private Long id;
    private Integer configType;
    private String configValue;
    private Integer status;
    private Long createTime;
    private Long updateTime;
}
