/*
 * Binds the share screen. Its fields hold the back button, the centre image, a ripple container, a
 * grid of selectable entries, a QR-scan trigger, the toolbar and two nested bindings, one for the
 * ad banner and one for the QR scanner area. Both inflate methods end in bind. bind checks each
 * required child in a fixed order and throws naming the first one that is missing.
 */
package com.quabebex.datatransfer.copymydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.skyfishjy.library.RippleBackground;
import com.quabebex.datatransfer.copymydata.R;

/**
 * Instances come only from bind, so every field, including the two nested bindings, is non-null.
 */
public final class ActivityShareBinding implements ViewBinding {
    public final AdBannerBottomBinding adsLayout;
    public final ImageView backBtn;
    public final ImageView centerImage;
    /**
     * Looked up with an id from carbon.R, not the app's own R class. The lookup and the error
     * report use that same constant.
     */
    public final RippleBackground content;
    /**
     * Like adsLayout, this holds a nested binding made from an included layout, so the scanner's
     * child views are reached through it.
     */
    public final ScanQrLayoutBinding qrScanner;
    private final LinearLayout rootView;
    public final LinearLayout scanWithQr;
    public final GridView selectList;
    public final LinearLayout toolbar;

    /**
     * Positional arguments: imageView fills backBtn, imageView2 fills centerImage, linearLayout2
     * fills scanWithQr, and linearLayout3 fills toolbar. The call in bind must keep this order.
     */
    private ActivityShareBinding(LinearLayout linearLayout, AdBannerBottomBinding adBannerBottomBinding, ImageView imageView, ImageView imageView2, RippleBackground rippleBackground, ScanQrLayoutBinding scanQrLayoutBinding, LinearLayout linearLayout2, GridView gridView, LinearLayout linearLayout3) {
        this.rootView = linearLayout;
        this.adsLayout = adBannerBottomBinding;
        this.backBtn = imageView;
        this.centerImage = imageView2;
        this.content = rippleBackground;
        this.qrScanner = scanQrLayoutBinding;
        this.scanWithQr = linearLayout2;
        this.selectList = gridView;
        this.toolbar = linearLayout3;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityShareBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflation uses the parent only for layout params. The view is added to viewGroup only when z
     * is true, which requires a non-null viewGroup.
     */
    public static ActivityShareBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_share, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The variable i follows each id just before its lookup, so the exception names the first
     * missing child. For example, if selectList is absent, the message ends with the resource name
     * for R.id.selectList.
     */
    public static ActivityShareBinding bind(View view) {
        int i = R.id.adsLayout;
        View findChildViewById2 = ViewBindings.findChildViewById(view, R.id.adsLayout);
        if (findChildViewById2 != null) {
            AdBannerBottomBinding bind = AdBannerBottomBinding.bind(findChildViewById2);
            i = R.id.back_btn;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.back_btn);
            if (imageView != null) {
                i = R.id.centerImage;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.centerImage);
                if (imageView2 != null) {
                    // i is set to the carbon.R constant here, so a missing ripple container is
                    // reported under that library's resource name.
                    i = carbon.R.id.content;
                    RippleBackground rippleBackground = (RippleBackground) ViewBindings.findChildViewById(view, carbon.R.id.content);
                    if (rippleBackground != null) {
                        i = R.id.qr_scanner;
                        View findChildViewById = ViewBindings.findChildViewById(view, R.id.qr_scanner);
                        if (findChildViewById != null) {
                            // The found view is passed to ScanQrLayoutBinding.bind, which binds
                            // the scanner's own children.
                            ScanQrLayoutBinding bind2 = ScanQrLayoutBinding.bind(findChildViewById);
                            i = R.id.scan_with_qr;
                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.scan_with_qr);
                            if (linearLayout2 != null) {
                                i = R.id.selectList;
                                GridView gridView2 = (GridView) ViewBindings.findChildViewById(view, R.id.selectList);
                                if (gridView2 != null) {
                                    i = R.id.toolbar;
                                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.toolbar);
                                    if (linearLayout3 != null) {
                                        // The root is cast to LinearLayout only after every child
                                        // is found, so a wrongly typed root throws
                                        // ClassCastException here.
                                        return new ActivityShareBinding((LinearLayout) view, bind, imageView, imageView2, rippleBackground, bind2, linearLayout2, gridView2, linearLayout3);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only a null lookup reaches this point; getResourceName turns i into a readable full
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
