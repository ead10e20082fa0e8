/*
 * Plain holder for a purchase record: an order id, a product id and a time value, all set through
 * the constructor and changeable through setters.
 */
package com.zenlarel.hypervpn.core.models;

public class Subscription {
    private String orderId;
    private String productId;
    /**
     * SubscriptionActivity fills this from StoreTransaction.getPurchaseTime() when a purchase
     * completes.
     */
    private long time;

    public Subscription(String orderId, String productId, long time) {
        this.orderId = orderId;
        this.productId = productId;
        this.time = time;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getProductId() {
        return productId;
    }

    public long getTime() {
        return time;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setTime(long time) {
        this.time = time;
    }

}
