// Stand-in for the billing SDK's Offerings: the catalogue's offerings by identifier.
package com.revenuecat.purchases;

import java.util.Map;

public class Offerings {

    private final Map<String, Offering> all;

    public Offerings(Map<String, Offering> all) {
        this.all = all;
    }

    public Map<String, Offering> getAll() {
        return all;
    }

    public Offering get(String identifier) {
        return all.get(identifier);
    }
}
