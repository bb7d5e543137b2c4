/*
 * Builds conditions on channels_component_authorizer_auth rows by authorizer app id, component app
 * id and valid flag.
 */
package com.quatatec.channelsmallshop.service.entity.po;

public class ChannelsComponentAuthorizerAuthPOExample extends BaseExample {

    public Criteria createCriteria() {
        return new Criteria();
    }

    /**
     * Each method returns this so that calls chain. Calling a method again adds a second condition
     * instead of replacing the first.
     */
    public class Criteria {
        public Criteria andAuthorizerAppIdEqualTo(String value) {
            addCriterion("authorizer_app_id =", value);
            return this;
        }

        public Criteria andComponentAppIdEqualTo(String value) {
            addCriterion("component_app_id =", value);
            return this;
        }

        public Criteria andValidEqualTo(Integer value) {
            addCriterion("valid =", value);
            return this;
        }
    }
}
