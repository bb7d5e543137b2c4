package com.quatatec.channelsmallshop.service.entity.po;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * Conditions of an XxxPOExample, joined by and in mapper/CommonMapper.xml: each a column with its
 * operator, and a value passed as a parameter.
 */
public abstract class BaseExample {

    private final List<Criterion> criteria = new ArrayList<>();

    public List<Criterion> getCriteria() {
        return criteria;
    }

    protected void addCriterion(String condition, Object value) {
        criteria.add(new Criterion(condition, value));
    }

    @Data
    @AllArgsConstructor
    public static class Criterion {
        private String condition;
        private Object value;
    }
}
