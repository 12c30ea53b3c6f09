/*
 * Binds the fragment_images layout to typed fields: a checkbox row, a CheckBox, a footer, a
 * RecyclerView, the no_item layout and a TextView, plus the ConstraintLayout root. inflate creates
 * the view tree and passes it to bind, which looks up each id in turn. The first id it cannot find
 * aborts construction and ends in a NullPointerException that carries the resource name. A binding
 * that is returned therefore has every field set.
 */
package com.quabebex.datatransfer.copymydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabebex.datatransfer.copymydata.R;

public final class FragmentImagesBinding implements ViewBinding {
    /**
     * Returned by getRoot; its type depends on the cast in bind, so the layout's top element must
     * be a ConstraintLayout.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final LinearLayout checkboxLinearLayoutImages;

    @NonNull
    public final CheckBox checkboxText;

    @NonNull
    public final RelativeLayout footer;

    @NonNull
    public final RecyclerView galleryGridView;

    @NonNull
    public final LinearLayout noItem;

    @NonNull
    public final TextView tvSelectedfileImages;

    /**
     * Only bind calls this, after each argument has been confirmed non-null.
     */
    private FragmentImagesBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull LinearLayout checkboxLinearLayoutImages, @NonNull CheckBox checkboxText,
            @NonNull RelativeLayout footer, @NonNull RecyclerView galleryGridView,
            @NonNull LinearLayout noItem, @NonNull TextView tvSelectedfileImages) {
        this.rootView = rootView;
        this.checkboxLinearLayoutImages = checkboxLinearLayoutImages;
        this.checkboxText = checkboxText;
        this.footer = footer;
        this.galleryGridView = galleryGridView;
        this.noItem = noItem;
        this.tvSelectedfileImages = tvSelectedfileImages;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentImagesBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent with no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentImagesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so it returns the new view rather than the
        // parent; attaching, if requested, happens on the next lines.
        View root = inflater.inflate(R.layout.fragment_images, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true but no parent was given.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentImagesBinding bind(@NonNull View rootView) {
        // Holds whichever id is being looked up, so the error path can name the one that failed.
        int id;
        // A break from any check below leaves this block early; the return inside is reached only
        // after all six views are found.
        missingId: {
            id = R.id.checkboxLinearLayoutImages;
            LinearLayout checkboxLinearLayoutImages = ViewBindings.findChildViewById(rootView, id);
            if (checkboxLinearLayoutImages == null) {
                break missingId;
            }

            id = R.id.checkboxText;
            CheckBox checkboxText = ViewBindings.findChildViewById(rootView, id);
            if (checkboxText == null) {
                break missingId;
            }

            // The footer id is searched only under this rootView, so the same id in other layouts
            // does not interfere.
            id = R.id.footer;
            RelativeLayout footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            id = R.id.galleryGridView;
            RecyclerView galleryGridView = ViewBindings.findChildViewById(rootView, id);
            if (galleryGridView == null) {
                break missingId;
            }

            id = R.id.no_item;
            LinearLayout noItem = ViewBindings.findChildViewById(rootView, id);
            if (noItem == null) {
                break missingId;
            }

            id = R.id.tv_selectedfileImages;
            TextView tvSelectedfileImages = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedfileImages == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails this cast with ClassCastException even
            // though every lookup succeeded.
            return new FragmentImagesBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
                    checkboxLinearLayoutImages, checkboxText, footer, galleryGridView, noItem,
                    tvSelectedfileImages);
        }
        // Example: a layout without no_item leaves id at R.id.no_item, so the message names that
        // id as package:id/no_item.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
