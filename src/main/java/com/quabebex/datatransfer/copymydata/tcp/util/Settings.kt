/*
 * Reads transfer settings from the private preferences file "settings", keyed by each enum
 * constant's name, so TRANSFER_DIRECTORY is stored under "TRANSFER_DIRECTORY".
 */
package com.quabebex.datatransfer.copymydata.tcp.util

import android.content.Context
import android.os.Environment
import java.io.File

/**
 * The app's transfer settings, kept in SharedPreferences. A key that was never stored reads as its
 * default, so getString never returns null.
 */
class Settings(context: Context) {
    enum class Key {
        TRANSFER_DIRECTORY
    }

    private val preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE)

    fun getString(key: Key): String {
        // The when has no else branch, so a new Key without a default does not compile, and every
        // key keeps a fallback.
        return preferences.getString(key.name, null) ?: when (key) {
            // The folder that RecievedFilesActivity lists, so received files show up there.
            Key.TRANSFER_DIRECTORY -> File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "Smart Switch Phone Clone"
            ).absolutePath
        }
    }
}
