/*
 * Business exception for the channels shop service. Each constructor passes its arguments
 * unchanged to the matching BizException constructor and adds no fields or behaviour of its own.
 */
package com.quatatec.channelsmallshop.service.exception;

import com.quatatec.utils.exception.BizException;

import java.util.logging.Level;

public class ChannelsException extends BizException {
    public ChannelsException(int code, String message, String data, Level level) {
        super(code, message, data, level);
    }

    public ChannelsException(String message, Level level) {
        super(message, level);
    }

    public ChannelsException(String message, String data, Level level) {
        super(message, data, level);
    }

    public ChannelsException(String message) {
        super(message);
    }


}
