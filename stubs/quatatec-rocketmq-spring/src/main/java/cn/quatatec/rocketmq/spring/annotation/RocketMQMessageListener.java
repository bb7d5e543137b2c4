/*
 * Stand-in for RocketMQMessageListener of the maker's cn.quatatec.rocketmq.spring library, which
 * no registry serves: marks a RocketMQListener as a Spring bean that consumes topic and tags.
 */
package cn.quatatec.rocketmq.spring.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.stereotype.Component;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Component
public @interface RocketMQMessageListener {
    String topic();

    String tags() default "*";
}
