/*
 * Hooks into Spring MVC configuration; its one effective change adds the login argument resolver,
 * so controller methods can declare the login-details type as a parameter. Most other callbacks
 * only log their own name at info level, which shows in the startup log when Spring invokes each
 * hook. They leave the registry or list untouched, so Spring's defaults apply. The two getters
 * return null, which tells Spring to keep its default validator and message codes resolver.
 */
package com.quatatec.channelsmallshop.service.config;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;
import org.springframework.format.FormatterRegistry;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.validation.MessageCodesResolver;
import org.springframework.validation.Validator;
import org.springframework.web.method.support.HandlerMethodArgumentResolver;
import org.springframework.web.method.support.HandlerMethodReturnValueHandler;
import org.springframework.web.servlet.HandlerExceptionResolver;
import org.springframework.web.servlet.config.annotation.AsyncSupportConfigurer;
import org.springframework.web.servlet.config.annotation.ContentNegotiationConfigurer;
import org.springframework.web.servlet.config.annotation.CorsRegistry;
import org.springframework.web.servlet.config.annotation.DefaultServletHandlerConfigurer;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.PathMatchConfigurer;
import org.springframework.web.servlet.config.annotation.ResourceHandlerRegistry;
import org.springframework.web.servlet.config.annotation.ViewControllerRegistry;
import org.springframework.web.servlet.config.annotation.ViewResolverRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

@Configuration
public class WebConfigurer implements WebMvcConfigurer {
    private static final Logger log = LoggerFactory.getLogger(WebConfigurer.class);

    /**
     * Set by injection before Spring calls the configurer callbacks, so it is available when
     * addArgumentResolvers runs.
     */
    @Autowired
    private BackendLoginArgumentResolver backendLoginArgumentResolver;

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        List<String> patterns = new ArrayList<>();
        patterns.add("/getLoginInfo");
    }

    @Override
    public void addResourceHandlers(ResourceHandlerRegistry registry) {
        log.info("addResourceHandlers");
    }

    @Override
    public void addCorsMappings(CorsRegistry corsRegistry) {
        log.info("addCorsMappings");
    }

    @Override
    public void addViewControllers(ViewControllerRegistry viewControllerRegistry) {
        log.info("addViewControllers");
    }

    @Override
    public void configureViewResolvers(ViewResolverRegistry viewResolverRegistry) {
        log.info("configureViewResolvers");
    }

    @Override
    public void addArgumentResolvers(List<HandlerMethodArgumentResolver> list) {
        log.info("addArgumentResolvers");
        // Spring MVC consults custom resolvers after its built-in ones, so this resolver only
        // receives parameters that no built-in resolver already claims.
        list.add(backendLoginArgumentResolver);
    }


    @Override
    public void addReturnValueHandlers(List<HandlerMethodReturnValueHandler> list) {
        log.info("addReturnValueHandlers");
    }

    @Override
    public void configureMessageConverters(List<HttpMessageConverter<?>> list) {
        // Leaving this list empty keeps Spring's default message converters. Adding any converter
        // here would replace those defaults rather than add to them.
        log.info("configureMessageConverters");
    }

    @Override
    public void extendMessageConverters(List<HttpMessageConverter<?>> list) {
        // Unlike configureMessageConverters, this hook receives the list after the defaults are in
        // place, so it is where converters would be added alongside them.
        log.info("extendMessageConverters");
    }

    @Override
    public void configureHandlerExceptionResolvers(List<HandlerExceptionResolver> list) {
        // As with converters, leaving this list empty lets Spring register its default exception
        // resolvers.
        log.info("configureHandlerExceptionResolvers");
    }

    @Override
    public void extendHandlerExceptionResolvers(List<HandlerExceptionResolver> list) {
        log.info("extendHandlerExceptionResolvers");
    }

    @Override
    public Validator getValidator() {
        // Returning null means no custom validator, so Spring falls back to its default one.
        return null;
    }

    @Override
    public MessageCodesResolver getMessageCodesResolver() {
        // Returning null keeps Spring's default message codes resolver.
        return null;
    }

    @Override
    public void configurePathMatch(PathMatchConfigurer pathMatchConfigurer) {
        log.info("configurePathMatch");
    }

    @Override
    public void configureContentNegotiation(ContentNegotiationConfigurer contentNegotiationConfigurer) {
        log.info("configureContentNegotiation");
    }

    @Override
    public void configureAsyncSupport(AsyncSupportConfigurer asyncSupportConfigurer) {
        log.info("configureAsyncSupport");
    }

    @Override
    public void configureDefaultServletHandling(DefaultServletHandlerConfigurer defaultServletHandlerConfigurer) {
        log.info("configureDefaultServletHandling");
    }

    @Override
    public void addFormatters(FormatterRegistry formatterRegistry) {
        log.info("addFormatters");
    }
}
