// Stand-in for Google Mobile Ads' AdRequest: the ad service cannot be had here, so a request
// carries nothing; it only lets the app build one and hand it to a load call.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
