/*
 * Binds the delete_all_files_dialog layout: a RelativeLayout root with a heading TextView, an
 * AppCompatImageView and the no and yes buttons. inflate builds the view tree and passes it to
 * bind, and bind can also wrap a tree built elsewhere. Either way bind checks every child before
 * calling the constructor, so all four child fields are non-null in any instance.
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

public final class DeleteAllFilesDialogBinding implements ViewBinding {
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
   * Private so that bind, after its checks, is the only way to create an instance.
   */
  private DeleteAllFilesDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView headingTxt, @NonNull AppCompatImageView heariImageview,
      @NonNull AppCompatButton noBtn, @NonNull AppCompatButton yesBtn) {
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
  public static DeleteAllFilesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without parent layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteAllFilesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delete_all_files_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteAllFilesDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so when a break leaves the block it names the view that
    // was not found. Example: with heading_txt and heari_imageview present but no_btn absent, the
    // break fires with id equal to R.id.no_btn, and yes_btn is never looked up.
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

      return new DeleteAllFilesDialogBinding((RelativeLayout) rootView, headingTxt, heariImageview,
          noBtn, yesBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
