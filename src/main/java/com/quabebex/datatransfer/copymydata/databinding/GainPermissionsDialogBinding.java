/*
 * Wraps the gain_permissions_dialog layout: a RelativeLayout root holding eight required views,
 * among them two TextViews named allow and deny, a divider, a ScrollView and two message
 * TextViews. inflate creates the tree and hands it to bind. bind resolves the eight ids one after
 * another and returns a binding only if all of them exist. Otherwise it raises a
 * NullPointerException naming the first id it could not find, so every field of a returned binding
 * is set.
 */
package com.quabebex.datatransfer.copymydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabebex.datatransfer.copymydata.R;

public final class GainPermissionsDialogBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the given view to RelativeLayout, so any other root type
     * fails there with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView allow;

    @NonNull
    public final TextView deny;

    /**
     * Declared as plain View, so any view type carrying the divider id satisfies the lookup.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout layoutbottom;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final RelativeLayout texttop;

    @NonNull
    public final TextView tvMessageDialog;

    @NonNull
    public final TextView tvSubMessage;

    /**
     * Reached only from bind once all eight lookups have returned a view; it stores the references
     * and does no checks of its own.
     */
    private GainPermissionsDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView allow,
            @NonNull TextView deny, @NonNull View divider, @NonNull LinearLayout layoutbottom,
            @NonNull ScrollView scrollView, @NonNull RelativeLayout texttop,
            @NonNull TextView tvMessageDialog, @NonNull TextView tvSubMessage) {
        this.rootView = rootView;
        this.allow = allow;
        this.deny = deny;
        this.divider = divider;
        this.layoutbottom = layoutbottom;
        this.scrollView = scrollView;
        this.texttop = texttop;
        this.tvMessageDialog = tvMessageDialog;
        this.tvSubMessage = tvSubMessage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GainPermissionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is not attached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GainPermissionsDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the dialog view itself rather than the parent, which
        // is what bind expects; any attaching is done just below.
        View root = inflater.inflate(R.layout.gain_permissions_dialog, parent, false);
        if (attachToParent) {
            // When attachToParent is true and parent is null, this line throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GainPermissionsDialogBinding bind(@NonNull View rootView) {
        // Each lookup writes its id here first, so when the block is left early the id names the
        // missing view.
        int id;
        // Breaking out of this block at any null lookup skips the constructor; checking stops at
        // the first view not found, in the order written.
        missingId: {
            id = R.id.allow;
            TextView allow = ViewBindings.findChildViewById(rootView, id);
            if (allow == null) {
                break missingId;
            }

            id = R.id.deny;
            TextView deny = ViewBindings.findChildViewById(rootView, id);
            if (deny == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.layoutbottom;
            LinearLayout layoutbottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutbottom == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // texttop is a RelativeLayout found inside the root, so it is a separate view from the
            // RelativeLayout root.
            id = R.id.texttop;
            RelativeLayout texttop = ViewBindings.findChildViewById(rootView, id);
            if (texttop == null) {
                break missingId;
            }

            id = R.id.tvMessageDialog;
            TextView tvMessageDialog = ViewBindings.findChildViewById(rootView, id);
            if (tvMessageDialog == null) {
                break missingId;
            }

            id = R.id.tvSubMessage;
            TextView tvSubMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvSubMessage == null) {
                break missingId;
            }

            // A root of any type other than RelativeLayout fails this cast with ClassCastException
            // even after all lookups succeed.
            return new GainPermissionsDialogBinding((RelativeLayout) rootView, allow, deny, divider,
                    layoutbottom, scrollView, texttop, tvMessageDialog, tvSubMessage);
        }
        // Example: if the layout lacks tvSubMessage, id holds R.id.tvSubMessage and the message
        // names it as package:id/tvSubMessage.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
