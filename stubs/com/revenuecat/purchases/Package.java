// Stand-in for the billing SDK's Package: one plan of an offering and its store product.
package com.revenuecat.purchases;

import com.revenuecat.purchases.models.StoreProduct;

public class Package {

    private StoreProduct product;

    public StoreProduct getProduct() {
        return product;
    }
}
