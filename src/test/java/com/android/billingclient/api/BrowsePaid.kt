package com.android.billingclient.api

/** Test side of the billing stand-in: the store reports an owned "forever" purchase (a paid user). */
object BrowsePaid {
    fun forever() {
        BillingClient.ownedPurchasesForTests.add(
            Purchase(BillingClient.SkuType.INAPP, "forever", "browse-test", Purchase.PurchaseState.PURCHASED, true))
    }

    fun clear() = BillingClient.ownedPurchasesForTests.clear()
}
