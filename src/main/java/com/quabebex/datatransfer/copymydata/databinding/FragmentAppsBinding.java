/*
 * Binds the fragment_apps layout, whose ConstraintLayout root holds a LinearLayout, a CheckBox,
 * two RelativeLayouts and a TextView. inflate builds the tree and passes it to bind, and bind
 * resolves the five children in field order before calling the private constructor, so each public
 * field is non-null. getRoot returns the ConstraintLayout itself.
 */
package com.quabebex.datatransfer.copymydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabebex.datatransfer.copymydata.R;

public final class FragmentAppsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout checkboxLinearLayoutApps;

  @NonNull
  public final CheckBox checkboxTextApps;

  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final TextView tvSelectedfileApps;

  /**
   * Stores the five children exactly as bind passes them; the root is kept private and reached
   * only through getRoot.
   */
  private FragmentAppsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout checkboxLinearLayoutApps, @NonNull CheckBox checkboxTextApps,
      @NonNull RelativeLayout footer, @NonNull RelativeLayout relativeLayout2,
      @NonNull TextView tvSelectedfileApps) {
    this.rootView = rootView;
    this.checkboxLinearLayoutApps = checkboxLinearLayoutApps;
    this.checkboxTextApps = checkboxTextApps;
    this.footer = footer;
    this.relativeLayout2 = relativeLayout2;
    this.tvSelectedfileApps = tvSelectedfileApps;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, though parent still supplies layout parameters.
    // When attaching is requested, the addView below does it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup so the first null result can be reported after the break.
    // Example: if checkboxLinearLayoutApps and checkboxTextApps exist but footer does not, id is
    // R.id.footer when the block is left, and relativeLayout2 and tv_selectedfileApps are not
    // searched.
    missingId: {
      id = R.id.checkboxLinearLayoutApps;
      LinearLayout checkboxLinearLayoutApps = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLinearLayoutApps == null) {
        break missingId;
      }

      id = R.id.checkboxTextApps;
      CheckBox checkboxTextApps = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTextApps == null) {
        break missingId;
      }

      id = R.id.footer;
      RelativeLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.tv_selectedfileApps;
      TextView tvSelectedfileApps = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedfileApps == null) {
        break missingId;
      }

      // The root is cast, not searched; a root that is not a ConstraintLayout throws
      // ClassCastException only after all five children were found.
      return new FragmentAppsBinding((ConstraintLayout) rootView, checkboxLinearLayoutApps,
          checkboxTextApps, footer, relativeLayout2, tvSelectedfileApps);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
