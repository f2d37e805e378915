package com.seldetra.core.android.base_ui.model;

/**
 * Carries one order summary as five strings: date, image, number, status and total. Nothing here
 * parses or formats them, so a total such as "12.50" is shown exactly as stored. Every getter
 * returns null until its setter runs.
 */
public class MyAccountOrder {
    private String orderDate;
    private String orderImage;
    private String orderNumber;
    private String orderStatus;
    private String orderTotal;

    public String getOrderDate() {
        return orderDate;
    }

    public String getOrderImage() {
        return orderImage;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderTotal() {
        return orderTotal;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public void setOrderImage(String orderImage) {
        this.orderImage = orderImage;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderTotal(String orderTotal) {
        this.orderTotal = orderTotal;
    }
}
