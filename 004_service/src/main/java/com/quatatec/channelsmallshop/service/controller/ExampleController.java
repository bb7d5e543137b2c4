/*
 * Serves the ExampleFeign contract that FacadeExample calls through Feign. hello passes the
 * message to ExampleService and returns its answer unchanged.
 */
package com.quatatec.channelsmallshop.service.controller;

import com.quatatec.channelsmallshop.facade.ExampleFeign;
import com.quatatec.channelsmallshop.service.interfaces.ExampleService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

/**
 * ExampleFeign 的服务端
 */
@RestController
public class ExampleController implements ExampleFeign {

    @Autowired
    private ExampleService exampleService;

    @Override
    public String hello(String msg) {
        return exampleService.hello(msg);
    }
}
