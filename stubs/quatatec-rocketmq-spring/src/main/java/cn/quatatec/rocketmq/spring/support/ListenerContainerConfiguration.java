/*
 * Stand-in for the listener container of the maker's cn.quatatec.rocketmq.spring library, which no
 * registry serves. Once the singletons exist, each @RocketMQMessageListener bean gets an Apache
 * RocketMQ push consumer of its own (group: the bean name) on rocketmq.name-server that decodes
 * the JSON body into the listener's type argument and hands it to onMessage.
 */
package cn.quatatec.rocketmq.spring.support;

import cn.quatatec.rocketmq.spring.annotation.RocketMQMessageListener;
import cn.quatatec.rocketmq.spring.core.consumer.ConsumerMessage;
import cn.quatatec.rocketmq.spring.core.consumer.RocketMQListener;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.rocketmq.client.consumer.DefaultMQPushConsumer;
import org.apache.rocketmq.client.consumer.listener.ConsumeConcurrentlyStatus;
import org.apache.rocketmq.client.consumer.listener.MessageListenerConcurrently;
import org.apache.rocketmq.client.exception.MQClientException;
import org.apache.rocketmq.common.message.MessageExt;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.SmartInitializingSingleton;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.ResolvableType;

@Configuration
public class ListenerContainerConfiguration implements SmartInitializingSingleton, DisposableBean {

    private static final Logger log = LoggerFactory.getLogger(ListenerContainerConfiguration.class);

    private final ObjectMapper objectMapper = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    private final List<DefaultMQPushConsumer> consumers = new ArrayList<>();
    private final ApplicationContext applicationContext;

    @Value("${rocketmq.name-server}")
    private String nameServer;

    public ListenerContainerConfiguration(ApplicationContext applicationContext) {
        this.applicationContext = applicationContext;
    }

    @Override
    public void afterSingletonsInstantiated() {
        Map<String, Object> listeners = applicationContext.getBeansWithAnnotation(RocketMQMessageListener.class);
        listeners.forEach((beanName, bean) -> {
            try {
                consumers.add(start(beanName, (RocketMQListener<?>) bean));
            } catch (MQClientException e) {
                throw new IllegalStateException("cannot start the consumer of " + beanName, e);
            }
        });
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private DefaultMQPushConsumer start(String beanName, RocketMQListener listener) throws MQClientException {
        RocketMQMessageListener annotation = applicationContext.findAnnotationOnBean(beanName, RocketMQMessageListener.class);
        JavaType bodyType = objectMapper.constructType(ResolvableType.forInstance(listener)
                .as(RocketMQListener.class).getGeneric(0).getType());
        DefaultMQPushConsumer consumer = new DefaultMQPushConsumer(beanName);
        consumer.setNamesrvAddr(nameServer);
        consumer.subscribe(annotation.topic(), annotation.tags());
        consumer.registerMessageListener((MessageListenerConcurrently) (messages, context) -> {
            for (MessageExt message : messages) {
                try {
                    Object body = objectMapper.readValue(message.getBody(), bodyType);
                    listener.onMessage(new ConsumerMessage(body));
                } catch (Exception e) {
                    log.warn("{} failed on message {}", beanName, message.getMsgId(), e);
                    return ConsumeConcurrentlyStatus.RECONSUME_LATER;
                }
            }
            return ConsumeConcurrentlyStatus.CONSUME_SUCCESS;
        });
        try {
            consumer.start();
        } catch (MQClientException | RuntimeException e) {
            // a half-started client keeps the JVM alive after the failed start
            consumer.shutdown();
            throw e;
        }
        log.info("{} subscribed to {} with tags {} on {}", beanName, annotation.topic(), annotation.tags(), nameServer);
        return consumer;
    }

    @Override
    public void destroy() {
        consumers.forEach(DefaultMQPushConsumer::shutdown);
    }
}
