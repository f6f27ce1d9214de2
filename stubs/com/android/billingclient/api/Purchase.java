// Stand-in for Play Billing's Purchase: an owned item (sku, state, token). Only test code makes
// one here (package-private constructor); the store itself never sells anything.
package com.android.billingclient.api;

import java.util.List;

public class Purchase {

    private final String skuType;
    private final String sku;
    private final String purchaseToken;
    private final int purchaseState;
    private final boolean acknowledged;

    /** Test-only: see BillingClient.ownedPurchasesForTests. */
    Purchase(String skuType, String sku, String purchaseToken, int purchaseState,
             boolean acknowledged) {
        this.skuType = skuType;
        this.sku = sku;
        this.purchaseToken = purchaseToken;
        this.purchaseState = purchaseState;
        this.acknowledged = acknowledged;
    }

    String getSkuType() {
        return skuType;
    }

    public String getSku() {
        return sku;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public static final class PurchaseState {
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;

        private PurchaseState() {
        }
    }

    public static class PurchasesResult {
        private final List<Purchase> purchasesList;

        PurchasesResult(List<Purchase> purchasesList) {
            this.purchasesList = purchasesList;
        }

        /** Null when the client is not connected. */
        public List<Purchase> getPurchasesList() {
            return purchasesList;
        }
    }
}
