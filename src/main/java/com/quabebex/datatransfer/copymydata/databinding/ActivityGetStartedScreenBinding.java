/*
 * Binds the get-started screen, a LinearLayout root holding a Lottie animation view and a start
 * button. inflate builds R.layout.activity_get_started_screen and passes the root to bind, which
 * finds both children by ID and returns the binding, or throws naming whichever ID was absent
 * first.
 */
package com.quabebex.datatransfer.copymydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.quabebex.datatransfer.copymydata.R;

public final class ActivityGetStartedScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final AppCompatTextView btnGetStarted;

  private ActivityGetStartedScreenBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animation, @NonNull AppCompatTextView btnGetStarted) {
    this.rootView = rootView;
    this.animation = animation;
    this.btnGetStarted = btnGetStarted;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGetStartedScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Adds the root to parent only when attachToParent is true, which then requires parent to be
   * non-null.
   */
  @NonNull
  public static ActivityGetStartedScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_get_started_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGetStartedScreenBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and leads to the exception built from the
    // current id.
    missingId: {
      id = R.id.animation;
      // The view under this ID must be a LottieAnimationView from the Lottie library to fill the
      // field.
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      // Looked up second, so it is reported only if the animation was found.
      id = R.id.btnGetStarted;
      AppCompatTextView btnGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (btnGetStarted == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a layout with another root type fails here with
      // ClassCastException.
      return new ActivityGetStartedScreenBinding((LinearLayout) rootView, animation, btnGetStarted);
    }
    // Resolves the numeric ID to its package:id/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
