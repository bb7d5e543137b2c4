/*
 * Static client for WeChat open-platform and shop HTTP APIs, plus a parser for XML push messages.
 * Most calls fill a URL template from ChannelUrlConstants by replacing a placeholder such as
 * #ACCESS_TOKEN#, send a GET or JSON POST through HttpUtil, log the reply and map the JSON into a
 * VO. Success is judged by comparing the errcode field with SUCCESS_CODE, although the three token
 * and credential calls skip that check. On a non-zero code, most methods that check it return
 * null, while listOrderId returns an empty list. getWxaServiceMarketQrCode always returns an empty
 * string.
 */
package com.quatatec.channelsmallshop.service.utils;

import com.alibaba.fastjson.JSONObject;
import com.beust.jcommander.internal.Lists;
import com.quatatec.channelsmallshop.service.constants.ChannelUrlConstants;
import com.quatatec.channelsmallshop.service.vo.wechat.ApiAuthorizerTokenParamVO;
import com.quatatec.channelsmallshop.service.vo.wechat.ApiAuthorizerTokenResultVO;
import com.quatatec.channelsmallshop.service.vo.wechat.ApiComponentTokenParamVO;
import com.quatatec.channelsmallshop.service.vo.wechat.ApiComponentTokenResultVO;
import com.quatatec.channelsmallshop.service.vo.wechat.ApiGetAuthorizerInfoResultVO;
import com.quatatec.channelsmallshop.service.vo.wechat.GetAccessTokenResultVO;
import com.quatatec.channelsmallshop.service.vo.wechat.GetChannelsBasicsInfoResultVO;
import com.quatatec.channelsmallshop.service.vo.wechat.GetServiceBuyerExpireTimeResultVO;
import com.quatatec.channelsmallshop.service.vo.wechat.GetWxaServiceMarketQrCodeParamVO;
import com.quatatec.channelsmallshop.service.vo.wechat.OrderInfoQueryRequest;
import com.quatatec.channelsmallshop.service.vo.wechat.OrderListQueryRequest;
import com.quatatec.channelsmallshop.service.vo.wechat.OrderListQueryResponse;
import com.quatatec.channelsmallshop.service.vo.wechat.ProductInfoQueryRequest;
import com.quatatec.channelsmallshop.service.vo.wechat.ProductListQueryRequest;
import com.quatatec.channelsmallshop.service.vo.wechat.ProductListQueryResponse;
import com.quatatec.utils.jacksonutils.JacksonUtil;

import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.SAXException;

/**
 * 微信请求接口
 */
public class WechatTools {

    private static final Logger log = LoggerFactory.getLogger(WechatTools.class);

    /**
     * These are the field names and the success value read by every errcode check in this class.
     */
    public static String ERR_CODE = "errcode";
    public static String ERR_MSG = "errmsg";
    public static int SUCCESS_CODE = 0;

    /**
     * Flattens an XML message into a map from each direct child of the root to its trimmed text.
     * Deeper elements are not walked, and a child name that repeats keeps only its last value. A
     * parse failure is logged and an empty map is returned instead of an exception.
     */
    public static Map<String, String> getPostMap(String msg){
        Map<String, String> map = new HashMap<String, String>();
        Document document = null;
        try {
            SAXReader reader = new SAXReader();
            // 禁止DOCTYPE及外部实体，防止XXE
            reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            // setFeature can itself throw SAXException when the parser does not support a feature;
            // that is caught along with parse errors, leaving document null.
            document = reader.read(new StringReader(msg));
        } catch (DocumentException | SAXException e) {
            log.error("getPostMap parseText error :{}",e);
        }
        // document is null only after a caught failure, and in that case the empty map is
        // returned.
        if (document != null) {
            Element root = document.getRootElement();
            List<Element> listElement = root.elements();
            for (Element e : listElement) {
                map.put(e.getName(), e.getTextTrim());
            }
        }
        return map;
    }

