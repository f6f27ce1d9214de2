// Stand-in for Play Billing's SkuDetails: an offer (sku id, price text, type) as this store
// describes it; nothing can be paid for here, so the price text is a placeholder.
package com.android.billingclient.api;

public class SkuDetails {

    private final String sku;
    private final String price;
    private final String type;

    SkuDetails(String sku, String price, String type) {
        this.sku = sku;
        this.price = price;
        this.type = type;
    }

    public String getSku() {
        return sku;
    }

    public String getPrice() {
        return price;
    }

    public String getType() {
        return type;
    }
}
