/*
 * Spring bean wrapping one JedisPool built from spring.data.redis.host and port. Each operation
 * borrows a connection in try-with-resources, which returns it to the pool. It selects the
 * database first, so a database left selected on a pooled connection has no effect.
 */
package com.zw.paas.redis.jedis.util;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;
import redis.clients.jedis.params.SetParams;

/**
 * Redis 操作工具, 每次操作先选择给定的库
 */
@Component
public class RedisJedisUtil {

    private final JedisPool jedisPool;

    public RedisJedisUtil(@Value("${spring.data.redis.host}") String host,
                          @Value("${spring.data.redis.port}") int port) {
        this.jedisPool = new JedisPool(host, port);
    }

    /**
     * Takes dbIndex first, unlike the other methods.
     */
    public void del(int dbIndex, String key) {
        try (Jedis jedis = jedisPool.getResource()) {
            jedis.select(dbIndex);
            jedis.del(key);
        }
    }

    public void setString(String key, String value, int dbIndex) {
        try (Jedis jedis = jedisPool.getResource()) {
            jedis.select(dbIndex);
            jedis.set(key, value);
        }
    }

    /**
     * SET NX EX: 仅当 key 不存在时写入, 返回是否写入
     */
    public boolean setIfAbsent(String key, String value, int seconds, int dbIndex) {
        try (Jedis jedis = jedisPool.getResource()) {
            jedis.select(dbIndex);
            // With NX, Jedis returns null when the key already exists and OK when it was written.
            return jedis.set(key, value, SetParams.setParams().nx().ex(seconds)) != null;
        }
    }
}
