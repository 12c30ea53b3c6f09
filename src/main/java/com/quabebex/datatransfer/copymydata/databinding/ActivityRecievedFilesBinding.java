/*
 * Binds the received-files screen. After inflate or bind, the object's final fields point at the
 * file list, the empty-state panel, the delete-all text, the toolbar views and a nested ad banner
 * binding. bind checks each required child in a fixed order and throws naming the first one that
 * is absent, so a returned instance never has null fields.
 */
package com.quabebex.datatransfer.copymydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabebex.datatransfer.copymydata.R;

/**
 * Instances exist only through bind, so all eight fields are set once and are non-null.
 */
public final class ActivityRecievedFilesBinding implements ViewBinding {
    public final AdBannerBottomBinding adsLayout;
    public final TextView deleteAllFiles;
    public final AppCompatImageView imageBackBtn;
    /**
     * Both noDataFound and rvSelectedFiles are bound whatever their visibility. This binding holds
     * references only and sets no view state.
     */
    public final LinearLayout noDataFound;
    public final RecyclerView rvSelectedFiles;
    private final ConstraintLayout rootView;
    public final TextView titleTextAppname;
    public final ConstraintLayout universalToolbar;

    /**
     * Positional arguments: textView fills deleteAllFiles, textView2 fills titleTextAppname, and
     * the second ConstraintLayout fills universalToolbar. The call in bind must keep this order.
     */
    private ActivityRecievedFilesBinding(ConstraintLayout constraintLayout, AdBannerBottomBinding adBannerBottomBinding, TextView textView, AppCompatImageView appCompatImageView, LinearLayout linearLayout, RecyclerView recyclerView, TextView textView2, ConstraintLayout constraintLayout2) {
        this.rootView = constraintLayout;
        this.adsLayout = adBannerBottomBinding;
        this.deleteAllFiles = textView;
        this.imageBackBtn = appCompatImageView;
        this.noDataFound = linearLayout;
        this.rvSelectedFiles = recyclerView;
        this.titleTextAppname = textView2;
        this.universalToolbar = constraintLayout2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityRecievedFilesBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates against the parent only for layout params. The view is added to viewGroup only when
     * z is true, and then viewGroup must be non-null.
     */
    public static ActivityRecievedFilesBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_recieved_files, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Before each lookup, i is set to the id being searched, so the exception at the end names the
     * first missing child. For example, if rvSelectedFiles is absent, i equals
     * R.id.rvSelectedFiles when its check fails.
     */
    public static ActivityRecievedFilesBinding bind(View view) {
        int i = R.id.adsLayout;
        View findChildViewById = ViewBindings.findChildViewById(view, R.id.adsLayout);
        if (findChildViewById != null) {
            // The included banner's root is handed to AdBannerBottomBinding.bind, so its children
            // are bound by that class and not here.
            AdBannerBottomBinding bind = AdBannerBottomBinding.bind(findChildViewById);
            i = R.id.delete_all_files;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.delete_all_files);
            if (textView2 != null) {
                i = R.id.imageBackBtn;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imageBackBtn);
                if (appCompatImageView != null) {
                    i = R.id.no_data_found;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.no_data_found);
                    if (linearLayout != null) {
                        i = R.id.rvSelectedFiles;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvSelectedFiles);
                        if (recyclerView != null) {
                            i = R.id.title_text_appname;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.title_text_appname);
                            if (textView3 != null) {
                                i = R.id.universal_toolbar;
                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.universal_toolbar);
                                if (constraintLayout != null) {
                                    // The root is cast to ConstraintLayout only after all seven
                                    // children are found. A root of another type then fails with
                                    // ClassCastException, not a missing-view error.
                                    return new ActivityRecievedFilesBinding((ConstraintLayout) view, bind, textView2, appCompatImageView, linearLayout, recyclerView, textView3, constraintLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only if some lookup returned null; getResourceName turns i into its readable
        // full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
