/*
 * Boots the whole application on a random port and drives the /sys/config endpoints over HTTP. It
 * then checks the effects directly: rows through JdbcTemplate, the sys_config key in Redis
 * database 15 through its own Jedis connection, and captured log output. Each test starts from an
 * empty table and no cached key. TestRestTemplate returns error responses instead of throwing, so
 * tests can check 409 and 5xx bodies.
 */
package com.zw.paas;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.jdbc.core.JdbcTemplate;

import redis.clients.jedis.Jedis;

/**
 * Runs the whole service against MariaDB (database user_center_test) and Redis, as a client calls it.
 */
@ExtendWith(OutputCaptureExtension.class)
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT, properties = {
        "spring.datasource.url=jdbc:mysql://127.0.0.1:3306/user_center_test?createDatabaseIfNotExist=true",
        "eureka.client.enabled=false"})
class UserCenterAppTest {

    // Bound to the random port, so the relative paths built by send reach the running app.
    @Autowired
    private TestRestTemplate rest;
    // Uses the application's datasource, so tests can read the rows the endpoints wrote.
    @Autowired
    private JdbcTemplate jdbc;
    // Reads the same properties as RedisJedisUtil, so the test connects to the Redis the app uses.
    @Value("${spring.data.redis.host}")
    private String redisHost;
    @Value("${spring.data.redis.port}")
    private int redisPort;

    // Runs before every test, so counts, MAX(id) and cache checks see only that test's data;
    // idempotency keys in database 0 are left alone.
    @BeforeEach
    void clean() {
        jdbc.update("DELETE FROM sys_config");
        try (Jedis jedis = new Jedis(redisHost, redisPort)) {
            jedis.select(15);
            jedis.del("sys_config");
        }
    }

    // Returns null when no config is cached, which the disable and delete tests expect.
    private String cachedConfig() {
        try (Jedis jedis = new Jedis(redisHost, redisPort)) {
            jedis.select(15);
            return jedis.get("sys_config");
        }
    }

    // Keeps the body as a raw String so tests can parse it with fastjson or match its text.
    private ResponseEntity<String> send(HttpMethod method, String path, Object body, HttpHeaders headers) {
        return rest.exchange("/sys/config" + path, method, new HttpEntity<>(body, headers), String.class);
    }

    private ResponseEntity<String> send(HttpMethod method, String path, Object body) {
        return send(method, path, body, new HttpHeaders());
    }

    // Posts a type-1 config without id, which inserts a row, and returns the largest id as the new
    // row's id; the response is not checked.
    private long add(String mysqlHost) {
        send(HttpMethod.POST, "/addOrUpdate", Map.of("type", 1, "mysqlHost", mysqlHost));
        return jdbc.queryForObject("SELECT MAX(id) FROM sys_config", Long.class);
    }

    // The map keys are column names such as config_type; queryForMap throws if the id has no row.
    private Map<String, Object> row(long id) {
        return jdbc.queryForMap("SELECT * FROM sys_config WHERE id = ?", id);
    }

    @Test
    void addInsertsAndUpdateRewritesTheStoredJson() {
        long id = add("db1");
        long other = add("other");
        assertThat(row(id)).containsEntry("config_type", 1).containsEntry("status", 0);
        assertThat(JSONObject.parseObject((String) row(id).get("config_value")).getString("mysqlHost")).isEqualTo("db1");

        send(HttpMethod.PUT, "/status", Map.of("id", id, "status", 1));
        // Sending only id and mysqlHost rewrites the stored JSON of the enabled row and refreshes
        // the cache under the key mysql.host.
        send(HttpMethod.POST, "/addOrUpdate", Map.of("id", id, "mysqlHost", "db2"));
        assertThat((String) row(id).get("config_value")).contains("db2");
        assertThat(row(id).get("update_time")).isNotNull();
        assertThat(cachedConfig()).isEqualTo("{\"mysql.host\":\"db2\"}");

        // The cache follows the stored status, not the one in the body.
        send(HttpMethod.POST, "/addOrUpdate", Map.of("id", other, "status", 1, "mysqlHost", "db3"));
        // other was never enabled through /status, so the cache still holds the enabled row's
        // config.
        assertThat(cachedConfig()).isEqualTo("{\"mysql.host\":\"db2\"}");
    }

