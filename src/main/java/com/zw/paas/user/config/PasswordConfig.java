/*
 * Supplies the application's PasswordEncoder bean, so every component that injects PasswordEncoder
 * hashes and checks passwords with BCrypt.
 */
package com.zw.paas.user.config;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;
import org.springframework.security.crypto.password.PasswordEncoder;

@Configuration
public class PasswordConfig {

    @Bean
    public PasswordEncoder passwordEncoder(){
        // BCrypt salts each hash at random, so equal passwords give different hashes and must be
        // checked with matches, not string equality.
        return new BCryptPasswordEncoder();
    }

}
