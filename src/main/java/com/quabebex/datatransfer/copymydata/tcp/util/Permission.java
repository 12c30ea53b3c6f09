/*
 * Checks and requests Android runtime permissions for a stored Context, selecting each permission
 * by an int index into a fixed table. CheckPermissions reports whether one entry is granted.
 * RequestPermission asks for the whole table at once and then reports the chosen entry's current
 * state.
 */
package com.quabebex.datatransfer.copymydata.tcp.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Each constant's value must equal its position in PERMISSIONS, so a new permission needs a new
 * constant and an array entry at that same index.
 */
public class Permission {
    public static final int ACCESS_WIFI_STATE = 0;
    public static final int CHANGE_WIFI_STATE = 1;
    public static final int ACCESS_NETWORK_STATE = 2;
    public static final int CHANGE_NETWORK_STATE = 3;
    public static final int ACCESS_FINE_LOCATION = 4;
    public static final int INTERNET = 5;
    public static final int WRITE_EXTERNAL_STORAGE = 6;
    public static final int READ_EXTERNAL_STORAGE = 7;
    public static final int READ_CONTACTS = 8;
    public static final int WRITE_CONTACTS = 9;
    public static final int GET_ACCOUNTS = 10;
    public static final int READ_MEDIA_IMAGES = 11;
    public static final int READ_MEDIA_VIDEO = 12;
    public static final int READ_MEDIA_AUDIO = 13;


    // Indexed by the constants above
    public static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.CHANGE_WIFI_STATE,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.CHANGE_NETWORK_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.INTERNET,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.GET_ACCOUNTS,
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_AUDIO
    };

    /**
     * Used by both methods, and RequestPermission needs it to be an Activity.
     */
    Context context;

    public Permission(Context context) {
        this.context = context;
    }

    /**
     * index must be 0 to 13, or the array lookup throws.
     */
    public boolean CheckPermissions(int index) {
        // For example, index 8 looks up READ_CONTACTS and returns true only when its status is
        // PERMISSION_GRANTED.
        return ContextCompat.checkSelfPermission(
                context, PERMISSIONS[index])== PackageManager.PERMISSION_GRANTED;
    }

    // Requests all permissions; returns true while the given one is still not granted
    public boolean RequestPermission(int index) {
        // The cast throws unless context is an Activity. The index doubles as the request code
        // that Android passes back with the user's answer in the Activity's result callback.
        ActivityCompat.requestPermissions((Activity) context,PERMISSIONS, index);
        // The request finishes asynchronously, so this reflects the state before the user has
        // answered.
        return ContextCompat.checkSelfPermission(context, PERMISSIONS[index])!= PackageManager.PERMISSION_GRANTED;
    }
}