    @Test
    void listPagesAndRefusesMissingPaging() {
        add("db1");
        add("db2");
        // With two rows, page 2 of size 1 holds the second row added, while count stays the total
        // of 2.
        JSONObject page = JSONObject.parseObject(send(HttpMethod.GET, "/list?page=2&limit=1", null).getBody());
        assertThat(page.getIntValue("code")).isZero();
        assertThat(page.getLongValue("count")).isEqualTo(2);
        assertThat(page.getJSONArray("data")).hasSize(1);
        assertThat(page.getJSONArray("data").getJSONObject(0).getString("mysqlHost")).isEqualTo("db2");

        // Leaving out limit makes the endpoint fail with a 5xx whose body carries the paging
        // message.
        ResponseEntity<String> error = send(HttpMethod.GET, "/list?page=1", null);
        assertThat(error.getStatusCode().is5xxServerError()).isTrue();
        assertThat(error.getBody()).contains("请检查分页信息是否正确");
    }

    @Test
    void infoShowsOneConfig() {
        long id = add("db1");
        JSONObject info = JSONObject.parseObject(send(HttpMethod.GET, "/info?id=" + id, null).getBody());
        assertThat(info.getLongValue("id")).isEqualTo(id);
        assertThat(info.getIntValue("type")).isEqualTo(1);
        assertThat(info.getString("mysqlHost")).isEqualTo("db1");
    }

    @Test
    void enablingKeepsOneEnabledAndCachesIt() {
        long first = add("db1");
        long second = add("db2");
        send(HttpMethod.PUT, "/status", Map.of("id", first, "status", 1));
        send(HttpMethod.PUT, "/status", Map.of("id", second, "status", 1));
        // Disabling the first row leaves the second one enabled and cached.
        send(HttpMethod.PUT, "/status", Map.of("id", first, "status", 0));
        assertThat(row(first)).containsEntry("status", 0);
        assertThat(row(second)).containsEntry("status", 1);
        assertThat(cachedConfig()).isEqualTo("{\"mysql.host\":\"db2\"}");

        // With no row enabled, the cache key is removed, so cachedConfig returns null.
        send(HttpMethod.PUT, "/status", Map.of("id", second, "status", 0));
        assertThat(row(second)).containsEntry("status", 0);
        assertThat(cachedConfig()).isNull();
    }

    @Test
    void statusNeedsBothIdAndStatus() {
        long id = add("db1");
        send(HttpMethod.PUT, "/status", Map.of("id", id, "status", 1));

        // Each of these calls lacks one field; both replies carry the parameter error, and the row
        // keeps status 1.
        ResponseEntity<String> error = send(HttpMethod.PUT, "/status", Map.of("status", 1));
        assertThat(error.getBody()).contains("更新失败, 参数错误");
        assertThat(send(HttpMethod.PUT, "/status", Map.of("id", id)).getBody()).contains("更新失败, 参数错误");
        assertThat(row(id)).containsEntry("status", 1);
    }

    @Test
    void deletingTheEnabledConfigClearsTheCache() {
        long id = add("db1");
        send(HttpMethod.PUT, "/status", Map.of("id", id, "status", 1));
        send(HttpMethod.DELETE, "/delete?id=" + id, null);
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM sys_config", Integer.class)).isZero();
        assertThat(cachedConfig()).isNull();
    }

    @Test
    void logsEachAnnotatedCallUnderTheAppName(CapturedOutput output) {
        // A list call without paging fails, so the aspect writes its failed line with the
        // application name and the module in brackets.
        send(HttpMethod.GET, "/list", null);
        assertThat(output.getOut()).containsPattern("USER_CENTER \\[user-center\\] SysConfigController.getSysConfig.* failed");
    }

    @Test
    void aRepeatedIdempotencyKeyRunsOnce() {
        HttpHeaders headers = new HttpHeaders();
        // A random key keeps runs apart, since clean() does not remove keys kept in Redis database
        // 0 for 24 hours.
        headers.set("Idempotency-Key", UUID.randomUUID().toString());
        Map<String, Object> body = Map.of("type", 0);
        assertThat(send(HttpMethod.POST, "/addOrUpdate", body, headers).getStatusCode().value()).isEqualTo(200);
        ResponseEntity<String> repeat = send(HttpMethod.POST, "/addOrUpdate", body, headers);
        assertThat(repeat.getStatusCode().value()).isEqualTo(409);
        // The 409 body is the interceptor's Result JSON; the same body sent without the header
        // passes again, giving two rows.
        assertThat(repeat.getBody()).contains("\"code\":409");
        send(HttpMethod.POST, "/addOrUpdate", body);
        assertThat(jdbc.queryForList("SELECT id FROM sys_config", Long.class)).hasSize(2);
    }
}
