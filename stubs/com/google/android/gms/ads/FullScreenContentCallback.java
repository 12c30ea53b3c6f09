// Stand-in for Google Mobile Ads' FullScreenContentCallback: the app overrides these to hear
// about a full-screen ad. No ad is ever shown here, so nothing calls them.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
