/*
 * Binds layout_contact_item, a contact row under a ConstraintLayout root with a checkbox, name and
 * number text, a circular image, two image buttons, a linear layout and a sync label. Both inflate
 * overloads inflate the layout and pass the root to bind, and bind can also wrap an existing tree.
 * bind looks up eight child ids in order, stops at the first missing one and throws with its
 * resource name. It fills main from the root itself, not from a lookup.
 */
package com.quabebex.datatransfer.copymydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.quabebex.datatransfer.copymydata.R;

public final class LayoutContactItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkboxContacts;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final TextView contactNumber;

  @NonNull
  public final CircularImageView imageView11;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Same object as rootView, exposed publicly under this name; bind sets both from the one root
   * reference.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ImageView moreBtn;

  @NonNull
  public final ImageView phoneDialer;

  @NonNull
  public final TextView syncTextview;

  /**
   * Private; only bind calls it, and only after every lookup has returned a non-null view.
   */
  private LayoutContactItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkboxContacts, @NonNull TextView contactName,
      @NonNull TextView contactNumber, @NonNull CircularImageView imageView11,
      @NonNull LinearLayout linearLayout, @NonNull ConstraintLayout main,
      @NonNull ImageView moreBtn, @NonNull ImageView phoneDialer,
      @NonNull TextView syncTextview) {
    this.rootView = rootView;
    this.checkboxContacts = checkboxContacts;
    this.contactName = contactName;
    this.contactNumber = contactNumber;
    this.imageView11 = imageView11;
    this.linearLayout = linearLayout;
    this.main = main;
    this.moreBtn = moreBtn;
    this.phoneDialer = phoneDialer;
    this.syncTextview = syncTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so parent only provides layout params, then calls addView itself
   * when attachToParent is true; that path needs a non-null parent.
   */
  @NonNull
  public static LayoutContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_contact_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContactItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.checkbox_contacts;
      CheckBox checkboxContacts = ViewBindings.findChildViewById(rootView, id);
      if (checkboxContacts == null) {
        break missingId;
      }

      id = R.id.contact_name;
      TextView contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.contact_number;
      TextView contactNumber = ViewBindings.findChildViewById(rootView, id);
      if (contactNumber == null) {
        break missingId;
      }

      id = R.id.imageView11;
      CircularImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // No lookup here, so id is left at R.id.linearLayout; a root that isn't a ConstraintLayout
      // throws ClassCastException at this cast, before the remaining three lookups run.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.more_btn;
      ImageView moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.phone_dialer;
      ImageView phoneDialer = ViewBindings.findChildViewById(rootView, id);
      if (phoneDialer == null) {
        break missingId;
      }

      id = R.id.sync_textview;
      TextView syncTextview = ViewBindings.findChildViewById(rootView, id);
      if (syncTextview == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; rootView and main are passed as the same
      // reference.
      return new LayoutContactItemBinding((ConstraintLayout) rootView, checkboxContacts,
          contactName, contactNumber, imageView11, linearLayout, main, moreBtn, phoneDialer,
          syncTextview);
    }
    // Example: if more_btn is absent, id holds R.id.more_btn at the break, and the message ends
    // with that id's full resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
