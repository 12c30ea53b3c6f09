/*
 * Home screen of a Wi-Fi transfer flow that sends each send or receive tap through an optional
 * full-screen ad before it opens the next screen. onCreate resets shared transfer state, decides
 * whether ads show from the package status, sets up a side drawer that scales the content, and
 * binds the buttons; onResume repeats the reset and loads an interstitial ahead of time. A send or
 * receive tap stores its route in goto, shows a blocking progress dialog for 3.5 seconds, then
 * either shows the loaded ad, whose dismiss or failure callback follows goto, or follows goto at
 * once. Back press opens a star-rating dialog, and the rating picks in-app review, the store page
 * or a feedback mail.
 */
package com.quabebex.datatransfer.copymydata.tcp.ui

import android.Manifest
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.drawerlayout.widget.DrawerLayout

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.navigation.NavigationView
import com.google.android.play.core.review.ReviewManagerFactory
import com.quabebex.datatransfer.copymydata.R
import com.quabebex.datatransfer.copymydata.activities.ContactsActivity
import com.quabebex.datatransfer.copymydata.activities.RecievedFilesActivity
import com.quabebex.datatransfer.copymydata.filepicker.GalleryFilePickerActivity
import com.quabebex.datatransfer.copymydata.tcp.util.Permission
import com.quabebex.datatransfer.copymydata.utils.AppUtils
import com.quabebex.datatransfer.copymydata.utils.BaseActivity
import com.quabebex.datatransfer.copymydata.utils.Utility

class WifiTransferActivity : BaseActivity() {
    private var drawerLayout: DrawerLayout? = null
    var contentView: ConstraintLayout? = null

    /**
     * Last intent built for navigation; each route overwrites it just before startActivity, so it
     * holds only the most recent target.
     */
    var globalIntent: Intent? = null

    /**
     * Interstitial from createInterstitialAd; null until a load succeeds, and set back to null
     * after the ad is dismissed or fails to show, so one loaded ad is shown at most once.
     */
    var interstitialAd1: InterstitialAd? = null

    var receiveDataBtn: AppCompatImageView? = null
    var sendDataBtn: AppCompatImageView? = null

    /**
     * Blocking progress dialog shared by all four send/receive taps; it is created in onCreate
     * before any click can reach it, since reading a lateinit property early throws.
     */
    lateinit var dialog: Dialog

    /**
     * Route set by the last send or receive tap: "sendDataBtn" leads to the options dialog and
     * "receiveDataBtn" to ReceiveDataProgress, while the empty start value leads nowhere. It is
     * read later, when the ad closes or when no ad is loaded.
     */
    var goto = ""
    /**
     * Package status string read from Utility; only "basic" together with a network connection
     * makes the ads layout visible.
     */
    var status = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        setContentView(R.layout.activity_wifi_transfer)
        dialog = Dialog(this)
        // Not cancelable, so neither back nor an outside tap can close it during the fixed wait
        // before the ad step.
        dialog!!.setContentView(R.layout.app_progress_dialog)
        dialog!!.setCancelable(false)
        dialog!!.window!!.setBackgroundDrawable(resources.getDrawable(R.drawable.transparent))

        // Resetting here and again in onResume means both a fresh launch and a return from a
        // transfer screen start with cleared markers and selections.
        clearSharedPrefs()

        clearGlobalListsAndVariables()

        initializeAdNetwork()
        loadApplovinBannerAd()



        status = Utility.getPackageStatus(this)
        // Offline, each of the three listed statuses hides the ads layout; online, checkPackage
        // shows it for "basic" only. Any other status leaves the layout as inflated.
        if (isNetworkAvailable(applicationContext)) {
            checkPackage()
        } else {
            if (status == "basic") {
                findViewById<View>(R.id.adsLayout).visibility = View.GONE
            } else if (status == "classic") {
                findViewById<View>(R.id.adsLayout).visibility = View.GONE
            } else if (status == "premium") {
                findViewById<View>(R.id.adsLayout).visibility = View.GONE
            }

        }

