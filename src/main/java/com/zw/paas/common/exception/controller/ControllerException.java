/*
 * Wraps a service-layer exception, reusing its message and keeping it as the cause.
 */
package com.zw.paas.common.exception.controller;

/**
 * 控制层异常, 包装服务层抛出的异常
 */
public class ControllerException extends Exception {

    public ControllerException(Exception cause) {
        super(cause.getMessage(), cause);
    }
}
