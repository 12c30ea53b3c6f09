/*
 * Holds the app-wide selection in static fields that live as long as the process: the picker
 * results as SelectedFilesModel lists, contacts in a prepared list and a delete list, the files
 * ShareActivity sends, and per-category byte totals. The lookup helpers return the instance
 * actually stored by matching field values rather than identity, and the string flags record, tab
 * by tab, whether files were found.
 */
package com.quabebex.datatransfer.copymydata.utils;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;

import com.quabebex.datatransfer.copymydata.filepicker.SelectedFilesModel;
import com.quabebex.datatransfer.copymydata.models.ContactsModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

/**
 * The application class. Its static lists hold the current selection, shared by the pickers, the
 * upload screen and the transfer; the home and Wi-Fi screens clear them for each new transfer.
 */
public class AppUtils extends Application {

    public static ArrayList<SelectedFilesModel> transferedListToCloud = new ArrayList<>();
    public static ArrayList<SelectedFilesModel> transferedListToCloudNew = new ArrayList<>();
    public static ArrayList<Uri> uri_list = new ArrayList<>();
    /**
     * ShareActivity copies this list when a receiver is tapped and sends each File in it, in list
     * order.
     */
    public static ArrayList<File> zip_files = new ArrayList<>();
    public static ArrayList<ContactsModel> deleteListToCloudNewContacts = new ArrayList<>();
    public static ArrayList<ContactsModel> transferedListToCloudNewContacts = new ArrayList<>();

    public static long imagesSelectedSize = 0;
    public static long videosSelectedSize = 0;
    public static long appsSelectedSize = 0;
    public static long docsSelectedSize = 0;
    public static long musicSelectedSize = 0;

    // "yes" once a picker tab has found files, "no" once it has found none. Until its tab has
    // loaded, a flag is neither, so the picker leaves the ad area as the package check set it.
    private static String imageorNot = "";
    private static String docsorNot = "";
    private static String videosorNot = "";
    private static String auidioorNot = "";

    public static ArrayList<SelectedFilesModel> getTransferedListToCloudNew() {
        return transferedListToCloudNew;
    }

    /**
     * Returns the stored entry with the same path as the given one, or null if there is none, so
     * that the caller removes the object actually held in transferedListToCloudNew.
     */
    public static SelectedFilesModel getRefferenceForPreparedList(SelectedFilesModel model) {
        // A linear scan where the first match wins; Objects.equals compares the paths, so two
        // entries whose paths are both null also match.
        for (SelectedFilesModel stored : transferedListToCloudNew) {
            if (Objects.equals(stored.getPath(), model.getPath())) return stored;
        }
        return null;
    }

    /**
     * Returns the stored contact with the same id, name and number, or null. The checked flag is
     * left out of the match, because the caller's copy may carry a different one.
     */
    public static ContactsModel getReferenceForPreparedList(ContactsModel model) {
        return findContact(transferedListToCloudNewContacts, model);
    }

    /**
     * Same match as getReferenceForPreparedList, against the delete list instead.
     */
    public static ContactsModel getReferenceForDeleteList(ContactsModel model) {
        return findContact(deleteListToCloudNewContacts, model);
    }

    private static ContactsModel findContact(ArrayList<ContactsModel> list, ContactsModel model) {
        for (ContactsModel stored : list) {
            // All three fields must agree, and equals is exact, so a number stored with spaces
            // does not match the same digits without them.
            if (stored.getId() == model.getId() && stored.getName().equals(model.getName())
                    && stored.getPhoneNumber().equals(model.getPhoneNumber())) return stored;
        }
        return null;
    }

    public static String isImageorNot() {
        return imageorNot;
    }

    public static void setImageorNot(String value) {
        imageorNot = value;
    }

    public static String isDocsorNot() {
        return docsorNot;
    }

    public static void setDocsorNot(String value) {
        docsorNot = value;
    }

    public static String isVideosorNot() {
        return videosorNot;
    }

    public static void setVideosorNot(String value) {
        videosorNot = value;
    }

    public static String isAuidioorNot() {
        return auidioorNot;
    }

    public static void setAuidioorNot(String value) {
        auidioorNot = value;
    }

    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    /**
     * The app holds no app-open ad, and the ad service here never has one to show, so the splash
     * screen is told at once that the ad step is over.
     */
    public void showAdIfAvailable(Activity activity, OnShowAdCompleteListener listener) {
        listener.onShowAdComplete();
    }
}
