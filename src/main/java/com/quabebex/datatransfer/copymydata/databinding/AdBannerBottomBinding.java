/*
 * Inflates or wraps the ad_banner_bottom layout and keeps typed references to its LinearLayout
 * root and the AdView inside it. Both inflate overloads end in bind, which finds the AdView before
 * any instance is built, so every constructed binding has all fields set.
 */
package com.quabebex.datatransfer.copymydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.quabebex.datatransfer.copymydata.R;

public final class AdBannerBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final LinearLayout adsLayout;

  private AdBannerBottomBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull LinearLayout adsLayout) {
    this.rootView = rootView;
    this.adView = adView;
    this.adsLayout = adsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdBannerBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdBannerBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout parameters; the addView
    // below does the attaching, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ad_banner_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdBannerBottomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }
      // adsLayout is not looked up: it is the root view cast again, so adsLayout and getRoot()
      // return the same LinearLayout.
      LinearLayout adsLayout = (LinearLayout) rootView;

      return new AdBannerBottomBinding((LinearLayout) rootView, adView, adsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
