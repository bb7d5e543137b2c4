/*
 * Stand-in for BizException of the maker's com.quatatec.utils library, which no registry serves:
 * an unchecked business exception with a code, a data text and a log level.
 */
package com.quatatec.utils.exception;

import java.util.logging.Level;

import lombok.Getter;

@Getter
public class BizException extends RuntimeException {
    private final int code;
    private final String data;
    private final Level level;

    public BizException(int code, String message, String data, Level level) {
        super(message);
        this.code = code;
        this.data = data;
        this.level = level;
    }

    public BizException(String message, Level level) {
        this(500, message, null, level);
    }

    public BizException(String message, String data, Level level) {
        this(500, message, data, level);
    }

    public BizException(String message) {
        this(500, message, null, Level.WARNING);
    }
}
