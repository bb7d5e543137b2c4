/*
 * Stand-in for RocketMQListener of the maker's cn.quatatec.rocketmq.spring library, which no
 * registry serves: receives each message body decoded into T.
 */
package cn.quatatec.rocketmq.spring.core.consumer;

public interface RocketMQListener<T> {
    void onMessage(ConsumerMessage<T> consumerMessage);
}
