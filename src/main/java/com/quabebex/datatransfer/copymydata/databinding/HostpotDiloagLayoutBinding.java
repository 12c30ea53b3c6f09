/*
 * Binds the hostpot_diloag_layout view tree: two TextViews named password and ssid, an ImageView
 * named qr, and the LinearLayout root. bind looks up three ids in order and throws, naming the
 * first one that is missing. qrLayout is not looked up at all; it is the root itself.
 */
package com.quabebex.datatransfer.copymydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabebex.datatransfer.copymydata.R;

public final class HostpotDiloagLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView password;

    @NonNull
    public final ImageView qr;

    /**
     * Points to the same object as getRoot, because bind sets it from the root view, not from a
     * child lookup.
     */
    @NonNull
    public final LinearLayout qrLayout;

    @NonNull
    public final TextView ssid;

    private HostpotDiloagLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView password,
            @NonNull ImageView qr, @NonNull LinearLayout qrLayout, @NonNull TextView ssid) {
        this.rootView = rootView;
        this.password = password;
        this.qr = qr;
        this.qrLayout = qrLayout;
        this.ssid = ssid;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HostpotDiloagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HostpotDiloagLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the new view, not the parent, comes back; with
        // attachToParent true, parent must be non-null or the next call throws.
        View root = inflater.inflate(R.layout.hostpot_diloag_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HostpotDiloagLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup breaks from here to the throw, skipping construction.
        missingId: {
            id = R.id.password;
            TextView password = ViewBindings.findChildViewById(rootView, id);
            if (password == null) {
                break missingId;
            }

            id = R.id.qr;
            ImageView qr = ViewBindings.findChildViewById(rootView, id);
            if (qr == null) {
                break missingId;
            }

            // This cast leaves id unchanged and fails with ClassCastException, not the missing-id
            // exception, if the root is not a LinearLayout.
            LinearLayout qrLayout = (LinearLayout) rootView;
            id = R.id.ssid;
            TextView ssid = ViewBindings.findChildViewById(rootView, id);
            if (ssid == null) {
                break missingId;
            }

            // The same root object is passed twice, as the root and as qrLayout.
            return new HostpotDiloagLayoutBinding((LinearLayout) rootView, password, qr, qrLayout, ssid);
        }
        // Example: a missing ssid leaves id at R.id.ssid, and the message reads package:id/ssid.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
