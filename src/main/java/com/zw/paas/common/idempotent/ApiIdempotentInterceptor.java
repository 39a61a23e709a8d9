/*
 * Runs before each handler and lets a write request through only the first time its
 * Idempotency-Key is seen. The key is written to Redis with SET NX and a 24-hour expiry, and a
 * repeat within that window gets a 409 JSON Result instead of reaching the controller.
 */
package com.zw.paas.common.idempotent;

import com.alibaba.fastjson.JSONObject;
import com.zw.paas.common.web.Result;
import com.zw.paas.redis.jedis.util.RedisJedisUtil;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.web.servlet.HandlerInterceptor;

/**
 * 写请求 (POST, PUT, DELETE) 带 Idempotency-Key 时, 该 key 在有效期内只放行一次, 重复的请求返回 409
 */
public class ApiIdempotentInterceptor implements HandlerInterceptor {

    private static final Set<String> WRITE_METHODS = Set.of("POST", "PUT", "DELETE");
    private static final String HEADER = "Idempotency-Key";
    /**
     * 24 * 60 * 60 = 86400 seconds, the window in which a repeated key is refused.
     */
    private static final int EXPIRE_SECONDS = 24 * 60 * 60;
    private static final int DB_INDEX = 0;

    private final RedisJedisUtil redisJedisUtil;

    public ApiIdempotentInterceptor(RedisJedisUtil redisJedisUtil) {
        this.redisJedisUtil = redisJedisUtil;
    }

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
        String key = request.getHeader(HEADER);
        // The || chain short-circuits, so Redis is only contacted for a POST, PUT or DELETE with a
        // non-blank key, and setIfAbsent returns true only for the request that created the entry.
        if (!WRITE_METHODS.contains(request.getMethod()) || StringUtils.isBlank(key)
                || redisJedisUtil.setIfAbsent("idempotent:" + key, "1", EXPIRE_SECONDS, DB_INDEX)) {
            return true;
        }
        // Returning false stops the chain, so the body written here is the whole response.
        response.setStatus(HttpStatus.CONFLICT.value());
        response.setContentType(MediaType.APPLICATION_JSON_VALUE);
        response.setCharacterEncoding("UTF-8");
        response.getWriter().write(JSONObject.toJSONString(new Result(HttpStatus.CONFLICT.value(), "重复请求")));
        return false;
    }
}
