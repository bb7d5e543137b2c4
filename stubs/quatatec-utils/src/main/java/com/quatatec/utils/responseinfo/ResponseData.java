/*
 * Stand-in for ResponseData of the maker's com.quatatec.utils library, which no registry serves:
 * the response envelope, code, message and data, that Jackson reads and writes.
 */
package com.quatatec.utils.responseinfo;

import lombok.Data;

@Data
public class ResponseData<T> {
    private Integer code;
    private String message;
    private T data;
}
