/*
 * Supplies controller parameters of the login-details type from the request's token header. The
 * header is passed to the JWT utility to recover a JSON payload, and that JSON is mapped onto the
 * login object. A missing or blank header ends the request with 401 Unauthorized before the
 * controller method runs. This resolver only acts once it is added to Spring MVC's argument
 * resolver list.
 */
package com.quatatec.channelsmallshop.service.config;

import com.quatatec.channelsmallshop.service.utils.JWTUtil;
import com.quatatec.channelsmallshop.service.vo.base.BackendLoginVO;
import com.quatatec.utils.jacksonutils.JacksonUtil;

import org.apache.commons.lang3.StringUtils;
import org.springframework.core.MethodParameter;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Component;
import org.springframework.web.bind.support.WebDataBinderFactory;
import org.springframework.web.context.request.NativeWebRequest;
import org.springframework.web.method.support.HandlerMethodArgumentResolver;
import org.springframework.web.method.support.ModelAndViewContainer;
import org.springframework.web.server.ResponseStatusException;

@Component
public class BackendLoginArgumentResolver implements HandlerMethodArgumentResolver {
    @Override
    public boolean supportsParameter(MethodParameter methodParameter) {
        // This is an exact class comparison, so subclasses of the login type are not handled here.
        return methodParameter.getParameterType() == BackendLoginVO.class;
    }

    @Override
    public Object resolveArgument(MethodParameter methodParameter, ModelAndViewContainer modelAndViewContainer, NativeWebRequest nativeWebRequest, WebDataBinderFactory webDataBinderFactory) throws Exception {
        String token = nativeWebRequest.getHeader("token");
        // Whitespace-only headers also count as missing.
        if (StringUtils.isNotBlank(token)) {
            String unsign = JWTUtil.unsign(token);
            return JacksonUtil.json2Obj(unsign, BackendLoginVO.class);
        } else {
            throw new ResponseStatusException(HttpStatus.UNAUTHORIZED, "token header missing");
        }
    }
}
