/*
 * Wraps the layout_bucket_images view tree: a CardView root with a checkbox, a thumbnail image, a
 * relative layout and a title, each held in a final field so callers skip repeated lookups.
 * Callers start at either inflate overload, which inflates the layout and hands the root to bind,
 * or call bind directly on a tree they already have. bind resolves the four child ids in a fixed
 * order. It builds the object only when every lookup succeeds, and otherwise throws naming the
 * first absent id.
 */
package com.quabebex.datatransfer.copymydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabebex.datatransfer.copymydata.R;

public final class LayoutBucketImagesBinding implements ViewBinding {
  /**
   * Root card returned by getRoot; bind gets it by casting the view it is given, so that view must
   * be a CardView or bind throws ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox checkboxItem;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final RelativeLayout parentRelativeLayout;

  @NonNull
  public final TextView title;

  /**
   * Private so instances come only from bind, which has already checked that every child argument
   * is non-null.
   */
  private LayoutBucketImagesBinding(@NonNull CardView rootView,
      @NonNull CheckBox checkboxItem, @NonNull ImageView ivThumb,
      @NonNull RelativeLayout parentRelativeLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.checkboxItem = checkboxItem;
    this.ivThumb = ivThumb;
    this.parentRelativeLayout = parentRelativeLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBucketImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so parent only supplies layout params, then calls addView itself
   * when asked; attachToParent true with a null parent fails at that addView call.
   */
  @NonNull
  public static LayoutBucketImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bucket_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBucketImagesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.checkboxItem;
      CheckBox checkboxItem = ViewBindings.findChildViewById(rootView, id);
      if (checkboxItem == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.parentRelativeLayout;
      RelativeLayout parentRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentRelativeLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view; the CardView cast comes after them, so a
      // wrong root type fails here rather than with the missing-view message.
      return new LayoutBucketImagesBinding((CardView) rootView, checkboxItem, ivThumb,
          parentRelativeLayout, title);
    }
    // id still holds the last id tried, and getResourceName turns it into the full resource name
    // used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
