/*
 * Holds one order as Gson fills it from a reply's data. Every field is a string, read only through
 * its getter, and any field missing from the JSON stays null. The status is a code such as "1" to
 * "6", and the service times are strings such as "2027-03-05 09:30", the form getTimeDuration
 * joins.
 */
package com.ixtalor.qingkcloud.bean;

/** One order as the details screen shows it. */
public class CitizenOrderBean {
    private String customerImg;
    private String customerName;
    private String orderTime;
    private String orderType;
    private String orderContent;
    private String orderAddress;
    private String serviceBeginTime;
    private String serviceEndTime;
    private String orderStatus;

    public String getCustomerImg() {
        return customerImg;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOrderContent() {
        return orderContent;
    }

    public String getOrderAddress() {
        return orderAddress;
    }

    public String getServiceBeginTime() {
        return serviceBeginTime;
    }

    public String getServiceEndTime() {
        return serviceEndTime;
    }

    public String getOrderStatus() {
        return orderStatus;
    }
}
