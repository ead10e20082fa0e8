// Stand-in for the billing SDK's StoreTransaction: a completed store purchase (none happen here).
package com.revenuecat.purchases.models;

import java.util.List;

public class StoreTransaction {

    private final String orderId;
    private final List<String> skus;
    private final long purchaseTime;
    private final PurchaseState purchaseState;

    /**
     * RevenueCat's transaction also carries a purchase token and other data; only these four
     * values exist here.
     */
    public StoreTransaction(String orderId, List<String> skus, long purchaseTime, PurchaseState purchaseState) {
        this.orderId = orderId;
        this.skus = skus;
        this.purchaseTime = purchaseTime;
        this.purchaseState = purchaseState;
    }

    public PurchaseState getPurchaseState() {
        return purchaseState;
    }

    public String getOrderId() {
        return orderId;
    }

    public List<String> getSkus() {
        return skus;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }
}
