// Stand-in for Google Mobile Ads' OnInitializationCompleteListener: told once MobileAds.initialize
// is done (here at once, with no adapters).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
