package com.gallaren.sekeh.transaction.serviceModel.filterModel;

import java.io.Serializable;
import java.util.List;

/**
 * One filter of the transaction history (the transaction types or the statuses): the value it
 * filters on and its check items. An empty condition has neither and filters nothing.
 */
public class FilterCondition implements Serializable {

    private String value;
    private List<FilterItem> items;

    public FilterCondition() {
    }

    public FilterCondition(String value, List<FilterItem> items) {
        this.value = value;
        this.items = items;
    }

    public String getValue() {
        return value;
    }

    public List<FilterItem> getItems() {
        return items;
    }
}
