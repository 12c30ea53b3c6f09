/*
 * Binds the feedback_dialog_box layout, a RelativeLayout root with a heading TextView, an
 * AppCompatImageView and two buttons, noBtn and yesBtn, using the same child ids that
 * DeleteAllFilesDialogBinding looks up. inflate builds the tree and hands it to bind, which finds
 * all four children before building an instance.
 */
package com.quabebex.datatransfer.copymydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabebex.datatransfer.copymydata.R;

public final class FeedbackDialogBoxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView headingTxt;

  @NonNull
  public final AppCompatImageView heariImageview;

  @NonNull
  public final AppCompatButton noBtn;

  @NonNull
  public final AppCompatButton yesBtn;

  /**
   * Private; only bind calls it, after each child lookup has succeeded.
   */
  private FeedbackDialogBoxBinding(@NonNull RelativeLayout rootView, @NonNull TextView headingTxt,
      @NonNull AppCompatImageView heariImageview, @NonNull AppCompatButton noBtn,
      @NonNull AppCompatButton yesBtn) {
    this.rootView = rootView;
    this.headingTxt = headingTxt;
    this.heariImageview = heariImageview;
    this.noBtn = noBtn;
    this.yesBtn = yesBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackDialogBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root keeps no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackDialogBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feedback_dialog_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackDialogBoxBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out with id set to that view's id. Example: if heading_txt is
    // found but heari_imageview is not, id is R.id.heari_imageview at the break and neither button
    // is looked up.
    missingId: {
      id = R.id.heading_txt;
      TextView headingTxt = ViewBindings.findChildViewById(rootView, id);
      if (headingTxt == null) {
        break missingId;
      }

      id = R.id.heari_imageview;
      AppCompatImageView heariImageview = ViewBindings.findChildViewById(rootView, id);
      if (heariImageview == null) {
        break missingId;
      }

      id = R.id.no_btn;
      AppCompatButton noBtn = ViewBindings.findChildViewById(rootView, id);
      if (noBtn == null) {
        break missingId;
      }

      id = R.id.yes_btn;
      AppCompatButton yesBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesBtn == null) {
        break missingId;
      }

      return new FeedbackDialogBoxBinding((RelativeLayout) rootView, headingTxt, heariImageview,
          noBtn, yesBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception reports a mismatch between the layout and this binding, not a null argument,
    // and its message names the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
