/*
 * Response body of code and message; succeed(msg) gives code 0, and the interceptor writes 409.
 */
package com.zw.paas.common.web;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 返回结果: code 0 表示成功
 */
@Data
@AllArgsConstructor
public class Result {
    private Integer code;
    private String msg;

    public static Result succeed(String msg) {
        return new Result(0, msg);
    }
}
