/*
 * Runs the app's home screen: a side drawer that shrinks and slides the main content, buttons for
 * store, share, privacy and received-files actions, and two entry points into the Wi-Fi and cloud
 * transfer flows. Each onResume resets per-category first-run values and the global selection
 * state in AppUtils, then loads a fresh interstitial ad. Users with the "basic" package status go
 * through that ad before a transfer screen opens. For them, the field process names the screen
 * that the ad callbacks or the no-ad fallback must start; other statuses open the screen at once.
 * Back press and the exit icon open a star-rating dialog that routes to in-app review, the store
 * page or an email feedback dialog.
 */
package com.quabebex.datatransfer.copymydata.activities

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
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
import com.quabebex.datatransfer.copymydata.filepicker.GalleryFilePickerActivity
import com.quabebex.datatransfer.copymydata.tcp.ui.WifiTransferActivity
import com.quabebex.datatransfer.copymydata.utils.AppUtils
import com.quabebex.datatransfer.copymydata.utils.BaseActivity
import com.quabebex.datatransfer.copymydata.utils.Utility

class HomeScreenActivity : BaseActivity() {

    /**
     * Holds the interstitial loaded by createInterstitialAd. It is null until a load succeeds,
     * after a load fails, and again once the ad is dismissed or fails to show, so each loaded ad
     * is shown at most once.
     */
    var interstitialAd1: InterstitialAd? = null

    /**
     * Package status read once in onCreate and compared with "basic", "classic" and "premium"; any
     * other value leaves the ad layout untouched. The transfer buttons re-read the status on each
     * click instead of using this field.
     */
    var status: String = ""
    /**
     * Destination key, "transfer_over_tcp" or "transfer_over_cloud", written by the transfer click
     * handlers and read later by showIntersititalAdAdmob and the interstitial callbacks; any other
     * value makes those paths start nothing.
     */
    var process: String = ""

    /**
     * Star rating chosen in the back-press dialog: 0 until a star is tapped and 1 to 5 after. It
     * lives on the activity, so it is not reset when the dialog is opened again.
     */
    var count_value = 0

    /**
     * Progress dialog built in onCreate; it is lateinit, so reading it before onCreate runs
     * throws.
     */
    lateinit var dialog: Dialog

    /**
     * Content scale when the drawer is fully open: at slideOffset 1 the content shrinks to 1 - 0.6
     * = 0.4 of its size.
     */
    private val END_SCALE = 0.4f

    /**
     * Writes "0" into five per-category first-run values kept by Utility. It is called from
     * onResume, so it runs every time this screen comes back to the front.
     */
    fun clearSharedPrefs() {
        Utility.set_first_run_images(this@HomeScreenActivity, "0")
        Utility.set_first_run_videos(this@HomeScreenActivity, "0")
        Utility.set_first_run_docs(this@HomeScreenActivity, "0")
        Utility.set_first_run_apps(this@HomeScreenActivity, "0")
        Utility.set_first_run_audios(this@HomeScreenActivity, "0")
    }

