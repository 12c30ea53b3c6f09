/*
 * Wraps the inflated receive-progress screen and exposes its required child views as final fields,
 * so callers do not repeat lookups. Callers either inflate the layout through one of the two
 * inflate methods or pass an already inflated root to bind. Both paths end in bind, which looks up
 * every required child in a fixed order and stops at the first one that is missing. The root
 * LinearLayout fills both rootView and main. The ad banner area is stored as its own nested
 * binding, not as a plain view.
 */
package com.quabebex.datatransfer.copymydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bitvale.switcher.SwitcherX;
import com.quabebex.datatransfer.copymydata.R;

/**
 * Only bind creates instances, through the private constructor, and it does so only after every
 * lookup has returned non-null. So every field of an existing instance is non-null, and because
 * the fields are final they never change afterwards.
 */
public final class ActivityReceiveDataProgressBinding implements ViewBinding {
    /**
     * Bound from R.id.a. It is the first id bind checks, so if it is missing, that id is reported
     * before any other.
     */
    public final ConstraintLayout a;
    /**
     * Holds a nested binding built from the included banner view, not the view itself, so its
     * children are reached through this object's own fields.
     */
    public final AdBannerBottomBinding adsLayout;
    public final AppCompatImageView backBtn;
    public final CardView callBackupCard;
    public final ConstraintLayout constraintLayout2;
    public final CardView contactBackupCard;
    public final CardView deleteCallBtn;
    public final CardView deleteContactBtn;
    public final CardView deleteSmsBtn;
    /**
     * Typed as a LinearLayout container; the two toggle widgets bound here are switch1 and
     * switcher.
     */
    public final LinearLayout hotspotSwitch;
    public final AppCompatImageView ivReceivedFiles;
    public final LinearLayout linearLayout2;
    /**
     * Receives the same object as rootView because bind passes the cast root for both, so it is
     * the whole screen and not a child looked up by id.
     */
    public final LinearLayout main;
    /**
     * Kept private and exposed only through getRoot; it is the exact view that was given to bind.
     */
    private final LinearLayout rootView;
    public final ProgressBar progressCircular;
    public final ImageView progressCircularBg;
    public final CardView smsBackupCard;
    public final SwitchCompat switch1;
    public final SwitcherX switcher;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView titleTextAppname;
    public final ConstraintLayout toolbar;
    public final ImageView wait;

