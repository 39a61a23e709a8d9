package com.zw.paas.common.web;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 返回结果: code 0 表示成功
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class Result {
    private Integer code;
    private String msg;

    public static Result succeed(String msg) {
        return new Result(0, msg);
    }
}
