// Stand-in for Google Mobile Ads' AdView: the banner slot that layouts inflate. The ad service
// cannot be had here, so loading an ad leaves the slot empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
    }
}
