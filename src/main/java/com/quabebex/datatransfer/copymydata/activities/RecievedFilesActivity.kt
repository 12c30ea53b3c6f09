/*
 * Lists the files received into a folder under the public Downloads directory, showing them in a
 * RecyclerView or an empty-state view. onCreate reads the package status and builds a
 * non-cancelable progress dialog, then starts the scan. The folder is read at once, but the result
 * is applied 1.5 seconds later on the UI thread, when the dialog is dismissed. Whether the ads
 * layout shows depends on the status string, network availability and whether any files were
 * found. Delete-all asks for confirmation, removes the folder and recreates the activity, so the
 * scan runs again.
 */
package com.quabebex.datatransfer.copymydata.activities

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.quabebex.datatransfer.copymydata.R
import com.quabebex.datatransfer.copymydata.adapters.ReceivedFilesAdapter
import com.quabebex.datatransfer.copymydata.filepicker.SelectedFilesModel
import com.quabebex.datatransfer.copymydata.listener.InterfaceProgressChanger
import com.quabebex.datatransfer.copymydata.utils.BaseActivity
import com.quabebex.datatransfer.copymydata.utils.Utility

import java.io.File

class RecievedFilesActivity : BaseActivity() {

    lateinit var cancel: TextView
    lateinit var exit: TextView
    var count: Int = 0
    lateinit var onProgressChangedListener: InterfaceProgressChanger
    lateinit var imageBackground: ImageView
    /**
     * Package tier from Utility, compared against "basic", "classic" and "premium"; any other
     * value leaves the ads layout visibility unchanged.
     */
    var status: String = ""
    var path: String = ""
    lateinit var adapter: ReceivedFilesAdapter
    /**
     * Starts empty and stays empty if the scan throws; its size alone decides between the list and
     * the empty-state view.
     */
    var files: Array<File> = arrayOf()
    var list: ArrayList<SelectedFilesModel> = ArrayList<SelectedFilesModel>()
    /**
     * Dereferenced with !! in observeSelectedFilesViewModelData, so it must be assigned before
     * that call.
     */
    var dialogP: Dialog? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recieved_files)
        status =
            Utility.getPackageStatus(this@RecievedFilesActivity)
        // Must run before observeSelectedFilesViewModelData below, which shows and dismisses this
        // dialog.
        dialogP = Dialog(this@RecievedFilesActivity)
        dialogP!!.setContentView(R.layout.app_progress_dialog)
        dialogP!!.setCancelable(false)
        dialogP!!.window!!
            .setBackgroundDrawable(resources.getDrawable(R.drawable.transparent))

        observeSelectedFilesViewModelData()
        findViewById<AppCompatImageView>(R.id.imageBackBtn).setOnClickListener {
            onBackPressed()
        }
        findViewById<TextView>(R.id.delete_all_files).setOnClickListener {
            show_delete_dialog()
        }
        // Offline, every named tier hides the ads layout, so no banner is requested without a
        // connection.
        if (!isNetworkAvailable(applicationContext))
        {
            showToastMsg(
                this@RecievedFilesActivity,
                getString(R.string.no_internet)
            )
            if (status.equals("basic")) {
                findViewById<View>(R.id.adsLayout).visibility = View.GONE
            } else if (status.equals("classic")) {
                findViewById<View>(R.id.adsLayout).visibility = View.GONE
            } else if (status.equals("premium")) {
                findViewById<View>(R.id.adsLayout).visibility = View.GONE
            }
        }
    }

    /**
     * Only "basic" shows the ads layout and loads a banner; it is called only when files exist and
     * the network is available.
     */
    fun checkPackage(){
        if (status.equals("basic")) {
            findViewById<View>(R.id.adsLayout).visibility = View.VISIBLE
            initializeAds()
        } else if (status.equals("classic")) {
            findViewById<View>(R.id.adsLayout).visibility = View.GONE
        } else if (status.equals("premium")) {
            findViewById<View>(R.id.adsLayout).visibility = View.GONE
        }
    }

    fun initializeAds(){
        findViewById<View>(R.id.adsLayout).visibility = View.VISIBLE
        loadApplovinBannerAd()
    }

    override fun onBackPressed() {
        finish()
    }

    private fun observeSelectedFilesViewModelData() {
        // Dismissing first means a second call never stacks another show on an already visible
        // dialog.
        runOnUiThread {
            if ((dialogP!!.isShowing)) {
                dialogP!!.dismiss()
            }
            dialogP!!.show()
        }

        try {
            // This local shadows the path field, which stays an empty string.
            val path =
                (Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS
                )
                    .toString() + "/Smart Switch Phone Clone")
            val directory: File =
                File(path)
            // Creating the folder on first use means an absent folder is listed as empty.
            if (!directory.exists()) {
                directory.mkdirs()
            }
            // listFiles returns null when the path is not a readable directory; that null is
            // rethrown as NullPointerException here and caught below, and files stays empty.
            files = directory.listFiles()!!
        } catch (e: NullPointerException) {

        }

        // Handler() binds to the calling thread's looper, here the main thread from onCreate;
        // files is read when the 1500 ms delay ends, not when it is posted.
        Handler().postDelayed({
            runOnUiThread {
                if ((dialogP!!.isShowing)) {
                    dialogP!!.dismiss()
                }
                // With no files, ads and the delete button are hidden whatever the tier.
                if (files.size == 0) {
                    findViewById<TextView>(R.id.delete_all_files).visibility = View.GONE
                    findViewById<View>(R.id.adsLayout).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.no_data_found).visibility = View.VISIBLE
                    findViewById<RecyclerView>(R.id.rvSelectedFiles).visibility = View.GONE
                }else{
                    findViewById<TextView>(R.id.delete_all_files).visibility = View.VISIBLE
                    // Offline, the ads layout stays as onCreate left it.
                    if (isNetworkAvailable(applicationContext)) checkPackage()
                    findViewById<LinearLayout>(R.id.no_data_found).visibility = View.GONE
                    findViewById<RecyclerView>(R.id.rvSelectedFiles).visibility = View.VISIBLE
                    // The adapter receives the same array that was scanned; an empty string is
                    // passed as its third argument.
                    adapter = ReceivedFilesAdapter(this, files, "")
                    findViewById<RecyclerView>(R.id.rvSelectedFiles).adapter = adapter
                }
            }
        }, 1500)

    }

    /**
     * Builds a fresh confirmation dialog each time it is called; no_btn only closes it.
     */
    fun show_delete_dialog() {
        try {
            runOnUiThread {
                val dialog = Dialog(this)
                dialog.setContentView(R.layout.delete_all_files_dialog)
                dialog.window!!.setBackgroundDrawable(
                    ColorDrawable(Color.TRANSPARENT)
                )
                dialog.setTitle(null)
                dialog.setCancelable(true)
                val no_btn: Button
                val yes_btn: Button
                no_btn = dialog.findViewById(R.id.no_btn)
                yes_btn = dialog.findViewById(R.id.yes_btn)
                yes_btn.setOnClickListener {
                    if (dialog.isShowing) {
                        dialog.dismiss()
                    }
                    // Points at the same Downloads subfolder that
                    // observeSelectedFilesViewModelData scans.
                    val receivedFolder =
                        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                            .absolutePath + File.separator + "/Smart Switch Phone Clone/")
                    receivedFolder.deleteRecursively()
                    // recreate reruns onCreate, which makes the folder again through mkdirs and,
                    // finding it empty, shows the empty-state view.
                    recreate()
                }
                no_btn.setOnClickListener {
                    if (dialog.isShowing) {
                        dialog.dismiss()
                    }
                }
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
                dialog.show()
            }
        } catch (e: java.lang.IllegalArgumentException) {
        }
    }
}
