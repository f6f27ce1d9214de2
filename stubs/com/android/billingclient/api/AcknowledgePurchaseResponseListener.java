// Stand-in for Play Billing's AcknowledgePurchaseResponseListener: told how acknowledging a
// purchase ended.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
