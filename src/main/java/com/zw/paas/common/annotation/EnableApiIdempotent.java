package com.zw.paas.common.annotation;

import com.zw.paas.common.idempotent.ApiIdempotentConfig;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.context.annotation.Import;

/**
 * 开启接口幂等: 带 Idempotency-Key 请求头的写请求只执行一次
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Import(ApiIdempotentConfig.class)
public @interface EnableApiIdempotent {
}