    /**
     * Posts the component credentials and maps the reply straight onto the result VO without
     * checking errcode; only an IOException makes this method return null.
     */
    public static ApiComponentTokenResultVO apiComponentToken(ApiComponentTokenParamVO paramVO){
        String result = null;
        try {
            result = HttpUtil.post(ChannelUrlConstants.API_COMPONENT_TOKEN_URL,JacksonUtil.bean2Json(paramVO));
            // Only whether a reply arrived is logged, not its body, unlike the methods that log
            // the full result.
            log.info("apiComponentToken result received: {}",result != null);
            return JacksonUtil.json2Obj(result, ApiComponentTokenResultVO.class);
        } catch (IOException e) {
            log.info("apiComponentToken e: {}",e);
            return null;
        }
    }

    public static GetAccessTokenResultVO getAccessToken(String appId, String appSecret) {
        // String.replace throws NullPointerException for a null replacement, so appId and
        // appSecret must both be non-null.
        String url = ChannelUrlConstants.GET_TOKEN_URL
                .replace("#APPID#",appId).replace("#APPSECRET#",appSecret);
        String result = null;
        try {
            result = HttpUtil.get(url);
        } catch (IOException e) {
            log.info("getAccessToken exception: {}",e);
        }
        log.info("getAccessToken result received: {}",result != null);
        // This line is reached even after an IOException, in which case null is passed to
        // json2Obj.
        return JacksonUtil.json2Obj(result, GetAccessTokenResultVO.class);
    }

    /**
     * Sends the request and logs the reply, but the reply is never parsed and the return value is
     * an empty string whatever happens.
     */
    public static String getWxaServiceMarketQrCode(GetWxaServiceMarketQrCodeParamVO paramVO,String accessToken){
        String url = ChannelUrlConstants.GET_WXA_SERVICE_MARKET_QR_CODE.replace("#ACCESS_TOKEN#",accessToken);
        String result = null;
        try {
            result = HttpUtil.post(url, JacksonUtil.bean2Json(paramVO));
        } catch (IOException e) {
            log.info("getWxaServiceMarketQrCode exception: {}",e);
        }
        log.info("getWxaServiceMarketQrCode result: {}",result);
        return "";
    }

    /**
     *  获取小店商品id库
     * @param request
     * @param accessToken
     * @return
     */
    public static ProductListQueryResponse getProductIdListResponse(ProductListQueryRequest request, String accessToken) {
        log.info("WechatTools-getProductIdListResponse-request,request: {}", JSONObject.toJSONString(request));
        String url = ChannelUrlConstants.LIST_PRODUCT
                .replace("#ACCESS_TOKEN#", accessToken);
        try {
            String result = HttpUtil.post(url, JSONObject.toJSONString(request));
            JSONObject resultJson =  JSONObject.parseObject(result);
            log.info("WechatTools-getProductIdListResponse-resultJson: {}",resultJson);
            // getInteger returns an Integer that is unboxed for the != test. A reply without
            // errcode therefore throws NullPointerException, which the catch below turns into
            // null.
            if (resultJson.getInteger(ERR_CODE) != SUCCESS_CODE) {
                return null;
            }
            // The whole reply, errcode included, is mapped onto ProductListQueryResponse.
            return JSONUtil.json2Bean(resultJson,ProductListQueryResponse.class);
        } catch (Exception e) {
            log.info("WechatTools-getProductIdListResponse-error: {}", ExceptionUtils.getStackTrace(e));
            return null;
        }
    }

    /**
     *  获取商品信息
     * @param request
     * @param accessToken
     * @return
     */
    public static JSONObject getProductById(ProductInfoQueryRequest request, String accessToken){
        log.info("WechatTools-getProductById-request,request: {}", JSONObject.toJSONString(request));
        String url = ChannelUrlConstants.GET_PRODUCT
                .replace("#ACCESS_TOKEN#", accessToken);
        try {
            String result = HttpUtil.post(url, JSONObject.toJSONString(request));
            JSONObject resultJson =  JSONObject.parseObject(result);
            log.info("WechatTools-getProductById-resultJson: {}",resultJson);
            // The same unboxing rule applies here. On success the raw reply object is returned
            // with errcode still inside it, and picking out fields is left to the caller.
            if (resultJson.getInteger(ERR_CODE) != SUCCESS_CODE) {
                return null;
            }
            return resultJson;
        } catch (Exception e) {
            log.info("WechatTools-getProductById-error: {}", ExceptionUtils.getStackTrace(e));
            return null;
        }
    }


