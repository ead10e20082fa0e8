// Stand-in for the billing SDK's PurchaseState.
package com.revenuecat.purchases.models;

public enum PurchaseState {
    PURCHASED
}