    /**
     * Arguments are positional, and several parameter names do not match the fields they fill.
     * textView goes to textView2, textView2 goes to textView3, and textView3 goes to
     * titleTextAppname. linearLayout2, linearLayout3 and linearLayout4 fill hotspotSwitch,
     * linearLayout2 and main. Any change to the field list must keep this order in step with the
     * single call in bind.
     */
    private ActivityReceiveDataProgressBinding(LinearLayout linearLayout, ConstraintLayout constraintLayout, AdBannerBottomBinding adBannerBottomBinding, AppCompatImageView appCompatImageView, CardView cardView, ConstraintLayout constraintLayout2, CardView cardView2, CardView cardView3, CardView cardView4, CardView cardView5, LinearLayout linearLayout2, AppCompatImageView appCompatImageView2, LinearLayout linearLayout3, LinearLayout linearLayout4, ProgressBar progressBar, ImageView imageView, CardView cardView6, SwitchCompat switchCompat, SwitcherX switcherX, TextView textView, TextView textView2, TextView textView3, ConstraintLayout constraintLayout3, ImageView imageView2) {
        this.rootView = linearLayout;
        this.a = constraintLayout;
        this.adsLayout = adBannerBottomBinding;
        this.backBtn = appCompatImageView;
        this.callBackupCard = cardView;
        this.constraintLayout2 = constraintLayout2;
        this.contactBackupCard = cardView2;
        this.deleteCallBtn = cardView3;
        this.deleteContactBtn = cardView4;
        this.deleteSmsBtn = cardView5;
        this.hotspotSwitch = linearLayout2;
        this.ivReceivedFiles = appCompatImageView2;
        this.linearLayout2 = linearLayout3;
        this.main = linearLayout4;
        this.progressCircular = progressBar;
        this.progressCircularBg = imageView;
        this.smsBackupCard = cardView6;
        this.switch1 = switchCompat;
        this.switcher = switcherX;
        this.textView2 = textView;
        this.textView3 = textView2;
        this.titleTextAppname = textView3;
        this.toolbar = constraintLayout3;
        this.wait = imageView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the new tree is detached and the root's XML layout params are
     * not resolved against any container. The caller must attach getRoot itself.
     */
    public static ActivityReceiveDataProgressBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Passes viewGroup to the inflater while attachToRoot stays false. This lets the inflater
     * build layout params suited to that parent without attaching the view, so attaching is left
     * to the explicit step below.
     */
    public static ActivityReceiveDataProgressBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_receive_data_progress, viewGroup, false);
        // When z is true, viewGroup must be non-null, or addView throws a NullPointerException.
        // When z is false, the parent only supplies layout params and may be null.
        if (z) {
            viewGroup.addView(inflate);
        }
        // Both inflate paths end here, so freshly inflated views get the same required-view check
        // as views supplied from outside.
        return bind(inflate);
    }

    /**
     * Each lookup sits inside the previous one's null check, so the first null skips every
     * remaining level and falls through to the throw at the end. Before each lookup, i is set to
     * the id about to be searched. For example, if the root contains a, adsLayout and back_btn but
     * no call_backup_card, i holds R.id.call_backup_card when that check fails, and the message
     * names it.
     */
    public static ActivityReceiveDataProgressBinding bind(View view) {
        // i starts at the first id so that a missing a is reported correctly even though no later
        // assignment runs.
        int i = R.id.a;
        ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.a);
        if (constraintLayout4 != null) {
            i = R.id.adsLayout;
            // Fetched as a plain View because AdBannerBottomBinding.bind takes the included root
            // and binds its children itself.
            View findChildViewById = ViewBindings.findChildViewById(view, R.id.adsLayout);
            if (findChildViewById != null) {
                AdBannerBottomBinding bind = AdBannerBottomBinding.bind(findChildViewById);
                i = R.id.back_btn;
                AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.back_btn);
                if (appCompatImageView3 != null) {
                    i = R.id.call_backup_card;
                    CardView cardView7 = (CardView) ViewBindings.findChildViewById(view, R.id.call_backup_card);
                    if (cardView7 != null) {
                        i = R.id.constraintLayout2;
                        ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.constraintLayout2);
                        if (constraintLayout5 != null) {
                            i = R.id.contact_backup_card;
                            CardView cardView8 = (CardView) ViewBindings.findChildViewById(view, R.id.contact_backup_card);
                            if (cardView8 != null) {
                                i = R.id.delete_call_btn;
                                CardView cardView9 = (CardView) ViewBindings.findChildViewById(view, R.id.delete_call_btn);
                                if (cardView9 != null) {
                                    i = R.id.delete_contact_btn;
                                    CardView cardView10 = (CardView) ViewBindings.findChildViewById(view, R.id.delete_contact_btn);
                                    if (cardView10 != null) {
                                        i = R.id.delete_sms_btn;
                                        CardView cardView11 = (CardView) ViewBindings.findChildViewById(view, R.id.delete_sms_btn);
                                        if (cardView11 != null) {
                                            i = R.id.hotspot_switch;
                                            LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.hotspot_switch);
                                            if (linearLayout4 != null) {
                                                i = R.id.ivReceivedFiles;
                                                AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivReceivedFiles);
                                                if (appCompatImageView4 != null) {
                                                    i = R.id.linearLayout2;
                                                    LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linearLayout2);
                                                    if (linearLayout5 != null) {
                                                        // The root is cast here, after linearLayout2 is
                                                        // found and before the remaining lookups. A root
                                                        // that is not a LinearLayout throws
                                                        // ClassCastException at this point, not a
                                                        // missing-view error. The root needs no id lookup,
                                                        // because it is the view passed in.
                                                        LinearLayout linearLayout6 = (LinearLayout) view;
                                                        i = R.id.progress_circular;
                                                        ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress_circular);
                                                        if (progressBar2 != null) {
                                                            i = R.id.progress_circular_bg;
                                                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.progress_circular_bg);
                                                            if (imageView3 != null) {
                                                                i = R.id.sms_backup_card;
                                                                CardView cardView12 = (CardView) ViewBindings.findChildViewById(view, R.id.sms_backup_card);
                                                                if (cardView12 != null) {
                                                                    i = R.id.switch1;
                                                                    SwitchCompat switchCompat2 = (SwitchCompat) ViewBindings.findChildViewById(view, R.id.switch1);
                                                                    if (switchCompat2 != null) {
                                                                        i = R.id.switcher;
                                                                        SwitcherX switcherX2 = (SwitcherX) ViewBindings.findChildViewById(view, R.id.switcher);
                                                                        if (switcherX2 != null) {
                                                                            i = R.id.textView2;
                                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.textView2);
                                                                            if (textView4 != null) {
                                                                                i = R.id.textView3;
                                                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.textView3);
                                                                                if (textView5 != null) {
                                                                                    i = R.id.title_text_appname;
                                                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.title_text_appname);
                                                                                    if (textView6 != null) {
                                                                                        i = R.id.toolbar;
                                                                                        ConstraintLayout constraintLayout6 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.toolbar);
                                                                                        if (constraintLayout6 != null) {
                                                                                            i = R.id.wait;
                                                                                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.wait);
                                                                                            if (imageView4 != null) {
                                                                                                // Argument order must match the constructor exactly.
                                                                                                // linearLayout6 appears twice, once for rootView and
                                                                                                // once for main, and the three TextViews go in the
                                                                                                // order textView2 id, textView3 id, title id.
                                                                                                return new ActivityReceiveDataProgressBinding(linearLayout6, constraintLayout4, bind, appCompatImageView3, cardView7, constraintLayout5, cardView8, cardView9, cardView10, cardView11, linearLayout4, appCompatImageView4, linearLayout5, linearLayout6, progressBar2, imageView3, cardView12, switchCompat2, switcherX2, textView4, textView5, textView6, constraintLayout6, imageView4);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the integer id held in i
        // into its full package:type/name form, which gives a readable message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
