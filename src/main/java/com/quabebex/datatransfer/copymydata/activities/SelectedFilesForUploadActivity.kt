/*
 * Shows the files queued for transfer and leads on to sharing. On creation, the shared AppUtils
 * transfer list is copied into the shared uri and File lists, then bound to a RecyclerView through
 * ChoosedFilesAdapter, with this activity as its progress listener. The stored package status
 * decides the ads. With a network, "basic" shows the banner area and starts an interstitial load,
 * while "classic" and "premium" hide it. Without a network, all three hide it. The backup button
 * shows a progress dialog for 3.5 seconds, then either shows the loaded interstitial or opens
 * ShareActivity directly, and both ad outcomes also end in ShareActivity.
 */
package com.quabebex.datatransfer.copymydata.activities

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.quabebex.datatransfer.copymydata.R
import com.quabebex.datatransfer.copymydata.adapters.ChoosedFilesAdapter
import com.quabebex.datatransfer.copymydata.filepicker.SelectedFilesModel
import com.quabebex.datatransfer.copymydata.listener.InterfaceProgressChanger
import com.quabebex.datatransfer.copymydata.tcp.ui.ShareActivity
import com.quabebex.datatransfer.copymydata.utils.AppUtils
import com.quabebex.datatransfer.copymydata.utils.BaseActivity
import com.quabebex.datatransfer.copymydata.utils.Utility
import com.quabebex.datatransfer.copymydata.viewmodels.ChoosedFilesViewModel
import java.io.File

@Suppress("NAME_SHADOWING")
class SelectedFilesForUploadActivity : BaseActivity(), InterfaceProgressChanger {

