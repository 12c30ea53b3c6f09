/*
 * Binds the home screen, whose root is a DrawerLayout holding a content area, a holder layout and
 * a NavigationView. bind looks up three children by ID in order and takes the drawer itself from
 * the root without a lookup, so the drawerLayout field and getRoot return the same object. Any
 * missing ID ends binding with a NullPointerException naming it.
 */
package com.quabebex.datatransfer.copymydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.quabebex.datatransfer.copymydata.R;

public final class ActivityHomeScreenStorageBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RelativeLayout holder;

  @NonNull
  public final NavigationView navigationView;

  private ActivityHomeScreenStorageBinding(@NonNull DrawerLayout rootView,
      @NonNull LinearLayout content, @NonNull DrawerLayout drawerLayout,
      @NonNull RelativeLayout holder, @NonNull NavigationView navigationView) {
    this.rootView = rootView;
    this.content = content;
    this.drawerLayout = drawerLayout;
    this.holder = holder;
    this.navigationView = navigationView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeScreenStorageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null since the root is added to it by hand.
   */
  @NonNull
  public static ActivityHomeScreenStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home_screen_storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeScreenStorageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This ID comes from the carbon library's R class, not the app's own, so the layout must use
      // that library's content ID for the lookup to succeed.
      id = carbon.R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The drawer is the root view itself, so it is cast rather than searched for; a root of any
      // other type throws ClassCastException here.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // Set only after the content lookup passed, so a failure reports holder alone.
      id = R.id.holder;
      RelativeLayout holder = ViewBindings.findChildViewById(rootView, id);
      if (holder == null) {
        break missingId;
      }

      id = R.id.navigation_view;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      // rootView and drawerLayout are passed the same object.
      return new ActivityHomeScreenStorageBinding((DrawerLayout) rootView, content, drawerLayout,
          holder, navigationView);
    }
    // Reports the failing ID by its package:id/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
