/*
 * Exposes REST endpoints under /sys/config to list, add or update, fetch, delete and enable or
 * disable system configuration records. Each handler passes its input straight to
 * SysConfigService. It answers with the service's result or with a Result carrying a success
 * message, and wraps any exception it catches in ControllerException. Every handler carries
 * LogAnnotation for module user-center.
 */
package com.zw.paas.user.controller;

import com.zw.paas.annotation.LogAnnotation;
import com.zw.paas.common.exception.controller.ControllerException;
import com.zw.paas.common.web.PageResult;
import com.zw.paas.common.web.Result;
import com.zw.paas.user.model.SysConfigFieldDO;
import com.zw.paas.user.service.SysConfigService;

import io.swagger.annotations.ApiOperation;

import java.util.Map;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/sys/config")
public class SysConfigController {

    /**
     * Injected through the constructor and the only collaborator, so all data access and rules sit
     * behind the service.
     */
    private final SysConfigService sysConfigService;

    public SysConfigController(SysConfigService sysConfigService) {
        this.sysConfigService = sysConfigService;
    }

    /**
     * 获取配置列表
     */
    @GetMapping("/list")
    @LogAnnotation(module = "user-center")
    public PageResult<SysConfigFieldDO> getSysConfig(@RequestParam Map<String, Object> params) throws ControllerException {
        try {
            // Query parameters arrive as a map with one string value per name, so for ?a=1&a=2
            // only a=1 is kept; the service's PageResult is returned unchanged.
            return this.sysConfigService.getSysConfigInfo(params);
        } catch (Exception e) {
            // Any exception, checked or unchecked, is passed into ControllerException, so callers
            // of every handler see that one exception type.
            throw new ControllerException(e);
        }
    }

    /**
     * 新增或修改配置
     */
    @ApiOperation("删除菜单")
    @PostMapping("/addOrUpdate")
    @LogAnnotation(module = "user-center")
    public Result addSysConfig(@RequestBody SysConfigFieldDO configInfo) throws ControllerException {
        try {
            // The JSON body becomes one SysConfigFieldDO; whether it is inserted or updated is
            // left to the service.
            this.sysConfigService.addOrUpdateSysConfigInfo(configInfo);
            return Result.succeed("操作成功");
        } catch (Exception e) {
            throw new ControllerException(e);
        }
    }


    /**
     * 根据ID获取配置详情
     */
    @GetMapping("/info")
    @LogAnnotation(module = "user-center")
    public SysConfigFieldDO getConfigInfoById(Long id) throws ControllerException {
        try {
           // id is bound from the request parameter named id and is not required, so a request
           // without it reaches the service with null.
           return this.sysConfigService.getConfigInfoById(id);
        } catch (Exception e) {
            throw new ControllerException(e);
        }
    }

    /**
     * 根据ID删除配置详情
     */
    @DeleteMapping("/delete")
    @LogAnnotation(module = "user-center")
    public Result deleteSysConfig(Long id) throws ControllerException {
        try {
            this.sysConfigService.deleteConfigInfoById(id);
            return Result.succeed("操作成功");
        } catch (Exception e) {
            throw new ControllerException(e);
        }
    }

    /**
     * 实现配置的启用禁用功能
     */
    @PutMapping("/status")
    @LogAnnotation(module = "user-center")
    public Result updateConfigStatus(@RequestBody Map<String,Object> params) throws ControllerException {
        try {
            // The JSON body map is handed over as is; the service decides which keys it reads.
            this.sysConfigService.updateSysConfigStatus(params);
            return Result.succeed("操作成功");
        } catch (Exception e) {
            throw new ControllerException(e);
        }
    }
}
