/*
 * Binds the fragment_audio layout: a ConstraintLayout root holding two LinearLayouts, a CheckBox,
 * a RelativeLayout, a RecyclerView and a TextView. inflate creates the tree and hands it to bind,
 * which resolves the six children in field order and throws on the first one absent. The private
 * constructor is therefore reached only with every field non-null, and getRoot returns the root
 * ConstraintLayout itself.
 */
package com.quabebex.datatransfer.copymydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabebex.datatransfer.copymydata.R;

public final class FragmentAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout checkboxLinearLayout;

  @NonNull
  public final CheckBox checkboxTextMusic;

  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final RecyclerView musicRecycler;

  @NonNull
  public final LinearLayout noItemAllMusic;

  @NonNull
  public final TextView tvSelectedfileMusic;

  /**
   * Parameters follow the field order, and bind passes its local results in that same order; a new
   * child needs a field, a parameter and a lookup step.
   */
  private FragmentAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout checkboxLinearLayout, @NonNull CheckBox checkboxTextMusic,
      @NonNull RelativeLayout footer, @NonNull RecyclerView musicRecycler,
      @NonNull LinearLayout noItemAllMusic, @NonNull TextView tvSelectedfileMusic) {
    this.rootView = rootView;
    this.checkboxLinearLayout = checkboxLinearLayout;
    this.checkboxTextMusic = checkboxTextMusic;
    this.footer = footer;
    this.musicRecycler = musicRecycler;
    this.noItemAllMusic = noItemAllMusic;
    this.tvSelectedfileMusic = tvSelectedfileMusic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is inflated without parent layout parameters and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the addView below does, and requires parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudioBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // id always holds the lookup in progress. Example: if the first three children are present but
    // music_recycler is missing, the break leaves with id equal to R.id.music_recycler, and
    // no_item_all_music and tv_selectedfileMusic are never searched.
    missingId: {
      id = R.id.checkboxLinearLayout;
      LinearLayout checkboxLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLinearLayout == null) {
        break missingId;
      }

      id = R.id.checkboxTextMusic;
      CheckBox checkboxTextMusic = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTextMusic == null) {
        break missingId;
      }

      id = R.id.footer;
      RelativeLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.music_recycler;
      RecyclerView musicRecycler = ViewBindings.findChildViewById(rootView, id);
      if (musicRecycler == null) {
        break missingId;
      }

      id = R.id.no_item_all_music;
      LinearLayout noItemAllMusic = ViewBindings.findChildViewById(rootView, id);
      if (noItemAllMusic == null) {
        break missingId;
      }

      id = R.id.tv_selectedfileMusic;
      TextView tvSelectedfileMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedfileMusic == null) {
        break missingId;
      }

      return new FragmentAudioBinding((ConstraintLayout) rootView, checkboxLinearLayout,
          checkboxTextMusic, footer, musicRecycler, noItemAllMusic, tvSelectedfileMusic);
    }
    // getResourceName turns the failing id into its package-qualified resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
