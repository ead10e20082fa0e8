// Stand-in for the billing SDK's EntitlementInfo: one entitlement and the product that grants it.
package com.revenuecat.purchases;

import java.util.Date;

public class EntitlementInfo {

    private final String identifier;
    private final String productIdentifier;
    private final Date originalPurchaseDate;

    /**
     * RevenueCat's EntitlementInfo also holds active, expiry and renewal state; this one holds
     * just these three values.
     */
    public EntitlementInfo(String identifier, String productIdentifier, Date originalPurchaseDate) {
        this.identifier = identifier;
        this.productIdentifier = productIdentifier;
        this.originalPurchaseDate = originalPurchaseDate;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getProductIdentifier() {
        return productIdentifier;
    }

    public Date getOriginalPurchaseDate() {
        return originalPurchaseDate;
    }
}
