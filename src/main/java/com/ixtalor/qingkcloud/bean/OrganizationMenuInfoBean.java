package com.ixtalor.qingkcloud.bean;

/** One organization an order can go to. */
public class OrganizationMenuInfoBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