    /**
     *  获取小店订单id库
     * @param request
     * @param accessToken
     * @return
     */
    public static List<String> listOrderId(OrderListQueryRequest request, String accessToken) {
        log.info("WechatTools-listOrderId-request,request: {}", JSONObject.toJSONString(request));
        String url = ChannelUrlConstants.LIST_ORDER
                .replace("#ACCESS_TOKEN#", accessToken);
        try {
            String result = HttpUtil.post(url, JSONObject.toJSONString(request));
            JSONObject resultJson =  JSONObject.parseObject(result);
            log.info("WechatTools-listOrderId-resultJson: {}",resultJson);
            // Only a zero code takes this branch. A non-zero code, or a missing one (through the
            // caught NullPointerException from unboxing), falls through to the empty list.
            if (resultJson.getInteger(ERR_CODE) == SUCCESS_CODE) {
                OrderListQueryResponse response = JSONUtil.json2Bean(resultJson,OrderListQueryResponse.class);
                return response.getOrder_id_list();
            }
        } catch (Exception e) {
            log.info("WechatTools-listOrderId-error: {}", ExceptionUtils.getStackTrace(e));
        }
        // Every failure path ends here, so callers get an empty list rather than null and can
        // iterate without a null check.
        return Lists.newArrayList();
    }

    /**
     *  获取订单信息
     * @param request
     * @param accessToken
     * @return
     */
    public static JSONObject getOrderById(OrderInfoQueryRequest request, String accessToken){
        log.info("WechatTools-getOrderById-request,request: {}", JSONObject.toJSONString(request));
        String url = ChannelUrlConstants.GET_ORDER
                .replace("#ACCESS_TOKEN#", accessToken);
        try {
            String result = HttpUtil.post(url, JSONObject.toJSONString(request));
            JSONObject resultJson =  JSONObject.parseObject(result);
            log.info("WechatTools-getOrderById-resultJson: {}",resultJson);
            // On success the full reply JSON is returned; a non-zero or missing errcode, or any
            // exception, yields null.
            if (resultJson.getInteger(ERR_CODE) != SUCCESS_CODE) {
                return null;
            }
            return resultJson;
        } catch (Exception e) {
            log.info("WechatTools-getOrderById-error: {}", ExceptionUtils.getStackTrace(e));
            return null;
        }
    }

    public static GetServiceBuyerExpireTimeResultVO getServiceBuyerExpireTime(String serviceId,String appId,String accessToken) {
        String url = ChannelUrlConstants.GET_SERVICE_BUYER_URL
                .replace("#ACCESS_TOKEN#",accessToken);
        // The body is built from a map, so its JSON carries appid, service_id and buyer_type with
        // the value 1.
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("appid",appId);
        paramMap.put("service_id",serviceId);
        paramMap.put("buyer_type",1);
        String result = null;
        try {
            result = HttpUtil.post(url,JacksonUtil.bean2Json(paramMap));
        } catch (IOException e) {
            log.info("getServiceBuyerExpireTime exception: {}",e);
        }
        log.info("getServiceBuyerExpireTime result: {}",result);
        // After an IOException, result is null at this point and still goes into json2Map.
        Map<String, Object> stringObjectMap = JacksonUtil.json2Map(result);
        // Objects.equals compares boxed values, so success requires errcode to be parsed as an
        // Integer equal to 0. A missing errcode reads as null and leads to the null return.
        if (Objects.equals(stringObjectMap.get(ERR_CODE),SUCCESS_CODE)){
            // The nested buyer map is serialized back to JSON and read again, which turns it into
            // the result VO.
            return JacksonUtil.json2Obj(JacksonUtil.bean2Json(stringObjectMap.get("buyer")), GetServiceBuyerExpireTimeResultVO.class);
        }
        return null;
    }

