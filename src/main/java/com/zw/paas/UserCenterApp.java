/*
 * Boots the user center as a Spring Boot application that registers with service discovery, turns
 * on logging under the name USER_CENTER and enables the API idempotency support; main only hands
 * its arguments to SpringApplication.run.
 */
package com.zw.paas;

import com.zw.paas.annotation.EnableLogging;
import com.zw.paas.common.annotation.EnableApiIdempotent;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.client.discovery.EnableDiscoveryClient;
import org.springframework.context.annotation.Configuration;

/**
 * 用户中心
 *
 */
@Configuration
@EnableLogging(name = "USER_CENTER")
@EnableDiscoveryClient
@SpringBootApplication
@EnableApiIdempotent
public class UserCenterApp {
    public static void main(String[] args) {
        SpringApplication.run(UserCenterApp.class, args);
    }

}
