/*
 * Binds the drawer_layout view tree, whose LinearLayout root holds seven AppCompatImageViews, a
 * TextView and one plain View. inflate creates the tree and passes it to bind, and bind checks the
 * nine children in the order the fields are declared, throwing on the first absent one. The
 * constructor is therefore reached only with every child found, and the final public fields give
 * callers direct access to each child.
 */
package com.quabebex.datatransfer.copymydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabebex.datatransfer.copymydata.R;

public final class DrawerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView goPremiumButton;

  @NonNull
  public final AppCompatImageView ivExit;

  @NonNull
  public final AppCompatImageView ivMoreApps;

  @NonNull
  public final AppCompatImageView ivPrivacyPolicy;

  @NonNull
  public final AppCompatImageView ivRateUs;

  @NonNull
  public final AppCompatImageView ivReceivedFiles;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final TextView label;

  /**
   * Typed as View, so the lookup accepts a child of any widget type under R.id.view.
   */
  @NonNull
  public final View view;

  /**
   * Takes the root and nine children in field order, and bind passes them in the same order, so a
   * new child must be added here, as a field and in bind's lookup chain.
   */
  private DrawerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView goPremiumButton, @NonNull AppCompatImageView ivExit,
      @NonNull AppCompatImageView ivMoreApps, @NonNull AppCompatImageView ivPrivacyPolicy,
      @NonNull AppCompatImageView ivRateUs, @NonNull AppCompatImageView ivReceivedFiles,
      @NonNull AppCompatImageView ivShare, @NonNull TextView label, @NonNull View view) {
    this.rootView = rootView;
    this.goPremiumButton = goPremiumButton;
    this.ivExit = ivExit;
    this.ivMoreApps = ivMoreApps;
    this.ivPrivacyPolicy = ivPrivacyPolicy;
    this.ivRateUs = ivRateUs;
    this.ivReceivedFiles = ivReceivedFiles;
    this.ivShare = ivShare;
    this.label = label;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not left to the inflater: parent only supplies layout parameters, and the
    // addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.drawer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before each of the nine lookups. If, say, ivRateUs is missing, the break
    // leaves with id equal to R.id.ivRateUs; go_premium_button through ivPrivacyPolicy were
    // already found, and ivReceivedFiles, ivShare, label and view are skipped.
    missingId: {
      id = R.id.go_premium_button;
      AppCompatImageView goPremiumButton = ViewBindings.findChildViewById(rootView, id);
      if (goPremiumButton == null) {
        break missingId;
      }

      id = R.id.ivExit;
      AppCompatImageView ivExit = ViewBindings.findChildViewById(rootView, id);
      if (ivExit == null) {
        break missingId;
      }

      id = R.id.ivMoreApps;
      AppCompatImageView ivMoreApps = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreApps == null) {
        break missingId;
      }

      id = R.id.ivPrivacyPolicy;
      AppCompatImageView ivPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.ivRateUs;
      AppCompatImageView ivRateUs = ViewBindings.findChildViewById(rootView, id);
      if (ivRateUs == null) {
        break missingId;
      }

      id = R.id.ivReceivedFiles;
      AppCompatImageView ivReceivedFiles = ViewBindings.findChildViewById(rootView, id);
      if (ivReceivedFiles == null) {
        break missingId;
      }

      id = R.id.ivShare;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new DrawerLayoutBinding((LinearLayout) rootView, goPremiumButton, ivExit, ivMoreApps,
          ivPrivacyPolicy, ivRateUs, ivReceivedFiles, ivShare, label, view);
    }
    // getResourceName gives the package-qualified name of the missing id, which becomes the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
