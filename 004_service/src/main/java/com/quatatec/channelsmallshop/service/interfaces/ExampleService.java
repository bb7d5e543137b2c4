/*
 * Declares a single greeting operation that takes a message and returns text.
 */
package com.quatatec.channelsmallshop.service.interfaces;

public interface ExampleService {
    String hello(String msg);
}
