/*
 * Holds typed references to six views of the fragment_videos layout and to its ConstraintLayout
 * root. inflate builds the tree and then calls bind. bind searches the tree for each required id
 * in a fixed order and builds the binding only when all of them are present. Otherwise it throws,
 * naming the first absent id, so callers never receive a binding with a null field.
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

public final class FragmentVideosBinding implements ViewBinding {
    /**
     * Exposed through getRoot; bind casts the given view to this type, so another root type fails
     * with ClassCastException.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final LinearLayout checkboxLinearLayoutVideos;

    @NonNull
    public final CheckBox checkboxTextVideos;

    @NonNull
    public final RelativeLayout footer;

    @NonNull
    public final RecyclerView galleryGridView;

    @NonNull
    public final LinearLayout noItem;

    @NonNull
    public final TextView tvSelectedfileVideos;

    /**
     * Private: bind is the only caller, and it passes views already checked to be non-null.
     */
    private FragmentVideosBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull LinearLayout checkboxLinearLayoutVideos, @NonNull CheckBox checkboxTextVideos,
            @NonNull RelativeLayout footer, @NonNull RecyclerView galleryGridView,
            @NonNull LinearLayout noItem, @NonNull TextView tvSelectedfileVideos) {
        this.rootView = rootView;
        this.checkboxLinearLayoutVideos = checkboxLinearLayoutVideos;
        this.checkboxTextVideos = checkboxTextVideos;
        this.footer = footer;
        this.galleryGridView = galleryGridView;
        this.noItem = noItem;
        this.tvSelectedfileVideos = tvSelectedfileVideos;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVideosBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the root carries no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVideosBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes the call return the new view, which bind needs
        // as its root; the parent, if present, still supplies layout params.
        View root = inflater.inflate(R.layout.fragment_videos, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent makes this call throw NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVideosBinding bind(@NonNull View rootView) {
        // Set before every lookup so that, once a lookup fails, it names the view that was
        // missing.
        int id;
        // Any failed lookup breaks here, which skips the constructor and jumps to the throw after
        // the block.
        missingId: {
            id = R.id.checkboxLinearLayoutVideos;
            LinearLayout checkboxLinearLayoutVideos = ViewBindings.findChildViewById(rootView, id);
            if (checkboxLinearLayoutVideos == null) {
                break missingId;
            }

            id = R.id.checkboxTextVideos;
            CheckBox checkboxTextVideos = ViewBindings.findChildViewById(rootView, id);
            if (checkboxTextVideos == null) {
                break missingId;
            }

            id = R.id.footer;
            RelativeLayout footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            // galleryGridView is looked up only under this rootView, so a view with the same id in
            // another layout is never picked up.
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

            id = R.id.tv_selectedfileVideos;
            TextView tvSelectedfileVideos = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedfileVideos == null) {
                break missingId;
            }

            // Runs only after all six lookups succeeded.
            return new FragmentVideosBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
                    checkboxLinearLayoutVideos, checkboxTextVideos, footer, galleryGridView, noItem,
                    tvSelectedfileVideos);
        }
        // Example: with tv_selectedfileVideos absent, id still holds R.id.tv_selectedfileVideos,
        // and the message names it in the form package:id/tv_selectedfileVideos.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
