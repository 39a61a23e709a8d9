/*
 * Lombok-generated data holder for a permission: id, permission string and name.
 */
package com.zw.paas.common.model;

import lombok.Data;

/**
 * 系统权限
 */
@Data
public class SysPermission {
    private Long id;
    private String permission;
    private String name;
}
