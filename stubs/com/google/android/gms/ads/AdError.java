// Stand-in for Google Mobile Ads' AdError: what an ad call reports when it fails; here only a
// message, since the ad service cannot be had.
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
