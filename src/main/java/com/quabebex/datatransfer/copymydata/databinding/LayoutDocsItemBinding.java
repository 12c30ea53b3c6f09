/*
 * Binds layout_docs_item, a document row under a ConstraintLayout root with name and size text, a
 * checkbox, an image and a linear layout. Either inflate overload inflates the layout and
 * delegates to bind, which also works on a tree inflated elsewhere. bind resolves five child ids
 * in sequence and breaks out at the first one not found, throwing an exception that names it. It
 * fills main by casting the root.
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

import com.quabebex.datatransfer.copymydata.R;

public final class LayoutDocsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView docName;

  @NonNull
  public final TextView docSize;

  @NonNull
  public final CheckBox fileCheck;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Refers to the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private LayoutDocsItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView docName,
      @NonNull TextView docSize, @NonNull CheckBox fileCheck, @NonNull ImageView imageView11,
      @NonNull LinearLayout linearLayout, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.docName = docName;
    this.docSize = docSize;
    this.fileCheck = fileCheck;
    this.imageView11 = imageView11;
    this.linearLayout = linearLayout;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDocsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is called on it directly; the
   * inflater itself is never asked to attach.
   */
  @NonNull
  public static LayoutDocsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_docs_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDocsItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.doc_name;
      TextView docName = ViewBindings.findChildViewById(rootView, id);
      if (docName == null) {
        break missingId;
      }

      id = R.id.doc_size;
      TextView docSize = ViewBindings.findChildViewById(rootView, id);
      if (docSize == null) {
        break missingId;
      }

      id = R.id.file_check;
      CheckBox fileCheck = ViewBindings.findChildViewById(rootView, id);
      if (fileCheck == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // Cast happens only after all five lookups succeed, so a root of the wrong type throws
      // ClassCastException rather than the missing-view exception.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new LayoutDocsItemBinding((ConstraintLayout) rootView, docName, docSize, fileCheck,
          imageView11, linearLayout, main);
    }
    // Reached only by a break, with id set to the first lookup that returned null; getResourceName
    // turns it into the readable name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
