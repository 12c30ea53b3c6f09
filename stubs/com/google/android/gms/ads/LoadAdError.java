// Stand-in for Google Mobile Ads' LoadAdError: the error a failed ad load reports. With no ad
// service here, every load fails with one of these.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