        drawerLayout = findViewById(R.id.drawer_layout)
        drawerLayout!!.setScrimColor(Color.TRANSPARENT)
        drawerLayout!!.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                val label = findViewById<TextView>(R.id.label)
                // The label is visible for any slide offset above zero, so it appears as soon as
                // the drawer starts opening.
                label.visibility = if (slideOffset > 0) View.VISIBLE else View.GONE

                // Scale the View based on current slide offset
                val diffScaledOffset =
                    slideOffset * (1 - END_SCALE)
                val offsetScale = 1 - diffScaledOffset
                val content = findViewById<LinearLayout>(R.id.content)
                content.scaleX = offsetScale
                content.scaleY = offsetScale

                // Translate the View, accounting for the scaled width
                val xOffset = drawerView.width * slideOffset
                val xOffsetDiff = content.width * diffScaledOffset / 2
                val xTranslation = xOffset - xOffsetDiff
                content.translationX = xTranslation
            }


            // Covers the fully closed state by hiding the label explicitly.
            override fun onDrawerClosed(drawerView: View) {
                val label = findViewById<TextView>(R.id.label)
                label.visibility = View.GONE
            }
        })


        // Toggles the navigation view through menu_func_drawer.
        findViewById<AppCompatImageView>(R.id.iv_drawer_btn).setOnClickListener {
            menu_func_drawer()
        }

        findViewById<AppCompatImageView>(R.id.ivReceivedFiles).setOnClickListener {
            startActivity(
                Intent(
                    this@WifiTransferActivity,
                    RecievedFilesActivity::class.java
                )
            )
        }

        findViewById<AppCompatImageView>(R.id.go_premium_button).setOnClickListener {
        }


        findViewById<AppCompatImageView>(R.id.ivMoreApps).setOnClickListener {
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")
                    )
                )
            } catch (anfe: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")
                    )
                )
            }

        }
        findViewById<AppCompatImageView>(R.id.ivShare).setOnClickListener {
            shareApp()
        }

        findViewById<AppCompatImageView>(R.id.ivRateUs).setOnClickListener {
            rateUsDialog()
        }

        findViewById<AppCompatImageView>(R.id.ivPrivacyPolicy).setOnClickListener {
            Utility.showPrivacyPolicyDialog(this)
        }

        // The exit icon takes the same path as the back key, so it shows the rating dialog instead
        // of closing the screen directly.
        findViewById<AppCompatImageView>(R.id.ivExit).setOnClickListener {
            onBackPressed()
        }



        sendDataBtn = findViewById(R.id.send_data_btn)
        receiveDataBtn = findViewById(R.id.receive_data_btn)
        contentView = findViewById<ConstraintLayout>(R.id.main)
        drawerLayout = findViewById(R.id.drawer_layout)


        // The folder icon opens the same received-files screen as ivReceivedFiles.
        findViewById<AppCompatImageView>(R.id.folder_btn).setOnClickListener {
            startActivity(
                Intent(
                    this,
                    RecievedFilesActivity::class.java
                )
            )
        }
        // Starts a fresh ad load and records the route. It then covers the screen with the
        // progress dialog for 3500 ms, giving the load time to finish before
        // showIntersititalAdAdmob chooses between showing the ad and going straight on.
        sendDataBtn!!.setOnClickListener {
            createInterstitialAd()
            goto = "sendDataBtn"
            // Dismissing first keeps a repeated tap from calling show on a dialog that is already
            // visible.
            if (dialog!!.isShowing) {
                dialog!!.dismiss()
            }
            dialog!!.show()

            // Handler() binds to the main looper here, so the delayed block runs on the UI thread.
            // The catch swallows the IllegalArgumentException that dismiss can throw once the
            // dialog's window is detached, so the ad step still runs afterwards.
            Handler().postDelayed({
                try {
                    if (dialog!!.isShowing) {
                        dialog!!.dismiss()
                    }
                } catch (e: IllegalArgumentException) {
                }
                showIntersititalAdAdmob()

            }, 3500)
        }
        // Same sequence as the send button, with the receive route.
        receiveDataBtn!!.setOnClickListener {
            createInterstitialAd()
            goto = "receiveDataBtn"

            if (dialog!!.isShowing) {
                dialog!!.dismiss()
            }
            dialog!!.show()

            Handler().postDelayed({
                try {
                    if (dialog!!.isShowing) {
                        dialog!!.dismiss()
                    }
                } catch (e: IllegalArgumentException) {
                }

                showIntersititalAdAdmob()

            }, 3500)
        }

        // The old-phone text repeats the send sequence and the new-phone text the receive
        // sequence, so four views lead to two routes.
        findViewById<TextView>(R.id.old_phone_tv).setOnClickListener {
            createInterstitialAd()
            goto = "sendDataBtn"

            if (dialog!!.isShowing) {
                dialog!!.dismiss()
            }
            dialog!!.show()

            Handler().postDelayed({
                try {
                    if (dialog!!.isShowing) {
                        dialog!!.dismiss()
                    }
                } catch (e: IllegalArgumentException) {
                }
                showIntersititalAdAdmob()

            }, 3500)
        }
        findViewById<TextView>(R.id.new_phone_tv).setOnClickListener {
            createInterstitialAd()
            goto = "receiveDataBtn"

            if (dialog!!.isShowing) {
                dialog!!.dismiss()
            }
            dialog!!.show()

            Handler().postDelayed({
                try {
                    if (dialog!!.isShowing) {
                        dialog!!.dismiss()
                    }
                } catch (e: IllegalArgumentException) {
                }
                showIntersititalAdAdmob()

            }, 3500)
        }

    }

    /**
     * Each call starts a new asynchronous load, and whichever load finishes last replaces
     * interstitialAd1. The content callback attached here carries navigation after an ad is shown.
     * A load still pending when the 3500 ms wait ends is not waited for.
     */
    fun createInterstitialAd() {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            applicationContext,
            this.getString(R.string.interstitial_ad_id),
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    // The interstitialAd1 reference will be null until
                    // an ad is loaded.
                    interstitialAd1 = interstitialAd;
                    interstitialAd1!!.fullScreenContentCallback =
                        object : FullScreenContentCallback() {
                            // Clearing the reference before navigating means the next tap needs a
                            // new load, which onResume starts when this screen comes back.
                            override fun onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                interstitialAd1 = null
                                if (goto == "sendDataBtn") {

                                    select_options_data()

                                } else if (goto == "receiveDataBtn") {
                                    globalIntent =
                                        Intent(
                                            this@WifiTransferActivity,
                                            ReceiveDataProgress::class.java
                                        )
                                    globalIntent!!.putExtra("Type", "")
                                    startActivity(globalIntent)
                                }

                            }

                            // Routes the same way on failure, so the user still reaches the next
                            // screen when the ad cannot be displayed.
                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                // Called when fullscreen content failed to show.
                                interstitialAd1 = null
                                if (goto == "sendDataBtn") {
                                    select_options_data()
                                } else if (goto == "receiveDataBtn") {
                                    globalIntent =
                                        Intent(
                                            this@WifiTransferActivity,
                                            ReceiveDataProgress::class.java
                                        )
                                    globalIntent!!.putExtra("Type", "")
                                    startActivity(globalIntent)
                                }

                            }

                            override fun onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                Log.d("TAG", "The ad was shown.")
                            }
                        }
                }

                // With the reference null, showIntersititalAdAdmob navigates directly instead of
                // waiting for an ad.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    // Handle the error
                    interstitialAd1 = null
                }
            })
    }

    /**
     * With an ad in hand, navigation waits for its dismiss or failure callback; without one, the
     * route in goto is followed at once, so each path navigates once for a known goto value.
     */
    fun showIntersititalAdAdmob() {
        if (interstitialAd1 != null) {
            interstitialAd1!!.show(this)

        } else {
            if (goto == "sendDataBtn") {
                select_options_data()
            } else if (goto == "receiveDataBtn") {
                // The "Type" extra is empty for this receive launch, while select_options_data
                // passes "wifi" to its targets.
                globalIntent =
                    Intent(
                        this@WifiTransferActivity,
                        ReceiveDataProgress::class.java
                    )
                globalIntent!!.putExtra("Type", "")
                startActivity(globalIntent)
            }
        }
    }

    /**
     * Makes the ads container visible and requests a banner; only checkPackage calls it, for
     * "basic".
     */
    fun initializeAds() {
        findViewById<View>(R.id.adsLayout).visibility = View.VISIBLE
        loadApplovinBannerAd()
    }

    /**
     * Runs only when a network is available. "classic" and "premium" hide the ads, and any other
     * status changes nothing.
     */
    fun checkPackage() {
        if (status == "basic") {
            initializeAds()
        } else if (status == "classic") {
            findViewById<View>(R.id.adsLayout).visibility = View.GONE
        } else if (status == "premium") {
            findViewById<View>(R.id.adsLayout).visibility = View.GONE
        }
    }

    /**
     * Runs after onCreate and on every return to this screen. The ad loaded here is the one a tap
     * can show while its own new load is still pending.
     */
    override fun onResume() {
        super.onResume()
        clearSharedPrefs()

        clearGlobalListsAndVariables()
        createInterstitialAd()
    }

    /**
     * Writes "0" through the five Utility first-run setters, one per media kind, so these markers
     * reset each time this screen is created or resumed.
     */
    fun clearSharedPrefs() {
        Utility.set_first_run_images(this, "0")
        Utility.set_first_run_videos(this, "0")
        Utility.set_first_run_docs(this, "0")
        Utility.set_first_run_apps(this, "0")
        Utility.set_first_run_audios(this, "0")
    }

    /**
     * Empties the shared AppUtils collections and zeroes the five selected-size counters, so
     * nothing left from an earlier selection or transfer carries into the next one started from
     * here.
     */
    fun clearGlobalListsAndVariables() {
        //clear globals
        AppUtils.transferedListToCloud.clear()
        AppUtils.transferedListToCloudNew.clear()
        AppUtils.uri_list.clear()
        AppUtils.zip_files.clear()
        AppUtils.transferedListToCloud.clear()
        AppUtils.deleteListToCloudNewContacts.clear()
        AppUtils.transferedListToCloudNewContacts.clear()

        AppUtils.imagesSelectedSize = 0
        AppUtils.videosSelectedSize = 0
        AppUtils.appsSelectedSize = 0
        AppUtils.docsSelectedSize = 0
        AppUtils.musicSelectedSize = 0
    }


    /**
     * Reached from the ad callbacks or directly from showIntersititalAdAdmob; runOnUiThread runs
     * the block at once when already on the UI thread. The local dialog shadows the progress
     * dialog field, so every dialog reference inside the block means this options dialog.
     */
    fun select_options_data() {

        try {
            runOnUiThread(Runnable {

                val dialog = Dialog(this)
                dialog.setContentView(R.layout.dialog_transfer_options)
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.setTitle(null)
                dialog.setCancelable(true)

                val otherFilesBtn = dialog.findViewById<Button>(R.id.transfer_other_btn)
                // Both options close the dialog before starting their screen with the "wifi" Type
                // extra, so coming back does not find it still open.
                otherFilesBtn.setOnClickListener {
                    if (dialog.isShowing) {
                        dialog.dismiss()
                    }
                    globalIntent = Intent(this@WifiTransferActivity, GalleryFilePickerActivity::class.java)
                    globalIntent!!.putExtra("Type", "wifi")

                    startActivity(globalIntent)

                }


                val contactsBtn = dialog.findViewById<Button>(R.id.transfer_contacts_btn)
                contactsBtn.setOnClickListener {
                    if (dialog.isShowing) {
                        dialog.dismiss()
                    }
                    globalIntent =
                        Intent(this@WifiTransferActivity, ContactsActivity::class.java)
                    globalIntent!!.putExtra("Type", "wifi")
                    startActivity(globalIntent)
                }

                if (dialog.isShowing) {
                    dialog.dismiss()
                }
                dialog.show()

            })
        } catch (e: IllegalArgumentException) {
        }
    }


    /**
     * Opens or closes the navigation view depending on its current state, looking the views up on
     * every call.
     */
    fun menu_func_drawer() {
        if (findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(findViewById<NavigationView>(R.id.navigation_view_wifi))) {
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(findViewById<NavigationView>(R.id.navigation_view_wifi))
        } else {
            findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(findViewById<NavigationView>(R.id.navigation_view_wifi))
        }
    }

    /**
     * Builds a plain-text share of the app name and a store details link for this packageName;
     * trimIndent strips the common leading indent of the raw string so the message lines start
     * without spaces.
     */
    fun shareApp() {
        /*Create an ACTION_SEND Intent*/
        val intent = Intent(Intent.ACTION_SEND)
        // Open the share target as a separate document task
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        val shareMessage: String
        intent.type = "text/plain"
        shareMessage = """
                    ${resources.getString(R.string.app_name)}:
                    https://play.google.com/store/apps/details?id=$packageName
                    """.trimIndent()
        /*Attach link to intent*/intent.putExtra(Intent.EXTRA_TEXT, shareMessage)
        startActivity(intent)
    }

    /**
     * Tries the store app's market scheme first; if no activity handles it,
     * ActivityNotFoundException leads to the web store page for the same package.
     */
    fun rateUsDialog() {
        try {
            val uri =
                "market://details?id=" + applicationContext.packageName
            val goToMarket = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            val uri =
                "https://play.google.com/store/apps/details?id=" + applicationContext.packageName
            val goToMarket = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            startActivity(goToMarket)
        }
    }



    /**
     * Requests Wi-Fi, network, internet, legacy storage and contacts permissions one by one
     * through the Permission helper; askPermission13 replaces READ_EXTERNAL_STORAGE with the three
     * media-read permissions that Android 13 introduced.
     */
    fun askPermission() {
        val permission = Permission(this)
        permission.RequestPermission(Permission.ACCESS_WIFI_STATE)
        permission.RequestPermission(Permission.CHANGE_WIFI_STATE)
        permission.RequestPermission(Permission.ACCESS_NETWORK_STATE)
        permission.RequestPermission(Permission.CHANGE_NETWORK_STATE)
        permission.RequestPermission(Permission.INTERNET)
        permission.RequestPermission(Permission.READ_EXTERNAL_STORAGE)
        permission.RequestPermission(Permission.WRITE_EXTERNAL_STORAGE)
        permission.RequestPermission(Permission.READ_CONTACTS)
        permission.RequestPermission(Permission.WRITE_CONTACTS)
    }


    fun askPermission13() {
        val permission = Permission(this)
        permission.RequestPermission(Permission.ACCESS_WIFI_STATE)
        permission.RequestPermission(Permission.CHANGE_WIFI_STATE)
        permission.RequestPermission(Permission.ACCESS_NETWORK_STATE)
        permission.RequestPermission(Permission.CHANGE_NETWORK_STATE)
        permission.RequestPermission(Permission.INTERNET)
        permission.RequestPermission(Permission.READ_MEDIA_IMAGES)
        permission.RequestPermission(Permission.READ_MEDIA_VIDEO)
        permission.RequestPermission(Permission.READ_MEDIA_AUDIO)
        permission.RequestPermission(Permission.WRITE_EXTERNAL_STORAGE)
        permission.RequestPermission(Permission.READ_CONTACTS)
        permission.RequestPermission(Permission.WRITE_CONTACTS)
    }

    /**
     * Checks only READ_CONTACTS; checkCallingOrSelfPermission also counts this app's own grant.
     */
    fun checkpermission(): Boolean {
        val result = applicationContext.checkCallingOrSelfPermission(Manifest.permission.READ_CONTACTS)
        return result == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Asks for READ_CONTACTS under PERMISSION_REQUEST_CODE, and the answer comes back through
     * onRequestPermissionsResult.
     */
    private fun requestPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.READ_CONTACTS
            )
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.READ_CONTACTS),
                PERMISSION_REQUEST_CODE
            )
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.READ_CONTACTS),
                PERMISSION_REQUEST_CODE
            )
        }
    }


    /**
     * Only PERMISSION_REQUEST_CODE is handled, and other codes fall through with no action. The
     * size checks guard against the empty result array the platform delivers when a request is
     * interrupted.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Only the first result is read, matching the single permission that requestPermission
            // asks for.
            PERMISSION_REQUEST_CODE -> if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.e("value", "Permission Granted, Now you can use local drive .")
            } else if (grantResults.size > 0 && grantResults[0] == -2) {
                Toast.makeText(
                    this,
                    "Read External Storage permission allows us to get ring tones. Please allow this permission in App Settings.",
                    Toast.LENGTH_LONG
                ).show()
            } else {
                Log.e("value", "Permission Denied, You cannot use local drive .")
            }
        }
    }

    /**
     * Returns true only on Android 6.0 or newer when the write-settings grant is present. Without
     * the grant it opens the system page and returns false, and below 6.0 it also returns false.
     */
    private fun checkSystemWritePermission(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return if (Settings.System.canWrite(this)) {
                true
            } else {
                openAndroidPermissionsMenu()
                false
            }
        }
        return false
    }

    private fun openAndroidPermissionsMenu() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
            // The package URI opens the write-settings page for this app instead of the general
            // list.
            intent.data = Uri.parse("package:$packageName")
            startActivity(intent)
        }
    }
     /**
      * Star count picked in the rating dialog, from 0 to 5; each back press resets it to 0, so
      * every dialog starts unrated.
      */
     var count_value = 0

    /**
     * Replaces the default back behaviour entirely; leaving the screen goes through the rating
     * dialog's buttons.
     */
    override fun onBackPressed() {
        count_value = 0
        back_press_dialog()
    }

    /**
     * Shown for a rating of 1 to 3. Yes opens a chooser for a mail draft whose subject includes
     * count_value; No dismisses the dialog and launches the home screen, which sends the app to
     * the background without finishing it.
     */
    fun show_feedback_dialog() {
        runOnUiThread(Runnable {

            val dialog = Dialog(this)
            dialog.setContentView(R.layout.feedback_dialog_box)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setTitle(null)
            dialog.setCancelable(true)


            val no_btn = dialog.findViewById<Button>(R.id.no_btn)
            val yes_btn = dialog.findViewById<Button>(R.id.yes_btn)
            yes_btn.setOnClickListener {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
                val intent = Intent(Intent.ACTION_SENDTO)
                // An ACTION_SENDTO intent with a bare mailto: limits the chooser to mail apps, and
                // the recipient comes from EXTRA_EMAIL.
                intent.data = Uri.parse("mailto:")
                intent.putExtra(
                    Intent.EXTRA_EMAIL, arrayOf("feedback@mail.example")
                )
                intent.putExtra(
                    Intent.EXTRA_SUBJECT, "Feedback for the " + getString(R.string.app_name) + " App - Rating: $count_value Stars."
                )
                startActivity(Intent.createChooser(intent, "Email via..."))

            }
            no_btn.setOnClickListener {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
                val startMain = Intent(Intent.ACTION_MAIN)
                startMain.addCategory(Intent.CATEGORY_HOME)
                startMain.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(startMain)
            }

            if (dialog.isShowing) {
                dialog.dismiss()
            }
            dialog.show()

        })

    }

    /**
     * Rating dialog: the stars set count_value, Yes acts on it, and No closes the app's task.
     */
    fun back_press_dialog() {
        runOnUiThread(Runnable {

            val dialog = Dialog(this)
            dialog.setContentView(R.layout.rating_dialog_box)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setTitle(null)
            dialog.setCancelable(true)


            val no_btn = dialog.findViewById<Button>(R.id.no_btn)
            val yes_btn = dialog.findViewById<Button>(R.id.yes_btn)
            yes_btn.setOnClickListener {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
                // Worked routing: 4 or 5 stars start in-app review while the stored rate-box
                // status is "no", and otherwise open the store page; 1 to 3 stars open the
                // feedback dialog; 0 stars, meaning none was tapped, open the store page.
                if (count_value > 3) {
                    if (Utility.getRateBoxStatus(applicationContext) == "no") {
                        val manager = ReviewManagerFactory.create(this@WifiTransferActivity)
                        val request = manager.requestReviewFlow()
                        // If the review request fails, the store page opens instead. The flow's
                        // completion listener fires whether or not a review was left, and it
                        // stores "yes", so later 4- or 5-star ratings go to the store page.
                        request.addOnCompleteListener { task ->
                            if (task.isSuccessful) {
                                val reviewInfo = task.result
                                val flow = manager.launchReviewFlow(this@WifiTransferActivity, reviewInfo)
                                flow.addOnCompleteListener { _ ->
                                    Utility.setRateBoxStatus(applicationContext, "yes")
                                }
                            } else {
                                rateUsDialog()
                            }
                        }
                    } else {
                        rateUsDialog()
                    }
                } else if (count_value > 0) {
                    show_feedback_dialog()
                } else {
                    rateUsDialog()
                }
            }


            val btn1_star = dialog.findViewById<ImageView>(R.id.btn1)

            val btn4_star = dialog.findViewById<ImageView>(R.id.btn4)

            val btn3_star = dialog.findViewById<ImageView>(R.id.btn3)

            val btn5_star = dialog.findViewById<ImageView>(R.id.btn5)

            val btn2_star = dialog.findViewById<ImageView>(R.id.btn2)



            // finishAffinity closes this activity and those below it with the same affinity, and
            // finishAndRemoveTask also removes the task from recents.
            no_btn.setOnClickListener {
                finishAffinity()
                finishAndRemoveTask()
            }


            // Each star fills itself and every lower star, empties the higher ones and stores its
            // position. Tapping star 3 after star 5 leaves three filled stars and sets count_value
            // to 3.
            btn1_star.setOnClickListener {
                btn1_star.setImageResource(R.drawable.fav_icon_star)
                btn2_star.setImageResource(R.drawable.star_unfill)
                btn3_star.setImageResource(R.drawable.star_unfill)
                btn4_star.setImageResource(R.drawable.star_unfill)
                btn5_star.setImageResource(R.drawable.star_unfill)
                count_value = 1
            }
            btn2_star.setOnClickListener {
                btn1_star.setImageResource(R.drawable.fav_icon_star)
                btn2_star.setImageResource(R.drawable.fav_icon_star)
                btn3_star.setImageResource(R.drawable.star_unfill)
                btn4_star.setImageResource(R.drawable.star_unfill)
                btn5_star.setImageResource(R.drawable.star_unfill)
                count_value = 2
            }
            btn3_star.setOnClickListener {
                btn1_star.setImageResource(R.drawable.fav_icon_star)
                btn2_star.setImageResource(R.drawable.fav_icon_star)
                btn3_star.setImageResource(R.drawable.fav_icon_star)
                btn4_star.setImageResource(R.drawable.star_unfill)
                btn5_star.setImageResource(R.drawable.star_unfill)
                count_value = 3
            }
            btn4_star.setOnClickListener {
                btn1_star.setImageResource(R.drawable.fav_icon_star)
                btn2_star.setImageResource(R.drawable.fav_icon_star)
                btn3_star.setImageResource(R.drawable.fav_icon_star)
                btn4_star.setImageResource(R.drawable.fav_icon_star)
                btn5_star.setImageResource(R.drawable.star_unfill)
                count_value = 4
            }
            btn5_star.setOnClickListener {
                btn1_star.setImageResource(R.drawable.fav_icon_star)
                btn2_star.setImageResource(R.drawable.fav_icon_star)
                btn3_star.setImageResource(R.drawable.fav_icon_star)
                btn4_star.setImageResource(R.drawable.fav_icon_star)
                btn5_star.setImageResource(R.drawable.fav_icon_star)
                count_value = 5
            }

            if (dialog.isShowing) {
                dialog.dismiss()
            }
            dialog.show()

        })

    }

    companion object {
        /**
         * END_SCALE is the content scale when the drawer is fully open; PERMISSION_REQUEST_CODE
         * links requestPermission to onRequestPermissionsResult.
         */
        const val END_SCALE = 0.4f
        const val PERMISSION_REQUEST_CODE = 101
    }
}
