/*
 * Persists small app flags and identity values in SharedPreferences, most of them each in a file
 * named after its own key, with every getter supplying a default when nothing was saved. Some
 * setters commit synchronously and others apply in the background. Beside the preferences it
 * formats size strings, reads the size of an installed package's APK, lists installed apps, shows
 * a privacy-policy dialog and keeps process-wide counters in the companion object. The private
 * reset path clears the identity, username and picture URL by overwriting them with empty strings.
 */
package com.quabebex.datatransfer.copymydata.utils

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.view.Window
import androidx.appcompat.widget.AppCompatImageView
import com.quabebex.datatransfer.copymydata.R
import java.io.File

class Utility {
    companion object {
        /**
         * Returns "yes" until setOnboardStatus writes to the same file and key.
         */
        fun getOnboardStatus(context: Context): String {
            val pref = context.getSharedPreferences("getOnboardStatus", Context.MODE_PRIVATE)
            return pref.getString("getOnboardStatus", "yes").toString()
        }

        fun setOnboardStatus(ct: Context, status: String?) {
            val pref = ct.getSharedPreferences("getOnboardStatus", Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor = pref.edit()
            // A null status is stored as the text "null", because toString on a null reference
            // yields that string.
            editor.putString("getOnboardStatus", status.toString()) // Storing string
            // commit writes to disk before returning and reports success as a Boolean, which is
            // ignored here.
            editor.commit() // commit changes
        }

        /**
         * Returns "no" when nothing has been stored yet.
         */
        fun getFirstRun(context: Context): String {
            val pref = context.getSharedPreferences("is_first_run", Context.MODE_PRIVATE)
            return pref.getString("is_first_run", "no").toString()
        }

        fun setFirstRun(ct: Context, is_first_run: String?) {
            val pref = ct.getSharedPreferences("is_first_run", Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor = pref.edit()
            editor.putString("is_first_run", is_first_run.toString()) // Storing string
            editor.commit() // commit changes
        }

        /**
         * Reads false until setServiceStatus has run.
         */
        fun getServiceStatus(context: Context): Boolean {
            val pref = context.getSharedPreferences("checkk_service", Context.MODE_PRIVATE)

            return pref.getBoolean("checkk_service", false)
        }

        fun setServiceStatus(ct: Context, checkk_service: Boolean?) {
            val pref = ct.getSharedPreferences("checkk_service", Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor = pref.edit()
            // A null argument throws NullPointerException here, before anything is written.
            editor.putBoolean("checkk_service", checkk_service!!) // Storing boolean
            editor.commit() // commit changes
        }

        fun getPackageStatus(context: Context): String {
            // Mode 0 is the value of Context.MODE_PRIVATE, so this opens the same file that
            // setPackageStatus writes. The default is "basic".
            val pref = context.getSharedPreferences("package", 0)
            return pref.getString("package", "basic").toString()
        }

        fun setPackageStatus(ct: Context, package_id: String?) {
            val pref = ct.getSharedPreferences("package", Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor = pref.edit()
            editor.putString("package", package_id.toString()) // Storing string
            editor.commit() // commit changes
        }

        fun getRateBoxStatus(context: Context): String {
            val pref = context.getSharedPreferences("rated", Context.MODE_PRIVATE)
            return pref.getString("rated", "no").toString()
        }

        fun setRateBoxStatus(ct: Context, rated: String?) {
            val pref = ct.getSharedPreferences("rated", Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor = pref.edit()
            editor.putString("rated", rated.toString()) // Storing string
            editor.commit() // commit changes
        }

        fun saveAppUsername(ct: Context, username: String?) {
            val pref = ct.getSharedPreferences("username", Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor = pref.edit()
            // The username and the profile picture URL share the "username" file under different
            // keys.
            editor.putString("username", username.toString())
            editor.apply()
        }

        /**
         * Unlike its siblings, this writes the file and key "first_run", not one ending in
         * "_images". The file has no reader in this class.
         */
        fun set_first_run_images(ct: Context, new_value: String?) {
            val pref = ct.getSharedPreferences("first_run", Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor = pref.edit()
            editor.putString("first_run", new_value.toString())
            editor.apply()
        }

        fun set_first_run_videos(ct: Context, new_value: String?) {
            val pref = ct.getSharedPreferences("first_run_videos", Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor = pref.edit()
            editor.putString("first_run_videos", new_value.toString())
            editor.apply()
        }

        fun set_first_run_audios(ct: Context, new_value: String?) {
            val pref = ct.getSharedPreferences("first_run_audios", Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor = pref.edit()
            editor.putString("first_run_audios", new_value.toString())
            editor.apply()
        }

        fun set_first_run_apps(ct: Context, new_value: String?) {
            val pref = ct.getSharedPreferences("first_run_apps", Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor = pref.edit()
            editor.putString("first_run_apps", new_value.toString())
            editor.apply()
        }

        fun set_first_run_docs(ct: Context, new_value: String?) {
            val pref = ct.getSharedPreferences("first_run_docs", Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor = pref.edit()
            editor.putString("first_run_docs", new_value.toString())
            editor.apply()
        }

        fun setUsernameProfilePicUrl(ct: Context, url: String?) {
            val pref = ct.getSharedPreferences("username", Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor = pref.edit()
            editor.putString("url", url.toString())
            editor.apply()
        }

        /**
         * A null input returns "Unknown". Non-numeric text makes toLong throw
         * NumberFormatException. For example, "500" gives "500B", and "1536" gives 1536/1024 =
         * 1.5, times 100 rounds to 150, divided by 100.0 gives "1.5KB". There is no GB unit, so 3
         * GiB reads as "3072.0MB".
         */
        fun getFileSize(str: String?): String? {
            var file_size: String? = "Unknown"
            if (str != null) {
                val bytes = str.toLong()
                val sizeInBytes = bytes.toDouble()

                file_size = when {
                    sizeInBytes < 1024 -> {
                        bytes.toString() + "B"
                    }
                    sizeInBytes < 1048576 -> {
                        (Math.round(sizeInBytes / 1024 * 100) / 100.0).toString() + "KB"
                    }
                    else -> {
                        (Math.round(sizeInBytes / 1048576 * 100) / 100.0).toString() + "MB"
                    }
                }
            }
            return file_size
        }

        /**
         * Throws NameNotFoundException when the package is not installed, and NullPointerException
         * when packageName is null.
         */
        @Throws(PackageManager.NameNotFoundException::class)
        fun getApkSize(context: Context, packageName: String?): Long {
            val file = File(
                context.packageManager.getApplicationInfo(packageName!!, 0).publicSourceDir
            )
            // The result is the byte length of the package's public APK file. File.length returns
            // 0 if that path cannot be read.
            return file.length()
        }

        /**
         * Callers take the size of this list as the app count. GET_META_DATA also loads each app's
         * meta-data bundle.
         */
        fun numberOfInstalledApplication(context: Context): List<ApplicationInfo> {
            val packages =
                context.packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
            val ss = arrayOfNulls<String>(packages.size)
            return packages
        }

        fun showPrivacyPolicyDialog(context: Context) {
            val dialog = Dialog(
                context,
                android.R.style.ThemeOverlay_Material_Dialog_Alert
            )
            // The title feature must be removed before setContentView, or the window will still
            // reserve a title area.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(true)
            dialog.setContentView(R.layout.privacy_policy_dialog_layout)
            if (dialog.window != null) {
                // A transparent window background lets the layout's own background and shape show,
                // instead of the theme's dialog frame.
                dialog.window!!.setBackgroundDrawableResource(R.color.transparent)
            }
            val ivClose = dialog.findViewById<AppCompatImageView>(R.id.ivClose)
            // Because the dialog is cancelable, back and outside taps also dismiss it, not only
            // the close icon.
            ivClose.setOnClickListener { dialog.dismiss() }
            dialog.show()
        }

        /**
         * These counters live in the companion object, so they are shared across the whole
         * process, are not persisted and start again at zero when the process restarts.
         */
        var count: Int = 0
        var totalDocsinManager: Int = 0
        var sizedocs: Long = 0
        var size: Int = 0

        fun saveCognitoIdentityId(ct: Context, identityId: String?) {
            val pref = ct.getSharedPreferences("IdentityDetails", Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor = pref.edit()
            // In Android, putString with a null value removes the key, so the getter then falls
            // back to its default.
            editor.putString("identityId", identityId)
            editor.apply()
        }

        fun getCognitoIdentityId(context: Context): String? {
            val pref = context.getSharedPreferences("IdentityDetails", Context.MODE_PRIVATE)
            // Returns "" when no identity was saved or it was removed.
            return pref.getString("identityId", "")
        }

        /**
         * Overwrites the identity id, username and picture URL with empty strings. Each write uses
         * apply, so they reach disk asynchronously.
         */
        private fun moveToSplash(context: Context) {
            saveCognitoIdentityId(context, "")
            saveAppUsername(context, "")
            setUsernameProfilePicUrl(context, "")
        }
    }

    /**
     * This is an instance property rather than a companion member, so reading it requires a
     * Utility instance.
     */
    val PREF_FILE = "mFile"
}
