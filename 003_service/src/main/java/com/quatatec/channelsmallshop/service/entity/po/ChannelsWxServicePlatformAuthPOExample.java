/*
 * Builds conditions on channels_wx_service_platform_auth rows by platform app id or valid flag.
 * Each one is appended to the single list in BaseExample.
 */
package com.quatatec.channelsmallshop.service.entity.po;

public class ChannelsWxServicePlatformAuthPOExample extends BaseExample {

    public Criteria createCriteria() {
        return new Criteria();
    }

    public class Criteria {
        public Criteria andPlatformAppIdEqualTo(String value) {
            addCriterion("platform_app_id =", value);
            return this;
        }

        public Criteria andValidEqualTo(Integer value) {
            addCriterion("valid =", value);
            return this;
        }
    }
}
