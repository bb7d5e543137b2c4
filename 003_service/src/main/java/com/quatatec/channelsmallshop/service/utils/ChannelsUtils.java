/*
 * Reads an HTTP request body as UTF-8 text and returns it as one string. A read failure is logged,
 * and whatever was read before it is returned, so an empty body and a failed read both give an
 * empty string.
 */
package com.quatatec.channelsmallshop.service.utils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChannelsUtils {

    private final static Logger log = LoggerFactory.getLogger(ChannelsUtils.class);
    /**
     * 获取input流中的数据json
     * @param request
     */
    public static String getInputStream(HttpServletRequest request) {
        StringBuffer sb = new StringBuffer();
        try {
            try (InputStream inputStream = request.getInputStream();){
                String s;
                // readLine strips line terminators and nothing puts them back, so a body sent as
                // the lines {"a": and 1} comes back as {"a":1}.
                try (BufferedReader in = new BufferedReader(new InputStreamReader(inputStream, "utf-8"))){
                    while ((s = in.readLine()) != null) {
                        sb.append(s);
                    }
                }
            }
        } catch (Exception e) {
            log.error("com.quatatec.channelsmallshop.service.utils.ChannelsUtils.getInputStream exception: {}",e);
        }
        return sb.toString();
    }

}
