/*
 * Wraps an inflated scan_qr_layout, whose root is the only view it holds. The one-argument inflate
 * forwards to the three-argument form with no parent. That form inflates the layout, attaches it
 * only when asked, and hands the view to bind, which casts it and stores it for getRoot.
 */
package com.quabebex.datatransfer.copymydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quabebex.datatransfer.copymydata.R;

/**
 * View binding for the scan_qr_layout layout. The layout's root is a LinearLayout, and no child
 * view is bound.
 */
public final class ScanQrLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ScanQrLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanQrLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanQrLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps the returned view the layout's own root;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.scan_qr_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanQrLayoutBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException for any view that is not a LinearLayout.
    return new ScanQrLayoutBinding((LinearLayout) rootView);
  }
}