    /**
     * Starts empty but is replaced by the shared AppUtils list in
     * observeSelectedFilesViewModelData, so it is the same object that onBackPressed clears.
     */
    var list: ArrayList<SelectedFilesModel> = ArrayList()
    lateinit var adapter: ChoosedFilesAdapter
    var identityId = ""
    lateinit var onProgressChangedListener : InterfaceProgressChanger
    var path: String = ""
    lateinit var imageBackground: ImageView
    lateinit var cancel: TextView
    lateinit var exit: TextView
    var fileType = ""
    var status = ""
    var dialogP: Dialog? = null
    var goto = ""
    /**
     * Holds a loaded ad from the success callback until the ad is dismissed or fails to show, then
     * goes back to null. Each load therefore serves at most one show, and later backup taps go
     * straight to ShareActivity.
     */
    var interstitialAd1: InterstitialAd? = null
    /**
     * Index into list used by the copy loop; it starts at zero and nothing shown resets it.
     */
    var count : Int = 0
    var data_type = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_selected_files_for_upload)

        val viewModel =
            ViewModelProviders.of(this@SelectedFilesForUploadActivity)
                .get(ChoosedFilesViewModel::class.java)


        // Runs before the adapter is built, so the adapter receives the shared transfer list
        // rather than the empty initial one. The view model is passed in but not read by the shown
        // code.
        observeSelectedFilesViewModelData(viewModel)

        // Compared only against "basic", "classic" and "premium". Any other value leaves adsLayout
        // as the layout sets it and loads no ads.
        status = Utility.getPackageStatus(this)
        Log.d("package_id", "" + status)


        identityId = Utility.getCognitoIdentityId(this).toString()

        // Built once and reused by every backup tap. Because it is not cancelable, the user cannot
        // close it during the delay.
        dialogP = Dialog(this)
        dialogP!!.setContentView(R.layout.app_progress_dialog)
        dialogP!!.setCancelable(false)
        dialogP!!.window!!.setBackgroundDrawable(resources.getDrawable(R.drawable.transparent))

        // Calling toString on the nullable result turns a missing extra into the text "null"
        // instead of null, so later string comparisons simply fail to match.
        goto = (intent.getStringExtra("Type") as String?).toString()

        // For example, "contacts" makes back navigation return to ContactsActivity, while a
        // missing extra becomes "null" and back just finishes.
        data_type = (intent.getStringExtra("data_type") as String?).toString()

        findViewById<AppCompatImageView>(R.id.imageBackBtn).setOnClickListener {
            onBackPressed()
        }

        findViewById<ConstraintLayout>(R.id.icBackupBtn).setOnClickListener {
            // Dismissing before showing restarts the dialog if an earlier tap left it up, but each
            // tap still posts its own delayed task.
            if (dialogP!!.isShowing) {
                dialogP?.dismiss()
            }

            dialogP!!.show()

            // Keep the progress dialog up briefly, then show the ad or go to sharing
            Handler().postDelayed({
                if (dialogP!!.isShowing) {
                    dialogP?.dismiss()
                }
                // If the interstitial load has not succeeded within the 3500 ms delay, this goes
                // straight to ShareActivity.
                showIntersititalAdAdmob()
            },3500)
        }

        fileType = (intent.getStringExtra("file_type") as String?).toString()

        onProgressChangedListener = this
        // The adapter receives fileType from the "file_type" extra and this activity as its
        // progress listener.
        adapter = ChoosedFilesAdapter(this@SelectedFilesForUploadActivity, list,fileType,onProgressChangedListener)
        val rvSelectedFiles = findViewById<RecyclerView>(R.id.rvSelectedFiles)
        rvSelectedFiles.adapter = adapter


        // When offline, no interstitial is requested, so backup taps always open ShareActivity
        // without an ad.
        if(!isNetworkAvailable(applicationContext)){
            showToastMsg(this@SelectedFilesForUploadActivity, getString(R.string.no_internet))

            if(status == "basic") {
                findViewById<View>(R.id.adsLayout).visibility = View.GONE
            }else if(status == "classic") {
                findViewById<View>(R.id.adsLayout).visibility = View.GONE
            }else if(status == "premium")   {
                findViewById<View>(R.id.adsLayout).visibility = View.GONE
            }
        }else{
            checkPackage()
        }
    }

    /**
     * Loads asynchronously, and only the success callback stores the ad. The attached full-screen
     * callback sends both a dismissal and a failure to show on to ShareActivity, so the user
     * reaches sharing either way.
     */
    fun createInterstitialAd() {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(applicationContext, getString(R.string.interstitial_ad_id), adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    // The interstitialAd1 reference stays null until
                    // an ad is loaded.
                    interstitialAd1 = interstitialAd
                    interstitialAd1?.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            // Set the reference to null so it isn't
                            // shown a second time.
                            interstitialAd1 = null
                            val i = Intent(this@SelectedFilesForUploadActivity, ShareActivity::class.java)
                            startActivity(i)
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            // Called when fullscreen content failed to show.
                            // Set the reference to null so it isn't
                            // shown a second time.
                            interstitialAd1 = null
                            val i = Intent(this@SelectedFilesForUploadActivity, ShareActivity::class.java)
                            startActivity(i)
                        }

                        override fun onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            Log.d("TAG", "The ad was shown.")
                        }
                    }
                }
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // Handle the error
                    interstitialAd1 = null
                }
            })
    }

    /**
     * Reached from the delayed task after the progress dialog closes; a null ad means none loaded
     * yet, none was requested, or the previous one was already used.
     */
    fun showIntersititalAdAdmob() {
        if(interstitialAd1!= null) {
            interstitialAd1!!.show(this)
        } else {
            val i = Intent(this@SelectedFilesForUploadActivity, ShareActivity::class.java)
            startActivity(i)
        }
    }

    /**
     * Only "basic" shows the banner and requests an interstitial. The other two statuses only hide
     * the ad area.
     */
    fun checkPackage() {
        if(status == "basic") {
            findViewById<View>(R.id.adsLayout).visibility = View.VISIBLE
            initializeAds()
            createInterstitialAd()
        }else if(status == "classic") {
            findViewById<View>(R.id.adsLayout).visibility = View.GONE
        }else if(status == "premium")   {
            findViewById<View>(R.id.adsLayout).visibility = View.GONE
        }
    }

    fun initializeAds() {
        findViewById<View>(R.id.adsLayout).visibility = View.VISIBLE
        loadApplovinBannerAd()
    }

    /**
     * In the contacts flow, the shared transfer list (the same object as list) is emptied and
     * ContactsActivity is started without finishing this one. Any other data_type just finishes.
     */
    override fun onBackPressed() {

        if(data_type == "contacts") {
            AppUtils.transferedListToCloudNew.clear()
            startActivity(Intent(this@SelectedFilesForUploadActivity, ContactsActivity::class.java))
        } else {
            finish()
        }
    }

    /**
     * Receives the adapter's progress callbacks; here it only logs the value.
     */
    override fun onProgressChanged(progress: Boolean) {
        Log.e("Progress", "Progress: " + progress)
    }

    private fun observeSelectedFilesViewModelData(sharedViewModel: ChoosedFilesViewModel) {
        list = AppUtils.transferedListToCloudNew
        // Adds one uri and one File per selected item to the shared AppUtils lists, emptied first
        // on each visit so no file is queued twice. The index is the count field. Every item needs a
        // non-null path, or the !! throws.
        AppUtils.uri_list.clear()
        AppUtils.zip_files.clear()
        // Example: with three items, indices 0, 1 and 2 are read, three uris and three Files are
        // added, and count ends at 3.
        for (i in 0..list.size-1) {
            AppUtils.uri_list.add(list.get(count).uri)
            val file = File(list.get(count).path!!)
            AppUtils.zip_files.add(file)
            count++
        }
    }
}
