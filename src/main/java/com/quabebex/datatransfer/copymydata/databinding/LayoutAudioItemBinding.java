/*
 * Gives typed access to the layout_audio_item layout: an ImageView named imageView11, a
 * LinearLayout, a CheckBox and two TextViews, plus the ConstraintLayout root. bind looks up five
 * child ids in order and builds the binding only when all are present. If any is absent it throws
 * a NullPointerException naming the first missing id. The main field is not looked up; it is set
 * to the root itself, so main and getRoot return the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabebex.datatransfer.copymydata.R;

public final class LayoutAudioItemBinding implements ViewBinding {
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView11;

    @NonNull
    public final LinearLayout linearLayout;

    /**
     * Assigned from the root in bind, so it is the same object that getRoot returns, not a
     * separate child.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout main;

    @NonNull
    public final CheckBox musicCheck;

    @NonNull
    public final TextView musicName;

    @NonNull
    public final TextView musicSize;

    private LayoutAudioItemBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull ImageView imageView11, @NonNull LinearLayout linearLayout,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout main,
            @NonNull CheckBox musicCheck, @NonNull TextView musicName, @NonNull TextView musicSize) {
        this.rootView = rootView;
        this.imageView11 = imageView11;
        this.linearLayout = linearLayout;
        this.main = main;
        this.musicCheck = musicCheck;
        this.musicName = musicName;
        this.musicSize = musicSize;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAudioItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAudioItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so the returned view is the item itself; attaching, if
        // asked, follows, and throws NullPointerException when parent is null.
        View root = inflater.inflate(R.layout.layout_audio_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAudioItemBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the error path can name the id that came back null.
        int id;
        // Every failed lookup leaves this block through a break, skipping the constructor;
        // checking stops at the first missing view.
        missingId: {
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

            // This cast does not change id, so a root of another type fails with
            // ClassCastException rather than the missing-id message.
            androidx.constraintlayout.widget.ConstraintLayout main = (androidx.constraintlayout.widget.ConstraintLayout) rootView;
            id = R.id.music_check;
            CheckBox musicCheck = ViewBindings.findChildViewById(rootView, id);
            if (musicCheck == null) {
                break missingId;
            }

            id = R.id.music_name;
            TextView musicName = ViewBindings.findChildViewById(rootView, id);
            if (musicName == null) {
                break missingId;
            }

            id = R.id.music_size;
            TextView musicSize = ViewBindings.findChildViewById(rootView, id);
            if (musicSize == null) {
                break missingId;
            }

            // The root appears twice, as rootView and again as main.
            return new LayoutAudioItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
                    imageView11, linearLayout, main, musicCheck, musicName, musicSize);
        }
        // Example: without music_size in the layout, the first four lookups succeed, id is left at
        // R.id.music_size, and the message names package:id/music_size.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