    public static GetChannelsBasicsInfoResultVO getChannelsBasicsInfo(String accessToken) {
        String url = ChannelUrlConstants.GET_CHANNELS_BASICS_INFO_URL
                .replace("#ACCESS_TOKEN#",accessToken);
        String result = null;
        try {
            result = HttpUtil.get(url);
        } catch (IOException e) {
            log.info("getChannelsBasicsInfo exception: {}",e);
        }
        log.info("getChannelsBasicsInfo result: {}",result);
        // The same errcode test is applied, and on success the nested info object is round-tripped
        // through JSON into the VO.
        Map<String, Object> stringObjectMap = JacksonUtil.json2Map(result);
        if (Objects.equals(stringObjectMap.get(ERR_CODE),SUCCESS_CODE)){
            return JacksonUtil.json2Obj(JacksonUtil.bean2Json(stringObjectMap.get("info")), GetChannelsBasicsInfoResultVO.class);
        }
        return null;
    }

    public static String getOpenAccount(String accessToken) {
        String url = ChannelUrlConstants.GET_OPEN_ACCOUNT_URL
                .replace("#ACCESS_TOKEN#",accessToken);
        String result = null;
        try {
            // The POST carries a null body; only the token in the URL identifies the account.
            result = HttpUtil.post(url,null);
        } catch (IOException e) {
            log.info("getOpenAccount exception: {}",e);
        }
        log.info("getOpenAccount result: {}",result);
        Map<String, Object> stringObjectMap = JacksonUtil.json2Map(result);
        if (Objects.equals(stringObjectMap.get(ERR_CODE),SUCCESS_CODE)){
            // String.valueOf turns a missing open_appid into the text "null" rather than a null
            // reference, so a null check by callers cannot detect that case.
            return String.valueOf(stringObjectMap.get("open_appid"));
        }
        return null;
    }

    /**
     * Posts component_appid and authorizer_appid. On success it returns the authorization_info
     * sub-object mapped to the VO; otherwise it returns null.
     */
    public static ApiGetAuthorizerInfoResultVO apiGetAuthorizerInfo(String componentAppId,String authorizerAppId,String accessToken) {
        Map<String,String> paramMap = new HashMap<>();
        paramMap.put("component_appid",componentAppId);
        paramMap.put("authorizer_appid",authorizerAppId);
        String url = ChannelUrlConstants.API_GET_AUTHORIZER_INFO_URL
                .replace("#ACCESS_TOKEN#",accessToken);
        String result = null;
        try {
            result = HttpUtil.post(url,JacksonUtil.bean2Json(paramMap));
        } catch (IOException e) {
            log.info("apiGetAuthorizerInfo exception: {}",e);
        }
        log.info("apiGetAuthorizerInfo result: {}",result);
        Map<String, Object> stringObjectMap = JacksonUtil.json2Map(result);
        if (Objects.equals(stringObjectMap.get(ERR_CODE),SUCCESS_CODE)){
            return JacksonUtil.json2Obj(JacksonUtil.bean2Json(stringObjectMap.get("authorization_info")),
                    ApiGetAuthorizerInfoResultVO.class);
        }
        return null;
    }

    /**
     * Works like apiComponentToken without the errcode check, except that it continues after an
     * IOException and passes null to json2Obj.
     */
    public static ApiAuthorizerTokenResultVO apiAuthorizerToken(ApiAuthorizerTokenParamVO paramVO,String accessToken) {
        String url = ChannelUrlConstants.API_AUTHORIZER_TOKEN_URL
                .replace("#ACCESS_TOKEN#",accessToken);
        String result = null;
        try {
            result = HttpUtil.post(url,JacksonUtil.bean2Json(paramVO));
        } catch (IOException e) {
            log.info("apiAuthorizerToken exception: {}",e);
        }
        log.info("apiAuthorizerToken result received: {}",result != null);
        return JacksonUtil.json2Obj(result, ApiAuthorizerTokenResultVO.class);
    }
}
