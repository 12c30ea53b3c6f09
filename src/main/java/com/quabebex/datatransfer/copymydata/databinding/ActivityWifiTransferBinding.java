/*
 * Binds the Wi-Fi transfer screen, whose root is a DrawerLayout. It exposes a content container, a
 * holder layout and the navigation drawer view. bind finds these three children in order and
 * throws naming the first one that is missing. The root is stored twice, as rootView and as
 * drawerLayout.
 */
package com.quabebex.datatransfer.copymydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.quabebex.datatransfer.copymydata.R;

public final class ActivityWifiTransferBinding implements ViewBinding {
    public final LinearLayout content;
    /**
     * rootView and drawerLayout always hold the same object, because bind passes the cast root for
     * both.
     */
    private final DrawerLayout rootView;
    public final DrawerLayout drawerLayout;
    public final RelativeLayout holder;
    public final NavigationView navigationViewWifi;

    /**
     * The first two DrawerLayout parameters receive the same argument in bind. Arguments are
     * positional, so linearLayout fills content and relativeLayout fills holder.
     */
    private ActivityWifiTransferBinding(DrawerLayout drawerLayout, LinearLayout linearLayout, DrawerLayout drawerLayout2, RelativeLayout relativeLayout, NavigationView navigationView) {
        this.rootView = drawerLayout;
        this.content = linearLayout;
        this.drawerLayout = drawerLayout2;
        this.holder = relativeLayout;
        this.navigationViewWifi = navigationView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public DrawerLayout getRoot() {
        return this.rootView;
    }

    public static ActivityWifiTransferBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent supplies only layout params. The view is added only when z is true, and then
     * viewGroup must be non-null.
     */
    public static ActivityWifiTransferBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_wifi_transfer, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * i tracks the id being searched, so the exception names the first missing child. For example,
     * if the navigation view is absent, the message ends with the name for
     * R.id.navigation_view_wifi.
     */
    public static ActivityWifiTransferBinding bind(View view) {
        // content uses an id from carbon.R, not the app's own R class.
        int i = carbon.R.id.content;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, carbon.R.id.content);
        if (linearLayout != null) {
            // The cast happens after content is found and before the other lookups. A root that is
            // not a DrawerLayout throws ClassCastException here.
            DrawerLayout drawerLayout = (DrawerLayout) view;
            i = R.id.holder;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.holder);
            if (relativeLayout != null) {
                i = R.id.navigation_view_wifi;
                NavigationView navigationView = (NavigationView) ViewBindings.findChildViewById(view, R.id.navigation_view_wifi);
                if (navigationView != null) {
                    return new ActivityWifiTransferBinding(drawerLayout, linearLayout, drawerLayout, relativeLayout, navigationView);
                }
            }
        }
        // Only a null lookup reaches this point; getResourceName gives the readable name of i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
