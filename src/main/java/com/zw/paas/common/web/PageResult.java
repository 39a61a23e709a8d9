package com.zw.paas.common.web;

import java.util.List;

import lombok.Builder;
import lombok.Data;

/**
 * 分页结果: code 0 表示成功, count 为总条数, data 为当前页数据
 */
@Data
@Builder
public class PageResult<T> {
    private Integer code;
    private Long count;
    private List<T> data;
}
