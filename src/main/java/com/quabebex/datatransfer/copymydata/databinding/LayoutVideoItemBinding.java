/*
 * Binds layout_video_item, a CardView root with an image, a checkbox and a relative layout, looked
 * up by the same child ids the images item binding uses. inflate inflates the layout and passes
 * the root to bind, and bind also works on an existing view. bind checks the three ids in order
 * and throws with the name of the first absent one. Otherwise it casts the root and returns the
 * instance.
 */
package com.quabebex.datatransfer.copymydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabebex.datatransfer.copymydata.R;

public final class LayoutVideoItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView bucketImage;

  @NonNull
  public final CheckBox imagecheckbox;

  @NonNull
  public final RelativeLayout parentRelativeLayout;

  /**
   * Only bind calls this, after all three lookups have returned views.
   */
  private LayoutVideoItemBinding(@NonNull CardView rootView, @NonNull ImageView bucketImage,
      @NonNull CheckBox imagecheckbox, @NonNull RelativeLayout parentRelativeLayout) {
    this.rootView = rootView;
    this.bucketImage = bucketImage;
    this.imagecheckbox = imagecheckbox;
    this.parentRelativeLayout = parentRelativeLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since addView is called on it otherwise.
   */
  @NonNull
  public static LayoutVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bucket_image;
      ImageView bucketImage = ViewBindings.findChildViewById(rootView, id);
      if (bucketImage == null) {
        break missingId;
      }

      id = R.id.imagecheckbox;
      CheckBox imagecheckbox = ViewBindings.findChildViewById(rootView, id);
      if (imagecheckbox == null) {
        break missingId;
      }

      id = R.id.parentRelativeLayout;
      RelativeLayout parentRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentRelativeLayout == null) {
        break missingId;
      }

      // The CardView cast follows the lookups, so a wrong root type raises ClassCastException, not
      // the missing-view message.
      return new LayoutVideoItemBinding((CardView) rootView, bucketImage, imagecheckbox,
          parentRelativeLayout);
    }
    // Example: with no bucket_image in the tree, the first check breaks with id equal to
    // R.id.bucket_image, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
