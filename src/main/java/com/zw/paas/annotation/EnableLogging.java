/*
 * Lets a configuration class switch on call logging: it imports LogAspect, which reads name from
 * this annotation and puts it at the front of each log line.
 */
package com.zw.paas.annotation;

import com.zw.paas.log.LogAspect;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.context.annotation.Import;

/**
 * 开启日志: 以 name 为名记录每个 @LogAnnotation 方法的调用
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Import(LogAspect.class)
public @interface EnableLogging {
    String name();
}
