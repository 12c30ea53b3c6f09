/*
 * Holds one document row. The name, the content Uri and the size are fixed at construction; check
 * is the only mutable field and changes only through setCheck.
 */
package com.velnezo.simplefilesharing.model;

import android.net.Uri;

/**
 * One document found on the device; check is whether it is ticked in the list.
 */
public class FilesModel {
    private final String fileName;
    private final Uri fileURI;
    private final long fileSize;
    private boolean check;

    public FilesModel(String fileName, Uri fileURI, long fileSize, boolean check) {
        this.fileName = fileName;
        this.fileURI = fileURI;
        this.fileSize = fileSize;
        this.check = check;
    }

    public String getFileName() {
        return fileName;
    }

    public Uri getFileURI() {
        return fileURI;
    }

    public long getFileSize() {
        return fileSize;
    }

    public boolean getCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
