/*
 * A plain mutable holder with only the default constructor, so every field is null until its
 * setter runs. AppUtils.getRefferenceForPreparedList matches entries by path alone, so path is
 * what identifies an entry in transferedListToCloudNew.
 */
package com.quabebex.datatransfer.copymydata.filepicker;

import android.net.Uri;

/**
 * One item chosen for the transfer. type is "Images", "Videos", "Music", "Files" or "Contacts",
 * and size is the human-readable text shown in the list.
 */
public class SelectedFilesModel {
    private String name;
    private String path;
    private String type;
    private String size;
    private Uri uri;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }
}
