/*
 * Builds conditions on channels_wx_service_component rows, each appended through BaseExample as a
 * column, an operator and a value, by service id or valid flag.
 */
package com.quatatec.channelsmallshop.service.entity.po;

public class ChannelsWxServiceComponentPOExample extends BaseExample {

    public Criteria createCriteria() {
        return new Criteria();
    }

    public class Criteria {
        public Criteria andServiceIdEqualTo(String value) {
            addCriterion("service_id =", value);
            return this;
        }

        public Criteria andValidEqualTo(Integer value) {
            addCriterion("valid =", value);
            return this;
        }
    }
}
