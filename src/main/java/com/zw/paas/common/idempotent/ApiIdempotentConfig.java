/*
 * Spring MVC configuration brought in by @EnableApiIdempotent. It receives the Redis helper by
 * constructor injection and passes it to an ApiIdempotentInterceptor registered with no path
 * patterns, so the check covers every request path.
 */
package com.zw.paas.common.idempotent;

import com.zw.paas.redis.jedis.util.RedisJedisUtil;

import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * 由 @EnableApiIdempotent 引入, 注册幂等拦截器
 */
public class ApiIdempotentConfig implements WebMvcConfigurer {

    private final RedisJedisUtil redisJedisUtil;

    public ApiIdempotentConfig(RedisJedisUtil redisJedisUtil) {
        this.redisJedisUtil = redisJedisUtil;
    }

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        registry.addInterceptor(new ApiIdempotentInterceptor(redisJedisUtil));
    }
}
