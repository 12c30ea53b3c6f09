/*
 * Holds typed references to the views of the contacts screen layout: toolbar, search field and
 * icons, select-all checkbox, list, empty-state panel and footer button. Both inflate methods
 * build the tree from R.layout.activity_contacts and hand its root to bind, which looks up each
 * required child by ID. bind either returns a fully filled instance or throws, naming the first ID
 * it could not find. All fields are final and set once in the private constructor, so a binding
 * never changes which views it points at.
 */
package com.quabebex.datatransfer.copymydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabebex.datatransfer.copymydata.R;

public final class ActivityContactsBinding implements ViewBinding {
  /**
   * Top view of the layout, exposed through getRoot; bind casts it to ConstraintLayout, so a
   * layout with a different root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton backupContactsBtn;

  @NonNull
  public final CheckBox checkboxSelectAll;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView filesRecycler;

  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final AppCompatImageView ivBackCloudDetails;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final AppCompatImageView ivSearchCancel;

  @NonNull
  public final LinearLayout notFound;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvFoundItemsSearch;

  @NonNull
  public final ConstraintLayout universalToolbar;

  @NonNull
  public final View view;

  /**
   * Stores each view as given; bind has already rejected any null lookup before calling this.
   */
  private ActivityContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton backupContactsBtn, @NonNull CheckBox checkboxSelectAll,
      @NonNull EditText etSearch, @NonNull RecyclerView filesRecycler,
      @NonNull RelativeLayout footer, @NonNull AppCompatImageView ivBackCloudDetails,
      @NonNull AppCompatImageView ivSearch, @NonNull AppCompatImageView ivSearchCancel,
      @NonNull LinearLayout notFound, @NonNull TextView titleText,
      @NonNull TextView tvFoundItemsSearch, @NonNull ConstraintLayout universalToolbar,
      @NonNull View view) {
    this.rootView = rootView;
    this.backupContactsBtn = backupContactsBtn;
    this.checkboxSelectAll = checkboxSelectAll;
    this.etSearch = etSearch;
    this.filesRecycler = filesRecycler;
    this.footer = footer;
    this.ivBackCloudDetails = ivBackCloudDetails;
    this.ivSearch = ivSearch;
    this.ivSearchCancel = ivSearchCancel;
    this.notFound = notFound;
    this.titleText = titleText;
    this.tvFoundItemsSearch = tvFoundItemsSearch;
    this.universalToolbar = universalToolbar;
    this.view = view;
  }

  /**
   * Returns the very root object bind received, so the whole screen can be attached through this
   * one reference.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes attachToRoot as false and adds the root by hand only when asked, so
   * the result is the binding and not the parent; attachToParent set to true needs a non-null
   * parent for addView.
   */
  @NonNull
  public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up thirteen children in a fixed order and stops at the first absent one, so a layout
   * missing several IDs reports only the earliest in this order.
   */
  @NonNull
  public static ActivityContactsBinding bind(@NonNull View rootView) {
    // Set before every lookup so that after a break it names exactly the view that came back null.
    int id;
    // Labeled block giving one exit for failure: a null lookup breaks past the return to the
    // shared error path, while success returns from inside.
    missingId: {
      id = R.id.backupContactsBtn;
      AppCompatButton backupContactsBtn = ViewBindings.findChildViewById(rootView, id);
      if (backupContactsBtn == null) {
        break missingId;
      }

      id = R.id.checkboxSelectAll;
      CheckBox checkboxSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSelectAll == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // Resource IDs keep the layout's spelling, files_recycler here for the field filesRecycler,
      // so renaming an ID in the layout means renaming it here too.
      id = R.id.files_recycler;
      RecyclerView filesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (filesRecycler == null) {
        break missingId;
      }

      id = R.id.footer;
      RelativeLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.iv_back_cloud_details;
      AppCompatImageView ivBackCloudDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivBackCloudDetails == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_search_cancel;
      AppCompatImageView ivSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchCancel == null) {
        break missingId;
      }

      id = R.id.not_found;
      LinearLayout notFound = ViewBindings.findChildViewById(rootView, id);
      if (notFound == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_found_items_search;
      TextView tvFoundItemsSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvFoundItemsSearch == null) {
        break missingId;
      }

      id = R.id.universal_toolbar;
      ConstraintLayout universalToolbar = ViewBindings.findChildViewById(rootView, id);
      if (universalToolbar == null) {
        break missingId;
      }

      // Typed as plain View, so any widget carrying this ID satisfies the lookup.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ActivityContactsBinding((ConstraintLayout) rootView, backupContactsBtn,
          checkboxSelectAll, etSearch, filesRecycler, footer, ivBackCloudDetails, ivSearch,
          ivSearchCancel, notFound, titleText, tvFoundItemsSearch, universalToolbar, view);
    }
    // Converts the failing integer ID to its resource name in the form package:id/entry, for
    // example ending in id/footer when R.id.footer was absent; this String is distinct from the
    // block label of the same name.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure comes out as NullPointerException with that name appended to the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
