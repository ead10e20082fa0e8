// Stand-in for the billing SDK's CustomerInfo: the user's active subscriptions and entitlements.
package com.revenuecat.purchases;

import java.util.Set;

public class CustomerInfo {

    private final Set<String> activeSubscriptions;
    private final EntitlementInfos entitlements;

    public CustomerInfo(Set<String> activeSubscriptions, EntitlementInfos entitlements) {
        this.activeSubscriptions = activeSubscriptions;
        this.entitlements = entitlements;
    }

    public Set<String> getActiveSubscriptions() {
        return activeSubscriptions;
    }

    public EntitlementInfos getEntitlements() {
        return entitlements;
    }
}
