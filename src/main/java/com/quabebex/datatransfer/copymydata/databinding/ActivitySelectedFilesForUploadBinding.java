/*
 * Binds the screen that lists files chosen for upload. Its fields hold the file RecyclerView, a
 * backup button container, text views, the toolbar and a nested ad banner binding. Callers get an
 * instance from either inflate method, both of which end in bind. bind finds each required child
 * in a fixed order and throws naming the first one that is absent, so a returned instance never
 * has null fields.
 */
package com.quabebex.datatransfer.copymydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabebex.datatransfer.copymydata.R;

/**
 * Created only through bind, so every field is non-null and final from construction onward.
 */
public final class ActivitySelectedFilesForUploadBinding implements ViewBinding {
    public final AdBannerBottomBinding adsLayout;
    /**
     * The backup control is a ConstraintLayout container, not a Button, so any click handling
     * attaches to the whole container.
     */
    public final ConstraintLayout icBackupBtn;
    public final AppCompatImageView imageBackBtn;
    public final RecyclerView rvSelectedFiles;
    private final ConstraintLayout rootView;
    public final TextView titleTextAppname;
    public final TextView txt1;
    public final ConstraintLayout universalToolbar;

    /**
     * Positional arguments: constraintLayout2 fills icBackupBtn, textView fills titleTextAppname,
     * textView2 fills txt1, and constraintLayout3 fills universalToolbar. The single call in bind
     * must keep this order.
     */
    private ActivitySelectedFilesForUploadBinding(ConstraintLayout constraintLayout, AdBannerBottomBinding adBannerBottomBinding, ConstraintLayout constraintLayout2, AppCompatImageView appCompatImageView, RecyclerView recyclerView, TextView textView, TextView textView2, ConstraintLayout constraintLayout3) {
        this.rootView = constraintLayout;
        this.adsLayout = adBannerBottomBinding;
        this.icBackupBtn = constraintLayout2;
        this.imageBackBtn = appCompatImageView;
        this.rvSelectedFiles = recyclerView;
        this.titleTextAppname = textView;
        this.txt1 = textView2;
        this.universalToolbar = constraintLayout3;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivitySelectedFilesForUploadBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflation uses viewGroup only for layout params, since attachToRoot is false. The view is
     * attached only when z is true, and then viewGroup must be non-null, or addView throws.
     */
    public static ActivitySelectedFilesForUploadBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_selected_files_for_upload, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * i is reassigned to each id just before its lookup. When a lookup returns null, the code
     * skips straight to the throw and i still names that view. For example, with txt1 missing, the
     * message ends with the resource name for R.id.txt1.
     */
    public static ActivitySelectedFilesForUploadBinding bind(View view) {
        int i = R.id.adsLayout;
        View findChildViewById = ViewBindings.findChildViewById(view, R.id.adsLayout);
        if (findChildViewById != null) {
            // The found view is the root of an included banner layout, and the nested binding for
            // it is built here.
            AdBannerBottomBinding bind = AdBannerBottomBinding.bind(findChildViewById);
            i = R.id.icBackupBtn;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.icBackupBtn);
            if (constraintLayout2 != null) {
                i = R.id.imageBackBtn;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imageBackBtn);
                if (appCompatImageView != null) {
                    i = R.id.rvSelectedFiles;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvSelectedFiles);
                    if (recyclerView != null) {
                        i = R.id.title_text_appname;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.title_text_appname);
                        if (textView != null) {
                            i = R.id.txt1;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.txt1);
                            if (textView2 != null) {
                                i = R.id.universal_toolbar;
                                ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.universal_toolbar);
                                if (constraintLayout3 != null) {
                                    // The root is cast to ConstraintLayout only after every child
                                    // is found, so a wrongly typed root throws ClassCastException
                                    // here.
                                    return new ActivitySelectedFilesForUploadBinding((ConstraintLayout) view, bind, constraintLayout2, appCompatImageView, recyclerView, textView, textView2, constraintLayout3);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only a null lookup reaches this point; i is turned into a full resource name to make the
        // message readable.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
