/*
 * Binds layout_home_screen, a LinearLayout root with a drawer button, two LinearLayout entries and
 * an included ad banner area. inflate inflates the layout and passes the root to bind, and bind
 * can also wrap a tree the caller already has. bind checks four ids in order and throws with the
 * name of the first absent one. It wraps the ad area in its own AdBannerBottomBinding before the
 * remaining lookups.
 */
package com.quabebex.datatransfer.copymydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabebex.datatransfer.copymydata.R;

public final class LayoutHomeScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the view with id adsLayout, built by AdBannerBottomBinding.bind inside this
   * class's bind.
   */
  @NonNull
  public final AdBannerBottomBinding adsLayout;

  @NonNull
  public final AppCompatImageView ivDrawerBtn;

  @NonNull
  public final LinearLayout transferOverCloud;

  @NonNull
  public final LinearLayout transferOverTcp;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private LayoutHomeScreenBinding(@NonNull LinearLayout rootView,
      @NonNull AdBannerBottomBinding adsLayout, @NonNull AppCompatImageView ivDrawerBtn,
      @NonNull LinearLayout transferOverCloud, @NonNull LinearLayout transferOverTcp) {
    this.rootView = rootView;
    this.adsLayout = adsLayout;
    this.ivDrawerBtn = ivDrawerBtn;
    this.transferOverCloud = transferOverCloud;
    this.transferOverTcp = transferOverTcp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so parent only lends layout params; attachToParent true needs a
   * non-null parent for addView.
   */
  @NonNull
  public static LayoutHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.adsLayout;
      // Found as a plain View, since its children are reached through the nested binding rather
      // than through a widget type.
      View adsLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsLayout == null) {
        break missingId;
      }
      // Runs only once the adsLayout view is found, and before the three later lookups.
      AdBannerBottomBinding binding_adsLayout = AdBannerBottomBinding.bind(adsLayout);

      id = R.id.iv_drawer_btn;
      AppCompatImageView ivDrawerBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawerBtn == null) {
        break missingId;
      }

      id = R.id.transfer_over_cloud;
      LinearLayout transferOverCloud = ViewBindings.findChildViewById(rootView, id);
      if (transferOverCloud == null) {
        break missingId;
      }

      id = R.id.transfer_over_tcp;
      LinearLayout transferOverTcp = ViewBindings.findChildViewById(rootView, id);
      if (transferOverTcp == null) {
        break missingId;
      }

      // Root cast to LinearLayout; a root of another type throws ClassCastException here, after
      // all lookups have passed.
      return new LayoutHomeScreenBinding((LinearLayout) rootView, binding_adsLayout, ivDrawerBtn,
          transferOverCloud, transferOverTcp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
