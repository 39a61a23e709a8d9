/*
 * Checked exception that carries only a message, for service-layer failures.
 */
package com.zw.paas.common.exception.service;

/**
 * 服务层异常
 */
public class ServiceException extends Exception {

    public ServiceException(String message) {
        super(message);
    }
}
