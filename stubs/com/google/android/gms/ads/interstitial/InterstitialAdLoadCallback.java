// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback: the app overrides these to hear how
// an interstitial load ended. Here every load ends in onAdFailedToLoad.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