    /**
     * Empties the shared selection and transfer lists in AppUtils and zeroes the per-category
     * selected sizes, so state left by an earlier transfer flow does not carry into the next one
     * started from here.
     */
    fun clearGlobalListsAndVariables() {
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
     * Runs on first display and on every return. It resets state first, then starts a new
     * interstitial load whose result replaces interstitialAd1 when it arrives; a transfer tapped
     * before the load finishes skips the ad.
     */
    override fun onResume() {
        super.onResume()
        clearSharedPrefs()
        clearGlobalListsAndVariables()

        createInterstitialAd()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home_screen_storage)

        // The progress dialog is set up here without being shown; any exception during setup is
        // logged and onCreate carries on.
        try {
            dialog = Dialog(this)
            dialog.setContentView(R.layout.app_progress_dialog)
            dialog.setCancelable(false)
            dialog.window!!.setBackgroundDrawable(
                resources.getDrawable(
                    R.drawable.transparent
                )
            )
            runOnUiThread(java.lang.Runnable {
                if (dialog.isShowing && dialog != null) {
                    dialog.dismiss()
                }
            })
        } catch (ex: java.lang.Exception) {
            android.util.Log.d("Exception", "" + ex)
        }

        initializeAdNetwork()

        loadApplovinBannerAd()

        // Read once here; the offline branch and checkPackage below depend on it, so it must be
        // set before them.
        status = Utility.getPackageStatus(this@HomeScreenActivity)

        // A transparent scrim keeps the scaled content undimmed while the drawer moves.
        findViewById<DrawerLayout>(R.id.drawer_layout)!!.setScrimColor(Color.TRANSPARENT)

        findViewById<DrawerLayout>(R.id.drawer_layout).addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {

            // Shrinks the content and slides it right as the drawer opens. With a centre pivot,
            // scaling pulls the left edge in by width * diff / 2, which xOffset subtracts so the
            // left edge tracks the drawer's edge. Example: drawer 280 px, content 1080 px and
            // slideOffset 0.5 give diff 0.3, scale 0.7 and xOffset 140 - 162 = -22.
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                val diffScaledOffset = slideOffset * (1 - END_SCALE)
                val offsetScale = 1 - diffScaledOffset

                val label = findViewById<TextView>(R.id.label)!!

                // The label shows only while the drawer is at least partly open.
                if (slideOffset > 0) {
                    label.visibility = View.VISIBLE
                } else {
                    label.visibility = View.GONE
                }

                findViewById<LinearLayout>(R.id.content)!!.scaleX = offsetScale
                findViewById<LinearLayout>(R.id.content).scaleY = offsetScale

                val xOffset =
                    (drawerView.width * slideOffset) - (findViewById<LinearLayout>(R.id.content).width * diffScaledOffset / 2)
                findViewById<LinearLayout>(R.id.content).translationX = xOffset
            }

            // Hides the label again once the drawer settles closed.
            override fun onDrawerClosed(drawerView: View) {
                val label = findViewById<TextView>(R.id.label)!!
                label.visibility = View.GONE
            }

        })

        findViewById<AppCompatImageView>(R.id.iv_drawer_btn).setOnClickListener {
            menu_func_drawer()
        }

        // Opens the developer page on the store with a plain ACTION_VIEW intent.
        findViewById<AppCompatImageView>(R.id.ivMoreApps).setOnClickListener {
            try {
                val developerPageUrl =
                    "https://play.google.com/store/apps/developer?id=Example+Developer"
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(developerPageUrl)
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

        // The exit icon does not finish the activity; it goes through onBackPressed, which shows
        // the rating dialog.
        findViewById<AppCompatImageView>(R.id.ivExit).setOnClickListener {
            onBackPressed()
        }

        // Closes the drawer if it is open, then starts the received-files screen without clearing
        // the task, so back returns here.
        findViewById<AppCompatImageView>(R.id.ivReceivedFiles).setOnClickListener {
            if (findViewById<DrawerLayout>(R.id.drawer_layout)!!.isDrawerOpen(findViewById<NavigationView>(R.id.navigation_view)!!)) {
                findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(findViewById<NavigationView>(R.id.navigation_view))
            }

            val i = Intent(this@HomeScreenActivity, RecievedFilesActivity::class.java)
            startActivity(i)
        }

        // Only closes the drawer; no other action is attached to this button.
        findViewById<AppCompatImageView>(R.id.go_premium_button).setOnClickListener {
            if (findViewById<DrawerLayout>(R.id.drawer_layout)!!.isDrawerOpen(findViewById<NavigationView>(R.id.navigation_view)!!)) {
                findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(findViewById<NavigationView>(R.id.navigation_view))
            }
        }

        // Offline, the ad layout is hidden for each of the three known statuses. Online,
        // checkPackage decides, and only "basic" shows ads.
        if (!isNetworkAvailable(applicationContext)) {
            if (status == "basic") {
                findViewById<View>(R.id.adsLayout).visibility = View.GONE
            } else if (status == "classic") {
                findViewById<View>(R.id.adsLayout).visibility = View.GONE
            } else if (status == "premium") {
                findViewById<View>(R.id.adsLayout).visibility = View.GONE
            }
        } else {
            checkPackage()
        }

        // Basic users go through the interstitial, and other statuses start the Wi-Fi transfer
        // screen directly. NEW_TASK with CLEAR_TASK clears the current task first, so this home
        // screen is no longer on the back stack.
        findViewById<LinearLayout>(R.id.transfer_over_tcp).setOnClickListener {
            if (Utility.getPackageStatus(applicationContext) == "basic") {
                // The target must be known before the ad is shown or skipped
                process = "transfer_over_tcp"
                showIntersititalAdAdmob("transfer_over_tcp")
            } else {
                val intent = Intent(
                    this@HomeScreenActivity,
                    WifiTransferActivity::class.java
                )
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
            }
        }

        // Follows the same pattern as the Wi-Fi button, but opens the gallery picker with the
        // extra Type set to "cloud".
        findViewById<LinearLayout>(R.id.transfer_over_cloud).setOnClickListener {
            if (Utility.getPackageStatus(applicationContext) == "basic") {
                // The target must be known before the ad is shown or skipped
                process = "transfer_over_cloud"
                showIntersititalAdAdmob("transfer_over_cloud")
            } else {
                val intent = Intent(
                    this@HomeScreenActivity,
                    GalleryFilePickerActivity::class.java
                )
                intent.putExtra("Type", "cloud")
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
            }
        }


    }

    /**
     * Shares a plain-text message through ACTION_SEND. trimIndent strips the shared indentation
     * and the blank first and last lines, leaving two lines: the app name with a colon, then the
     * store listing link for this package name.
     */
    fun shareApp() {
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"
        sharingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET)
        val shareBodyText = """
                    ${resources.getString(R.string.app_name)}:
                    https://play.google.com/store/apps/details?id=$packageName
                    """.trimIndent()
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBodyText)
        startActivity(sharingIntent)
    }

    /**
     * Tries the market: scheme, which an installed store app handles. If no activity handles it,
     * ActivityNotFoundException switches to the https store page for the same package.
     */
    fun rateUsDialog() {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + applicationContext.packageName)
                )
            )
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + applicationContext.packageName)
                )
            )
        }
    }

    /**
     * Toggles the navigation drawer: it closes the drawer when it is open and opens it otherwise.
     */
    fun menu_func_drawer() {
        if (findViewById<DrawerLayout>(R.id.drawer_layout)!!.isDrawerOpen(findViewById<NavigationView>(R.id.navigation_view)!!)) {
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(findViewById<NavigationView>(R.id.navigation_view))
        } else {
            findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(findViewById<NavigationView>(R.id.navigation_view))
        }
    }

    /**
     * Makes the ad container visible and asks loadApplovinBannerAd for a banner; reached only
     * through the "basic" branch of checkPackage.
     */
    fun initializeAds() {
        findViewById<View>(R.id.adsLayout).visibility = View.VISIBLE
        loadApplovinBannerAd()
    }

    /**
     * Chooses ad visibility from status. A value that matches none of the three branches leaves
     * the container as inflated.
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
     * Back never leaves directly; it always opens the rating dialog, whose buttons decide what
     * happens next.
     */
    override fun onBackPressed() {
        back_press_dialog()
    }

    /**
     * Builds a new cancelable dialog on each call. Yes opens an email chooser with a preset
     * recipient and subject, and the mailto: data limits the choice to apps that handle that
     * scheme. No sends the user to the launcher home screen, leaving this activity in place rather
     * than finishing it.
     */
    fun show_feedback_dialog() {
        this.runOnUiThread(java.lang.Runnable {
            val dialog = Dialog(this@HomeScreenActivity)
            dialog.setContentView(R.layout.feedback_dialog_box)

            val window = dialog.window
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            dialog.setTitle(null)
            dialog.setCancelable(true)

            val cancel_btn = dialog.findViewById<Button>(R.id.no_btn)
            val yes_btn = dialog.findViewById<Button>(R.id.yes_btn)

            yes_btn.setOnClickListener {
                if (dialog != null && dialog.isShowing()) dialog.dismiss()

                val intent = Intent(Intent.ACTION_SENDTO)
                intent.data = Uri.parse("mailto:")
                intent.putExtra(
                    Intent.EXTRA_EMAIL,
                    arrayOf("feedback@mail.example")
                )
                intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback..")

                startActivity(Intent.createChooser(intent, "Email via..."))
            }

            cancel_btn.setOnClickListener {
                if (dialog != null && dialog.isShowing()) dialog.dismiss()

                val i = Intent(Intent.ACTION_MAIN)
                i.addCategory(Intent.CATEGORY_HOME)
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(i)
            }

            if (dialog != null && dialog.isShowing()) dialog.dismiss()
            dialog.show()
        })
    }

    /**
     * Builds a new rating dialog on each call. The star buttons set count_value and fill that many
     * stars, and Yes then routes on it: above 3 goes to a review path, while 3 or below, including
     * no star tapped, opens the feedback dialog. No sends the user to the launcher home screen.
     */
    fun back_press_dialog() {
        this.runOnUiThread(java.lang.Runnable {
            val dialog = Dialog(this@HomeScreenActivity)
            dialog.setContentView(R.layout.rating_dialog_box)

            val window = dialog.window
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            dialog.setTitle(null)
            dialog.setCancelable(true)

            val cancel_btn = dialog.findViewById<Button>(R.id.no_btn)
            val yes_btn = dialog.findViewById<Button>(R.id.yes_btn)

            yes_btn.setOnClickListener {

                if (dialog != null && dialog.isShowing()) dialog.dismiss()

                // Example: four stars give count_value 4, so the review path runs; three stars
                // give 3 and open feedback instead.
                if (count_value > 3) {
                    // A rate-box status of "no" allows the in-app review flow. Once that flow
                    // completes, the status becomes "yes", and later high ratings go to the store
                    // page through rateUsDialog.
                    if (Utility.getRateBoxStatus(applicationContext) == "no") {
                        val manager = ReviewManagerFactory.create(this@HomeScreenActivity)
                        // The request is asynchronous, and its listener decides between launching
                        // the review sheet and falling back to rateUsDialog.
                        val request = manager.requestReviewFlow()
                        request.addOnCompleteListener { task ->
                            if (task.isSuccessful) {
                                // We got the ReviewInfo object
                                val reviewInfo = task.result
                                // Here this is the activity, which launchReviewFlow requires to
                                // show the review sheet.
                                val flow = manager.launchReviewFlow(this, reviewInfo)
                                flow.addOnCompleteListener {
                                    Utility.setRateBoxStatus(applicationContext, "yes")
                                    // The flow has finished. The API does not indicate whether the user
                                    // reviewed or not, or even whether the review dialog was shown. Thus, no
                                    // matter the result, we continue our app flow.
                                }
                            } else {
                                // There was some problem, continue regardless of the result.
                                rateUsDialog()
                            }
                        }
                    } else {
                        rateUsDialog()
                    }
                } else {
                    show_feedback_dialog()
                }
            }

            val star1 = dialog.findViewById<ImageView>(R.id.btn1)
            val star4 = dialog.findViewById<ImageView>(R.id.btn4)
            val star3 = dialog.findViewById<ImageView>(R.id.btn3)
            val star5 = dialog.findViewById<ImageView>(R.id.btn5)
            val star2 = dialog.findViewById<ImageView>(R.id.btn2)

            cancel_btn.setOnClickListener {
                if (dialog != null && dialog.isShowing()) dialog.dismiss()

                val i = Intent(Intent.ACTION_MAIN)
                i.addCategory(Intent.CATEGORY_HOME)
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(i)
            }

            // Each star handler fills stars 1 through its own number, empties the rest and stores
            // that number. Example: tapping star 2 after star 5 leaves two stars filled and
            // count_value at 2.
            star1.setOnClickListener {
                star1.setImageResource(R.drawable.fav_icon_star)
                star2.setImageResource(R.drawable.star_unfill)
                star3.setImageResource(R.drawable.star_unfill)
                star4.setImageResource(R.drawable.star_unfill)
                star5.setImageResource(R.drawable.star_unfill)

                count_value = 1
            }

            star2.setOnClickListener {
                star1.setImageResource(R.drawable.fav_icon_star)
                star2.setImageResource(R.drawable.fav_icon_star)
                star3.setImageResource(R.drawable.star_unfill)
                star4.setImageResource(R.drawable.star_unfill)
                star5.setImageResource(R.drawable.star_unfill)

                count_value = 2
            }

            star3.setOnClickListener {
                star1.setImageResource(R.drawable.fav_icon_star)
                star2.setImageResource(R.drawable.fav_icon_star)
                star3.setImageResource(R.drawable.fav_icon_star)
                star4.setImageResource(R.drawable.star_unfill)
                star5.setImageResource(R.drawable.star_unfill)

                count_value = 3
            }

            star4.setOnClickListener {
                star1.setImageResource(R.drawable.fav_icon_star)
                star2.setImageResource(R.drawable.fav_icon_star)
                star3.setImageResource(R.drawable.fav_icon_star)
                star4.setImageResource(R.drawable.fav_icon_star)
                star5.setImageResource(R.drawable.star_unfill)

                count_value = 4
            }

            star5.setOnClickListener {
                star1.setImageResource(R.drawable.fav_icon_star)
                star2.setImageResource(R.drawable.fav_icon_star)
                star3.setImageResource(R.drawable.fav_icon_star)
                star4.setImageResource(R.drawable.fav_icon_star)
                star5.setImageResource(R.drawable.fav_icon_star)

                count_value = 5
            }

            if (dialog != null && dialog.isShowing()) dialog.dismiss()
            dialog.show()
        })
    }

    /**
     * Loads one interstitial with the ad unit id from resources. On success it stores the ad and
     * attaches the callbacks that do the navigation, so an ad must have loaded before
     * showIntersititalAdAdmob can hand control to them. On failure the field is cleared and that
     * method navigates directly.
     */
    fun createInterstitialAd() {
        val adRequest = AdRequest.Builder().build()

        InterstitialAd.load(applicationContext,
            getString(R.string.interstitial_ad_id),
            adRequest, object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    interstitialAd1 = interstitialAd

                    interstitialAd1!!.fullScreenContentCallback =
                        object : FullScreenContentCallback() {
                            // Clearing the field first makes the dismissed ad unusable; then the
                            // screen named by process is started with the same intents as the
                            // direct path.
                            override fun onAdDismissedFullScreenContent() {

                                interstitialAd1 = null

                                if (process == "transfer_over_tcp") {
                                    val intent = Intent(
                                        this@HomeScreenActivity,
                                        WifiTransferActivity::class.java
                                    )
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    startActivity(intent)
                                } else if (process == "transfer_over_cloud") {
                                    val intent = Intent(
                                        this@HomeScreenActivity,
                                        GalleryFilePickerActivity::class.java
                                    )
                                    intent.putExtra("Type", "cloud")
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    startActivity(intent)
                                }

                            }

                            // If the ad cannot be shown, the user is still sent on to the screen
                            // named by process.
                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                interstitialAd1 = null

                                if (process == "transfer_over_tcp") {
                                    val intent = Intent(
                                        this@HomeScreenActivity,
                                        WifiTransferActivity::class.java
                                    )
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    startActivity(intent)
                                } else if (process == "transfer_over_cloud") {
                                    val intent = Intent(
                                        this@HomeScreenActivity,
                                        GalleryFilePickerActivity::class.java
                                    )
                                    intent.putExtra("Type", "cloud")
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    startActivity(intent)
                                }

                            }

                            override fun onAdShowedFullScreenContent() {
                                Log.d("TAG", "The ad was shown.")
                            }
                        }
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {

                    interstitialAd1 = null

                }
            })
    }

    /**
     * Shows the loaded ad and leaves navigation to its callbacks; with no ad loaded, it starts the
     * screen named by process at once. The branch reads process, so callers must set it before
     * calling, as both transfer handlers do.
     */
    fun showIntersititalAdAdmob(destination: String) {
        if (interstitialAd1 != null) {
            interstitialAd1!!.show(this)
        } else {
            // Without an ad, these branches mirror the callback ones, so basic users reach the
            // same screen either way.
            if (process == "transfer_over_tcp") {
                val intent = Intent(
                    this@HomeScreenActivity,
                    WifiTransferActivity::class.java
                )
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
            } else if (process == "transfer_over_cloud") {
                val intent = Intent(
                    this@HomeScreenActivity,
                    GalleryFilePickerActivity::class.java
                )
                intent.putExtra("Type", "cloud")
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
            }
        }
    }


}
