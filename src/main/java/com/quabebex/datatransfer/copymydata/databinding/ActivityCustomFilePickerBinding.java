/*
 * Binds the file picker layout: a toolbar with back icon, title and counters, four tab buttons
 * each made of an icon and its surrounding layout, a ViewPager for the tab pages, a send control
 * and an embedded banner area. Inflating goes through R.layout.activity_custom_file_picker and
 * then bind, which resolves every ID in sequence and either builds the instance or throws with the
 * first missing ID's name. The banner area is not stored as a raw view but wrapped in its own
 * AdBannerBottomBinding, so its inner views are reached through adsLayout.
 */
package com.quabebex.datatransfer.copymydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.quabebex.datatransfer.copymydata.R;

public final class ActivityCustomFilePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view: it is built from the view found under R.id.adsLayout, and
   * its root is that view.
   */
  @NonNull
  public final AdBannerBottomBinding adsLayout;

  @NonNull
  public final LinearLayout btnsLayout;

  @NonNull
  public final RelativeLayout cardView;

  @NonNull
  public final AppCompatTextView fmSend21;

  @NonNull
  public final AppCompatImageView icSvgTabDocs;

  @NonNull
  public final RelativeLayout icSvgTabDocsLayout;

  @NonNull
  public final AppCompatImageView icSvgTabImages;

  @NonNull
  public final RelativeLayout icSvgTabImagesLayout;

  @NonNull
  public final AppCompatImageView icSvgTabMusic;

  @NonNull
  public final RelativeLayout icSvgTabMusicLayout;

  @NonNull
  public final AppCompatImageView icSvgTabVideos;

  @NonNull
  public final RelativeLayout icSvgTabVideosLayout;

  @NonNull
  public final AppCompatImageView ivBackFileManager;

  /**
   * Typed ConstraintLayout, so the view under R.id.linearLayout3 must be a ConstraintLayout for
   * the lookup to match this field.
   */
  @NonNull
  public final ConstraintLayout linearLayout3;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TextView titleTextAppname;

  @NonNull
  public final TextView tvHeaderCount;

  @NonNull
  public final TextView tvSelectedfile;

  @NonNull
  public final ConstraintLayout universalToolbar;

  /**
   * Takes the nested banner binding in place of the raw banner view; all other arguments are views
   * bind found by ID.
   */
  private ActivityCustomFilePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdBannerBottomBinding adsLayout, @NonNull LinearLayout btnsLayout,
      @NonNull RelativeLayout cardView, @NonNull AppCompatTextView fmSend21,
      @NonNull AppCompatImageView icSvgTabDocs, @NonNull RelativeLayout icSvgTabDocsLayout,
      @NonNull AppCompatImageView icSvgTabImages, @NonNull RelativeLayout icSvgTabImagesLayout,
      @NonNull AppCompatImageView icSvgTabMusic, @NonNull RelativeLayout icSvgTabMusicLayout,
      @NonNull AppCompatImageView icSvgTabVideos, @NonNull RelativeLayout icSvgTabVideosLayout,
      @NonNull AppCompatImageView ivBackFileManager, @NonNull ConstraintLayout linearLayout3,
      @NonNull ViewPager pager, @NonNull TextView titleTextAppname, @NonNull TextView tvHeaderCount,
      @NonNull TextView tvSelectedfile, @NonNull ConstraintLayout universalToolbar) {
    this.rootView = rootView;
    this.adsLayout = adsLayout;
    this.btnsLayout = btnsLayout;
    this.cardView = cardView;
    this.fmSend21 = fmSend21;
    this.icSvgTabDocs = icSvgTabDocs;
    this.icSvgTabDocsLayout = icSvgTabDocsLayout;
    this.icSvgTabImages = icSvgTabImages;
    this.icSvgTabImagesLayout = icSvgTabImagesLayout;
    this.icSvgTabMusic = icSvgTabMusic;
    this.icSvgTabMusicLayout = icSvgTabMusicLayout;
    this.icSvgTabVideos = icSvgTabVideos;
    this.icSvgTabVideosLayout = icSvgTabVideosLayout;
    this.ivBackFileManager = ivBackFileManager;
    this.linearLayout3 = linearLayout3;
    this.pager = pager;
    this.titleTextAppname = titleTextAppname;
    this.tvHeaderCount = tvHeaderCount;
    this.tvSelectedfile = tvSelectedfile;
    this.universalToolbar = universalToolbar;
  }

  /**
   * Gives the same root that bind cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attachment.
   */
  @NonNull
  public static ActivityCustomFilePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the root to parent only on request; with attachToParent
   * true, parent must not be null.
   */
  @NonNull
  public static ActivityCustomFilePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_custom_file_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs nineteen lookups in a fixed order, beginning with the banner area, and returns only if
   * every one finds a view; the first null jumps to the error path below.
   */
  @NonNull
  public static ActivityCustomFilePickerBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that a break leaves it holding the ID that failed.
    int id;
    // Success returns from inside this labeled block; any break skips the return and reaches the
    // throw.
    missingId: {
      // The banner lookup is checked for null before its nested binding is made, so a missing
      // banner is reported with this ID.
      id = R.id.adsLayout;
      View adsLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsLayout == null) {
        break missingId;
      }
      // Binding the included area here, before the remaining lookups, means any check it makes on
      // its own children runs first.
      AdBannerBottomBinding binding_adsLayout = AdBannerBottomBinding.bind(adsLayout);

      id = R.id.btns_layout;
      LinearLayout btnsLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnsLayout == null) {
        break missingId;
      }

      id = R.id.cardView;
      RelativeLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.fm_send21;
      AppCompatTextView fmSend21 = ViewBindings.findChildViewById(rootView, id);
      if (fmSend21 == null) {
        break missingId;
      }

      // The four tabs follow one pattern, an icon ID and a matching Layout ID for docs, images,
      // music and videos in turn, each checked separately, so a tab missing either part stops
      // binding.
      id = R.id.ic_svg_tab_docs;
      AppCompatImageView icSvgTabDocs = ViewBindings.findChildViewById(rootView, id);
      if (icSvgTabDocs == null) {
        break missingId;
      }

      id = R.id.ic_svg_tab_docsLayout;
      RelativeLayout icSvgTabDocsLayout = ViewBindings.findChildViewById(rootView, id);
      if (icSvgTabDocsLayout == null) {
        break missingId;
      }

      id = R.id.ic_svg_tab_images;
      AppCompatImageView icSvgTabImages = ViewBindings.findChildViewById(rootView, id);
      if (icSvgTabImages == null) {
        break missingId;
      }

      id = R.id.ic_svg_tab_imagesLayout;
      RelativeLayout icSvgTabImagesLayout = ViewBindings.findChildViewById(rootView, id);
      if (icSvgTabImagesLayout == null) {
        break missingId;
      }

      id = R.id.ic_svg_tab_music;
      AppCompatImageView icSvgTabMusic = ViewBindings.findChildViewById(rootView, id);
      if (icSvgTabMusic == null) {
        break missingId;
      }

      id = R.id.ic_svg_tab_musicLayout;
      RelativeLayout icSvgTabMusicLayout = ViewBindings.findChildViewById(rootView, id);
      if (icSvgTabMusicLayout == null) {
        break missingId;
      }

      id = R.id.ic_svg_tab_videos;
      AppCompatImageView icSvgTabVideos = ViewBindings.findChildViewById(rootView, id);
      if (icSvgTabVideos == null) {
        break missingId;
      }

      id = R.id.ic_svg_tab_videosLayout;
      RelativeLayout icSvgTabVideosLayout = ViewBindings.findChildViewById(rootView, id);
      if (icSvgTabVideosLayout == null) {
        break missingId;
      }

      id = R.id.iv_back_file_manager;
      AppCompatImageView ivBackFileManager = ViewBindings.findChildViewById(rootView, id);
      if (ivBackFileManager == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      ConstraintLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      // Uses the androidx ViewPager class, so a different pager widget under this ID would not
      // match this field type.
      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.title_text_appname;
      TextView titleTextAppname = ViewBindings.findChildViewById(rootView, id);
      if (titleTextAppname == null) {
        break missingId;
      }

      id = R.id.tv_header_count;
      TextView tvHeaderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderCount == null) {
        break missingId;
      }

      id = R.id.tv_selectedfile;
      TextView tvSelectedfile = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedfile == null) {
        break missingId;
      }

      // Other layouts use this same ID; lookups are confined to this root, so there is no clash
      // between screens.
      id = R.id.universal_toolbar;
      ConstraintLayout universalToolbar = ViewBindings.findChildViewById(rootView, id);
      if (universalToolbar == null) {
        break missingId;
      }

      // Passes binding_adsLayout, the wrapped banner, and casts the root, which throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityCustomFilePickerBinding((ConstraintLayout) rootView, binding_adsLayout,
          btnsLayout, cardView, fmSend21, icSvgTabDocs, icSvgTabDocsLayout, icSvgTabImages,
          icSvgTabImagesLayout, icSvgTabMusic, icSvgTabMusicLayout, icSvgTabVideos,
          icSvgTabVideosLayout, ivBackFileManager, linearLayout3, pager, titleTextAppname,
          tvHeaderCount, tvSelectedfile, universalToolbar);
    }
    // Turns the failing integer ID into its package:id/entry name, for example ending in id/pager
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException whose message ends with that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
