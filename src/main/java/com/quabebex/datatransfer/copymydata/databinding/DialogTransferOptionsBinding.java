/*
 * Binds the dialog_transfer_options layout: a RelativeLayout root holding a heading TextView, an
 * AppCompatImageView and two buttons, transferContactsBtn and transferOtherBtn. Both inflate
 * overloads create the tree and hand it to bind, which resolves the four children in a fixed order
 * and only then builds the instance; a tree built elsewhere can go straight to bind.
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

public final class DialogTransferOptionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView headingTxt;

  @NonNull
  public final AppCompatImageView heariImageview;

  @NonNull
  public final AppCompatButton transferContactsBtn;

  @NonNull
  public final AppCompatButton transferOtherBtn;

  private DialogTransferOptionsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView headingTxt, @NonNull AppCompatImageView heariImageview,
      @NonNull AppCompatButton transferContactsBtn, @NonNull AppCompatButton transferOtherBtn) {
    this.rootView = rootView;
    this.headingTxt = headingTxt;
    this.heariImageview = heariImageview;
    this.transferContactsBtn = transferContactsBtn;
    this.transferOtherBtn = transferOtherBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTransferOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTransferOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while still using parent for layout
    // parameters; the addView below attaches instead, so parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_transfer_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTransferOptionsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // id always holds the lookup in progress, so the code after the block can report it. If
    // transfer_contacts_btn is missing, the break happens with id set to
    // R.id.transfer_contacts_btn and transfer_other_btn is not checked.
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

      id = R.id.transfer_contacts_btn;
      AppCompatButton transferContactsBtn = ViewBindings.findChildViewById(rootView, id);
      if (transferContactsBtn == null) {
        break missingId;
      }

      id = R.id.transfer_other_btn;
      AppCompatButton transferOtherBtn = ViewBindings.findChildViewById(rootView, id);
      if (transferOtherBtn == null) {
        break missingId;
      }

      // The root itself is not looked up but cast; a root that is not a RelativeLayout throws
      // ClassCastException here, after all four children were found.
      return new DialogTransferOptionsBinding((RelativeLayout) rootView, headingTxt, heariImageview,
          transferContactsBtn, transferOtherBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
