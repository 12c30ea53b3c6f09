/*
 * Binds the layout_apps_item layout: a CheckBox, an ImageView, a LinearLayout and a TextView, all
 * found as children, plus the RelativeLayout root. bind looks up four ids in a fixed order and
 * throws a NullPointerException naming the first one absent. singleAppLayout is not found by a
 * lookup; it is the root itself. So a returned binding has every field set, and two of them refer
 * to the same view.
 */
package com.quabebex.datatransfer.copymydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabebex.datatransfer.copymydata.R;

public final class LayoutAppsItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CheckBox appCheckbox;

    @NonNull
    public final ImageView imgappIcon;

    @NonNull
    public final LinearLayout linearLayoutmain;

    /**
     * Same object as getRoot, because bind assigns it from the root view.
     */
    @NonNull
    public final RelativeLayout singleAppLayout;

    @NonNull
    public final TextView txtAppName;

    private LayoutAppsItemBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox appCheckbox,
            @NonNull ImageView imgappIcon, @NonNull LinearLayout linearLayoutmain,
            @NonNull RelativeLayout singleAppLayout, @NonNull TextView txtAppName) {
        this.rootView = rootView;
        this.appCheckbox = appCheckbox;
        this.imgappIcon = imgappIcon;
        this.linearLayoutmain = linearLayoutmain;
        this.singleAppLayout = singleAppLayout;
        this.txtAppName = txtAppName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAppsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAppsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the item view itself is returned; attaching with a
        // null parent would throw on the next line.
        View root = inflater.inflate(R.layout.layout_apps_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAppsItemBinding bind(@NonNull View rootView) {
        int id;
        // A null from any lookup breaks here, which skips construction and reaches the throw with
        // id still naming that lookup.
        missingId: {
            id = R.id.app_checkbox;
            CheckBox appCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (appCheckbox == null) {
                break missingId;
            }

            id = R.id.imgapp_icon;
            ImageView imgappIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgappIcon == null) {
                break missingId;
            }

            id = R.id.linearLayoutmain;
            LinearLayout linearLayoutmain = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutmain == null) {
                break missingId;
            }

            // Placed between lookups but leaves id untouched; a root that is not a RelativeLayout
            // fails here with ClassCastException instead of the missing-id exception.
            RelativeLayout singleAppLayout = (RelativeLayout) rootView;
            id = R.id.txtApp_name;
            TextView txtAppName = ViewBindings.findChildViewById(rootView, id);
            if (txtAppName == null) {
                break missingId;
            }

            // The root is passed both as rootView and as singleAppLayout.
            return new LayoutAppsItemBinding((RelativeLayout) rootView, appCheckbox, imgappIcon,
                    linearLayoutmain, singleAppLayout, txtAppName);
        }
        // Example: if txtApp_name is missing, id holds R.id.txtApp_name and the message names it
        // as package:id/txtApp_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
