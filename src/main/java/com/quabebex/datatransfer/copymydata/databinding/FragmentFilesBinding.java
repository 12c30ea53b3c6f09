/*
 * Gives typed access to six child views of the fragment_files layout and to its ConstraintLayout
 * root. An instance comes from inflate, which builds the layout and then binds it, or from bind,
 * when the view tree already exists. bind finds every required id before it constructs anything,
 * so a returned binding never holds a missing view. A layout that lacks any of the ids fails
 * instead with an exception naming the first id not found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabebex.datatransfer.copymydata.R;

public final class FragmentFilesBinding implements ViewBinding {
    /**
     * bind casts the incoming view to ConstraintLayout, so a layout whose top element is another
     * type fails there with ClassCastException rather than the missing-id exception.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final LinearLayout checkboxLinearLayoutFiles;

    @NonNull
    public final CheckBox checkboxTextFiles;

    @NonNull
    public final RecyclerView filesRecycler;

    @NonNull
    public final RelativeLayout footer;

    @NonNull
    public final LinearLayout notFound;

    @NonNull
    public final TextView tvSelectedfileFiles;

    /**
     * Private, so instances come only from bind after each view has been found; it stores the
     * references and checks nothing itself.
     */
    private FragmentFilesBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull LinearLayout checkboxLinearLayoutFiles, @NonNull CheckBox checkboxTextFiles,
            @NonNull RecyclerView filesRecycler, @NonNull RelativeLayout footer,
            @NonNull LinearLayout notFound, @NonNull TextView tvSelectedfileFiles) {
        this.rootView = rootView;
        this.checkboxLinearLayoutFiles = checkboxLinearLayoutFiles;
        this.checkboxTextFiles = checkboxTextFiles;
        this.filesRecycler = filesRecycler;
        this.footer = footer;
        this.notFound = notFound;
        this.tvSelectedfileFiles = tvSelectedfileFiles;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFilesBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFilesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and adding the view by hand below makes inflate return the inflated
        // view itself, not the parent, which bind needs as its root; a non-null parent still
        // supplies layout params.
        View root = inflater.inflate(R.layout.fragment_files, parent, false);
        if (attachToParent) {
            // If attachToParent is true while parent is null, this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFilesBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after a failed lookup it still holds the id that
        // was missing, for the message below.
        int id;
        // Any null lookup breaks out of this labeled block, which skips the constructor and falls
        // through to the throw; checking stops at the first missing view, in the order written.
        missingId: {
            id = R.id.checkboxLinearLayoutFiles;
            LinearLayout checkboxLinearLayoutFiles = ViewBindings.findChildViewById(rootView, id);
            if (checkboxLinearLayoutFiles == null) {
                break missingId;
            }

            id = R.id.checkboxTextFiles;
            CheckBox checkboxTextFiles = ViewBindings.findChildViewById(rootView, id);
            if (checkboxTextFiles == null) {
                break missingId;
            }

            id = R.id.files_recycler;
            RecyclerView filesRecycler = ViewBindings.findChildViewById(rootView, id);
            if (filesRecycler == null) {
                break missingId;
            }

            id = R.id.footer;
            RelativeLayout footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            id = R.id.not_found;
            LinearLayout notFound = ViewBindings.findChildViewById(rootView, id);
            if (notFound == null) {
                break missingId;
            }

            id = R.id.tv_selectedfileFiles;
            TextView tvSelectedfileFiles = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedfileFiles == null) {
                break missingId;
            }

            // Reached only when all six lookups returned a view.
            return new FragmentFilesBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
                    checkboxLinearLayoutFiles, checkboxTextFiles, filesRecycler, footer, notFound,
                    tvSelectedfileFiles);
        }
        // Example: if the checkboxTextFiles lookup returns null, id holds R.id.checkboxTextFiles
        // and the message ends in a resource name of the form package:id/checkboxTextFiles.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
