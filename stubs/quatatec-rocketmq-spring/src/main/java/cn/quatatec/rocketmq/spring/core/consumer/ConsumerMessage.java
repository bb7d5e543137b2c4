/*
 * Stand-in for ConsumerMessage of the maker's cn.quatatec.rocketmq.spring library, which no
 * registry serves: one received message with its decoded body.
 */
package cn.quatatec.rocketmq.spring.core.consumer;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class ConsumerMessage<T> {
    private T message;
}
