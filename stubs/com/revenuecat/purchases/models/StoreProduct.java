// Stand-in for the billing SDK's StoreProduct: a plan's price, read from catalogue.json by Gson.
package com.revenuecat.purchases.models;

public class StoreProduct {

    private String price;
    private long priceAmountMicros;
    private String priceCurrencyCode;

    public String getPrice() {
        return price;
    }

    public long getPriceAmountMicros() {
        return priceAmountMicros;
    }

    public String getPriceCurrencyCode() {
        return priceCurrencyCode;
    }
}
