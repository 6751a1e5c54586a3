package com.ixtalor.qingkcloud.bean;

/** One order type: the name shown and the value sent. */
public class OrderTypeInfoBean {
    private String itemsName;
    private String itemsValue;

    public String getItemsName() {
        return itemsName;
    }

    public String getItemsValue() {
        return itemsValue;
    }

    @Override
    public String toString() {
        return itemsName;
    }
}
