// Stand-in for Play Billing's BillingClient: a store where nothing has been bought. It connects
// (OK), lists no purchases, describes any sku asked for (placeholder price), and every purchase
// flow ends unpaid (the listener hears USER_CANCELED with no purchases). Callbacks are posted on
// the main looper and dropped once endConnection() is called. Only test code can make it report
// a purchase, through the package-private ownedPurchasesForTests list.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BillingClient {

    /**
     * Test-only hook: purchases this store reports as owned (queryPurchases). Package-private;
     * nothing in the app writes it, so the app only ever sees an empty store.
     */
    static final List<Purchase> ownedPurchasesForTests = new CopyOnWriteArrayList<>();

    /** Price text of every offer: nothing can be paid for here. */
    static final String NO_PRICE = "\u2014";

    private final PurchasesUpdatedListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * The context is not used here.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * Setup always succeeds in this stub, and onBillingServiceDisconnected is never called.
     */
    public void startConnection(final BillingClientStateListener stateListener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
            }
        });
    }

    public void endConnection() {
        ready = false;
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Only SUBSCRIPTIONS is reported as supported here, and every other feature gets
     * FEATURE_NOT_SUPPORTED.
     */
    public BillingResult isFeatureSupported(String feature) {
        if (FeatureType.SUBSCRIPTIONS.equals(feature)) {
            return new BillingResult(BillingResponseCode.OK, "");
        }
        return new BillingResult(BillingResponseCode.FEATURE_NOT_SUPPORTED, feature);
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!ready) {
            // The result here carries no response code, so a caller can tell the disconnected case
            // only by the null list.
            return new Purchase.PurchasesResult(null);
        }
        List<Purchase> owned = new ArrayList<>();
        for (Purchase purchase : ownedPurchasesForTests) {
            if (purchase.getSkuType().equals(skuType)) {
                owned.add(purchase);
            }
        }
        return new Purchase.PurchasesResult(owned);
    }

    /**
     * Unlike Play Billing, this answers OK even before startConnection has finished or after
     * endConnection.
     */
    public void querySkuDetailsAsync(SkuDetailsParams params,
                                     final SkuDetailsResponseListener responseListener) {
        final List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.getSkusList()) {
            details.add(new SkuDetails(sku, NO_PRICE, params.getSkuType()));
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                responseListener.onSkuDetailsResponse(
                        new BillingResult(BillingResponseCode.OK, ""), details);
            }
        });
    }

    /** The flow "opens" (OK) and ends unpaid: the listener hears USER_CANCELED, no purchases. */
    public BillingResult launchBillingFlow(Activity activity, final BillingFlowParams params) {
        if (!ready) {
            return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "not connected");
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                String sku = params.getSkuDetails() == null ? null : params.getSkuDetails().getSku();
                listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED,
                        "Nothing can be bought here: " + sku), null);
            }
        });
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public void consumeAsync(final ConsumeParams params, final ConsumeResponseListener responseListener) {
        // No connection is needed here, and a token that is not in ownedPurchasesForTests gets
        // ITEM_NOT_OWNED.
        final BillingResult result = resultForToken(params.getPurchaseToken());
        handler.post(new Runnable() {
            @Override
            public void run() {
                responseListener.onConsumeResponse(result, params.getPurchaseToken());
            }
        });
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params,
                                    final AcknowledgePurchaseResponseListener responseListener) {
        final BillingResult result = resultForToken(params.getPurchaseToken());
        handler.post(new Runnable() {
            @Override
            public void run() {
                responseListener.onAcknowledgePurchaseResponse(result);
            }
        });
    }

    private static BillingResult resultForToken(String purchaseToken) {
        for (Purchase purchase : ownedPurchasesForTests) {
            if (purchase.getPurchaseToken().equals(purchaseToken)) {
                return new BillingResult(BillingResponseCode.OK, "");
            }
        }
        return new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "not owned");
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        /**
         * Does nothing here, whereas Play Billing's build() throws unless pending purchases were
         * enabled.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * A missing listener is not checked here, where Play Billing throws; a null one fails only
         * when a purchase flow posts its result.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public static final class BillingResponseCode {
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private SkuType() {
        }
    }

    public static final class FeatureType {
        public static final String SUBSCRIPTIONS = "subscriptions";

        private FeatureType() {
        }
    }
}
