// Stand-in for Google Mobile Ads' AdListener: an AdView's listener; here it only ever hears that
// the load failed.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
