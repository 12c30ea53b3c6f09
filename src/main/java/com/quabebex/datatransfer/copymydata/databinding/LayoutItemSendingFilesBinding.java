/*
 * Binds layout_item_sending_files, a file row under a LinearLayout root with a picture, name, size
 * and type text, an images container, a linear layout and a more button. Either inflate overload
 * inflates the layout and hands the root to bind, which also accepts a tree inflated elsewhere.
 * bind checks seven child ids in fixed order and throws, naming the first absent one, when any is
 * missing. textViewLinearLayout needs no lookup because it is the root itself.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabebex.datatransfer.copymydata.R;

public final class LayoutItemSendingFilesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout imagesBtn;

  @NonNull
  public final AppCompatImageView ivPictureAdapter;

  /**
   * Looked up by R.id.linear_layout as a child of the root, so it is a separate view from rootView
   * and textViewLinearLayout.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final AppCompatImageView moreBtn;

  /**
   * Same object as rootView and getRoot; bind sets it by casting the root.
   */
  @NonNull
  public final LinearLayout textViewLinearLayout;

  @NonNull
  public final TextView tvFileNameAdapter;

  @NonNull
  public final TextView tvFileSizeAdapter;

  @NonNull
  public final TextView tvFileType;

  /**
   * Private; bind is the sole caller and passes only views it has found.
   */
  private LayoutItemSendingFilesBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout imagesBtn, @NonNull AppCompatImageView ivPictureAdapter,
      @NonNull LinearLayout linearLayout, @NonNull AppCompatImageView moreBtn,
      @NonNull LinearLayout textViewLinearLayout, @NonNull TextView tvFileNameAdapter,
      @NonNull TextView tvFileSizeAdapter, @NonNull TextView tvFileType) {
    this.rootView = rootView;
    this.imagesBtn = imagesBtn;
    this.ivPictureAdapter = ivPictureAdapter;
    this.linearLayout = linearLayout;
    this.moreBtn = moreBtn;
    this.textViewLinearLayout = textViewLinearLayout;
    this.tvFileNameAdapter = tvFileNameAdapter;
    this.tvFileSizeAdapter = tvFileSizeAdapter;
    this.tvFileType = tvFileType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemSendingFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so parent is used only for layout params; when attachToParent is
   * true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static LayoutItemSendingFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_sending_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemSendingFilesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imagesBtn;
      ConstraintLayout imagesBtn = ViewBindings.findChildViewById(rootView, id);
      if (imagesBtn == null) {
        break missingId;
      }

      id = R.id.ivPictureAdapter;
      AppCompatImageView ivPictureAdapter = ViewBindings.findChildViewById(rootView, id);
      if (ivPictureAdapter == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.more_btn;
      AppCompatImageView moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      // No lookup, so id stays R.id.more_btn; a root that is not a LinearLayout throws
      // ClassCastException here before the three text lookups run.
      LinearLayout textViewLinearLayout = (LinearLayout) rootView;

      id = R.id.tvFileNameAdapter;
      TextView tvFileNameAdapter = ViewBindings.findChildViewById(rootView, id);
      if (tvFileNameAdapter == null) {
        break missingId;
      }

      id = R.id.tvFileSizeAdapter;
      TextView tvFileSizeAdapter = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSizeAdapter == null) {
        break missingId;
      }

      id = R.id.tvFileType;
      TextView tvFileType = ViewBindings.findChildViewById(rootView, id);
      if (tvFileType == null) {
        break missingId;
      }

      // Both rootView and textViewLinearLayout receive the same reference.
      return new LayoutItemSendingFilesBinding((LinearLayout) rootView, imagesBtn, ivPictureAdapter,
          linearLayout, moreBtn, textViewLinearLayout, tvFileNameAdapter, tvFileSizeAdapter,
          tvFileType);
    }
    // Example: if tvFileType is absent, the break happens at the last check with id equal to
    // R.id.tvFileType, and getResourceName turns it into the full name appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
