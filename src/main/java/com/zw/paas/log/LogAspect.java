/*
 * Around advice for each bean method carrying @LogAnnotation. It logs the call and its arguments
 * at info level, then runs it. On any Throwable it logs an error with the stack trace and
 * rethrows. The name prefix comes from @EnableLogging on the importing class.
 */
package com.zw.paas.log;

import com.zw.paas.annotation.EnableLogging;
import com.zw.paas.annotation.LogAnnotation;

import java.util.Arrays;

import lombok.extern.slf4j.Slf4j;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.springframework.context.annotation.ImportAware;
import org.springframework.core.type.AnnotationMetadata;

/**
 * 由 @EnableLogging 引入: 以其 name 记录每个 @LogAnnotation 方法的调用及其异常
 */
@Slf4j
@Aspect
public class LogAspect implements ImportAware {

    private String name;

    @Override
    public void setImportMetadata(AnnotationMetadata importMetadata) {
        // Spring calls this with the importing class's metadata, so name is set before any advised
        // call.
        this.name = (String) importMetadata.getAnnotationAttributes(EnableLogging.class.getName()).get("name");
    }

    @Around("@annotation(logAnnotation)")
    public Object log(ProceedingJoinPoint joinPoint, LogAnnotation logAnnotation) throws Throwable {
        String method = joinPoint.getSignature().toShortString();
        log.info("{} [{}] {} args={}", name, logAnnotation.module(), method, Arrays.toString(joinPoint.getArgs()));
        try {
            return joinPoint.proceed();
        } catch (Throwable e) {
            // The exception comes after the three placeholders, so SLF4J prints it as a stack
            // trace; successful returns are not logged.
            log.error("{} [{}] {} failed", name, logAnnotation.module(), method, e);
            throw e;
        }
    }
}
