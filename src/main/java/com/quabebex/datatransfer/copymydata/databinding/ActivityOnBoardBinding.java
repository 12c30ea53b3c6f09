/*
 * Binds the onboarding screen: a LinearLayout root and a next button. bind finds the button by ID
 * and uses the root itself as svSplash, so svSplash and getRoot refer to the same view; a missing
 * button ends in a NullPointerException naming its ID.
 */
package com.quabebex.datatransfer.copymydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabebex.datatransfer.copymydata.R;

public final class ActivityOnBoardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final LinearLayout svSplash;

  private ActivityOnBoardBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnNext,
      @NonNull LinearLayout svSplash) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.svSplash = svSplash;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches to parent only on request; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityOnBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_on_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnBoardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnNext;
      // The only lookup, so it is the only ID the error path can report.
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // svSplash is the root, cast directly instead of looked up; a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout svSplash = (LinearLayout) rootView;

      return new ActivityOnBoardBinding((LinearLayout) rootView, btnNext, svSplash);
    }
    // Turns R.id.btnNext into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
