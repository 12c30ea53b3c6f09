/*
 * Start screen that decides, when the get-started button is tapped, whether the user may go on to
 * WifiTransferActivity. It checks contacts, media or storage permissions and all-files access, and
 * for a "basic" package status it first shows a progress dialog and an interstitial ad. In
 * onCreate the screen also starts loading that ad, registers a flexible in-app update listener and
 * checks for an update. The ad is loaded into interstitialAd1 and read by showIntersititalAdAdmob.
 * Once an ad is shown, its dismiss and failure callbacks run the permission checks. Permission
 * requests use code 1001 and are answered in onRequestPermissionsResult, which may send the user
 * to the app's settings page.
 */
package com.quabebex.datatransfer.copymydata.activities

import android.Manifest
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.messaging.FirebaseMessaging
import com.quabebex.datatransfer.copymydata.R
import com.quabebex.datatransfer.copymydata.tcp.ui.WifiTransferActivity
import com.quabebex.datatransfer.copymydata.utils.BaseActivity
import com.quabebex.datatransfer.copymydata.utils.Utility

/**
 * Each route ends in moveToNext, a permission request, the rationale dialog, a settings page or a
 * toast. The screen stays open until moveToNext clears the task.
 */
class GetStartedScreenActivity : BaseActivity() {


    /**
     * Null until a load succeeds, and set back to null when an ad is dismissed or fails to show,
     * so each loaded ad is shown at most once. Within this class only onCreate loads an ad, so
     * after that later taps take the no-ad branch of showIntersititalAdAdmob.
     */
    var interstitialAd1: InterstitialAd? = null
    private var appUpdateManager: AppUpdateManager? = null
    private var installStateUpdatedListener: InstallStateUpdatedListener? = null
    /**
     * Request code passed to startUpdateFlowForResult; onActivityResult matches it to handle the
     * result of the update flow.
     */
    private val FLEXIBLE_APP_UPDATE_REQ_CODE = 123
    /**
     * Non-cancelable progress dialog built in onCreate before the click listener is set. The
     * "basic" branch of the listener shows it for the 3500 ms delay before the ad.
     */
    lateinit var dialog: Dialog
    /**
     * Asks Play Core for update info asynchronously and acts only on success; a failed lookup is
     * ignored. An available update that allows the flexible type starts the update flow. Otherwise
     * an update already in the DOWNLOADED state is installed at once. Called from onCreate and
     * again from onActivityResult when the update flow returns a code other than OK or canceled.
     */
    private fun checkUpdate() {
        val appUpdateInfoTask = appUpdateManager!!.appUpdateInfo

        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
            ) {
                startUpdateFlow(appUpdateInfo)
            } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                completeFlexibleUpdate()
            }
        }
    }

    /**
     * Launches the Play Core flexible update prompt; its outcome comes back to onActivityResult
     * under FLEXIBLE_APP_UPDATE_REQ_CODE.
     */
    private fun startUpdateFlow(appUpdateInfo: AppUpdateInfo) {
        try {
            appUpdateManager!!.startUpdateFlowForResult(
                appUpdateInfo,
                AppUpdateType.FLEXIBLE,
                this,
                FLEXIBLE_APP_UPDATE_REQ_CODE
            )
        } catch (e: IntentSender.SendIntentException) {
            // If the prompt cannot be launched, the error is only logged and the screen carries on
            // without an update.
            e.printStackTrace()
        }
    }

    var version: String = ""

    /**
     * Starts an asynchronous interstitial load with the ad unit id from resources. On success the
     * callback stores the ad and attaches a full-screen callback. That callback runs the same
     * permission chain whether the ad is dismissed or fails to show, so the user goes on in either
     * case.
     */
    fun createInterstitialAd() {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(applicationContext, getString(R.string.interstitial_ad_id), adRequest,
            object : InterstitialAdLoadCallback() {
                // Leaving the field null makes showIntersititalAdAdmob skip the ad and run its own
                // permission checks.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    interstitialAd1 = null
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    interstitialAd1 = interstitialAd
                    interstitialAd1?.fullScreenContentCallback =
                        object : FullScreenContentCallback() {
                            override fun onAdShowedFullScreenContent() {
                                Log.d("TAG", "The ad was shown.")
                            }

                            // The ad could not be displayed. The field is cleared and the user
                            // goes on through the same checks as after a normal dismissal.
                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                interstitialAd1 = null
                                // Permission chain: without READ_CONTACTS the explanation dialog
                                // is shown. With it but without WRITE_CONTACTS the full permission
                                // set is requested directly. With both, media (Android 13+) or
                                // external storage (older) decides between requesting and moving
                                // on.
                                if (ContextCompat.checkSelfPermission(
                                        applicationContext,
                                        Manifest.permission.READ_CONTACTS
                                    ) == PackageManager.PERMISSION_GRANTED
                                ) {
                                    if (ContextCompat.checkSelfPermission(
                                            applicationContext,
                                            Manifest.permission.WRITE_CONTACTS
                                        ) == PackageManager.PERMISSION_GRANTED
                                    ) {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                            // The request fires only when none of the three media
                                            // permissions is granted. For example, with
                                            // READ_MEDIA_IMAGES granted and video and audio
                                            // denied, the first comparison is false, the whole &&
                                            // is false, and the user moves on.
                                            if (ContextCompat.checkSelfPermission(
                                                    applicationContext,
                                                    Manifest.permission.READ_MEDIA_IMAGES
                                                ) != PackageManager.PERMISSION_GRANTED
                                                && ContextCompat.checkSelfPermission(
                                                    applicationContext,
                                                    Manifest.permission.READ_MEDIA_VIDEO
                                                ) != PackageManager.PERMISSION_GRANTED
                                                && ContextCompat.checkSelfPermission(
                                                    applicationContext,
                                                    Manifest.permission.READ_MEDIA_AUDIO
                                                ) != PackageManager.PERMISSION_GRANTED
                                            ) {
                                                requestPermission13()
                                            } else {
                                                moveToNext()
                                            }


                                        } else {
                                            if (ContextCompat.checkSelfPermission(
                                                    applicationContext,
                                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                                ) == PackageManager.PERMISSION_GRANTED
                                            ) {
                                                moveToNext()
                                            } else {
                                                requestPermission()
                                            }
                                        }
                                    } else {
                                        // WRITE_CONTACTS is missing, so the whole set for this API
                                        // level is requested. It includes both contacts
                                        // permissions and the media or storage ones.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                            requestPermission13()
                                        } else {
                                            requestPermission()
                                        }
                                    }
                                } else {
                                    showPermissionDialog(applicationContext)
                                }
                            }

                            // The user closed the ad. The field is cleared so the same ad is not
                            // shown again, then the permission chain decides the next step.
                            override fun onAdDismissedFullScreenContent() {
                                interstitialAd1 = null

                                if (ContextCompat.checkSelfPermission(
                                        applicationContext,
                                        Manifest.permission.READ_CONTACTS
                                    ) == PackageManager.PERMISSION_GRANTED
                                ) {
                                    if (ContextCompat.checkSelfPermission(
                                            applicationContext,
                                            Manifest.permission.WRITE_CONTACTS
                                        ) == PackageManager.PERMISSION_GRANTED
                                    ) {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                            if (ContextCompat.checkSelfPermission(
                                                    applicationContext,
                                                    Manifest.permission.READ_MEDIA_IMAGES
                                                ) != PackageManager.PERMISSION_GRANTED
                                                && ContextCompat.checkSelfPermission(
                                                    applicationContext,
                                                    Manifest.permission.READ_MEDIA_VIDEO
                                                ) != PackageManager.PERMISSION_GRANTED
                                                && ContextCompat.checkSelfPermission(
                                                    applicationContext,
                                                    Manifest.permission.READ_MEDIA_AUDIO
                                                ) != PackageManager.PERMISSION_GRANTED
                                            ) {
                                                requestPermission13()
                                            } else {
                                                moveToNext()
                                            }
                                        } else {
                                            if (ContextCompat.checkSelfPermission(
                                                    applicationContext,
                                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                                ) == PackageManager.PERMISSION_GRANTED
                                            ) {
                                                moveToNext()
                                            } else {
                                                requestPermission()
                                            }
                                        }
                                    } else {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                            requestPermission13()
                                        } else {
                                            requestPermission()
                                        }
                                    }
                                } else {
                                    showPermissionDialog(applicationContext)
                                }
                            }
                        }
                }
            })
    }

    /**
     * Runs after the progress dialog's delay. When an ad is loaded it is shown, and the
     * full-screen callback set in createInterstitialAd continues the flow. Otherwise this method
     * checks media or storage permission and all-files access itself; this branch does not look at
     * the contacts permissions.
     */
    fun showIntersititalAdAdmob() {
        if (interstitialAd1 != null) {
            interstitialAd1!!.show(this)
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // On Android 13+ the explanation dialog appears only when none of the images,
                // video or audio permissions is granted; any one of them is enough to go on.
                if (ContextCompat.checkSelfPermission(
                        applicationContext,
                        Manifest.permission.READ_MEDIA_IMAGES
                    ) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(
                        applicationContext,
                        Manifest.permission.READ_MEDIA_VIDEO
                    ) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(
                        applicationContext,
                        Manifest.permission.READ_MEDIA_AUDIO
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    showPermissionDialog(applicationContext)
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // All-files access is checked separately from runtime permissions. Without
                        // it the system page for this package is opened with startActivity. No
                        // result comes back to onActivityResult, so after returning the user must
                        // tap the button again.
                        if (Environment.isExternalStorageManager()) {
                            moveToNext()
                        } else {
                            try {
                                val uri =
                                    Uri.parse("package:" + "com.quabebex.datatransfer.copymydata")
                                val intent =
                                    Intent(
                                        Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                                        uri
                                    )
                                startActivity(intent)
                            } catch (ex: ActivityNotFoundException) {
                                // A device with no screen for this settings action only logs the
                                // error, and the user stays here.
                                ex.printStackTrace()
                            }
                        }
                    } else {
                        moveToNext()
                    }
                }
            } else {
                // Below Android 13 WRITE_EXTERNAL_STORAGE must be granted first. On Android 11 and
                // 12 all-files access is then needed too, while older versions move on at once.
                if (ContextCompat.checkSelfPermission(
                        applicationContext,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (Environment.isExternalStorageManager()) {
                            moveToNext()
                        } else {
                            try {
                                val uri =
                                    Uri.parse("package:" + "com.quabebex.datatransfer.copymydata")
                                val intent =
                                    Intent(
                                        Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                                        uri
                                    )
                                startActivity(intent)
                            } catch (ex: ActivityNotFoundException) {
                                ex.printStackTrace()
                            }
                        }
                    } else {
                        moveToNext()
                    }
                } else {
                    showPermissionDialog(applicationContext)
                }
            }

        }

    }


    /**
     * Package status read once in onCreate and logged. The click listener reads
     * Utility.getPackageStatus again rather than using this field.
     */
    var status: String = ""
    var check: String? = null


    /**
     * Setup order: layout, messaging token, ad load, update manager, then dialog and button. The
     * install listener is registered before checkUpdate, so a download that finishes after the
     * check is still seen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_get_started_screen)
        supportActionBar?.hide()


        // The messaging token is fetched asynchronously. Only a successful result is logged, and
        // the token value is neither logged nor stored here.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(object :
            OnCompleteListener<String?> {
            override fun onComplete(task: Task<String?>) {
                if (!task.isSuccessful) {
                    return
                }
                Log.d("tokennnasa", "token received")


            }
        })




        // Loading starts here, so by the time the button's 3500 ms delay ends the ad may already
        // be in interstitialAd1.
        createInterstitialAd()

        appUpdateManager = AppUpdateManagerFactory.create(applicationContext)
        // On DOWNLOADED, the update is installed right away. On INSTALLED, the listener removes
        // itself, as onDestroy does.
        installStateUpdatedListener =
            InstallStateUpdatedListener { installState ->
                if (installState.installStatus() == InstallStatus.DOWNLOADED) {
                    completeFlexibleUpdate()
                } else if (installState.installStatus() == InstallStatus.INSTALLED) {
                    removeInstallStateUpdateListener()
                }
            }
        // Stays registered until the install reaches INSTALLED or the activity is destroyed; both
        // paths call removeInstallStateUpdateListener.
        appUpdateManager?.registerListener(installStateUpdatedListener!!)
        checkUpdate()


        // Built once and reused on every tap. setCancelable(false) keeps back presses and outside
        // touches from closing it during the delay.
        dialog = Dialog(this);
        dialog.setContentView(R.layout.app_progress_dialog)
        dialog.setCancelable(false)
        // The transparent background shows only the layout's own content around the progress view.
        val window = dialog.window!!
        window.setBackgroundDrawable(getResources().getDrawable(R.drawable.transparent));

        status = Utility.getPackageStatus(this)
        Log.d(
            "package_id",
            "" + status
        )

        val sharedPreferences3 =
            applicationContext.getSharedPreferences("STARTPREFERENCE", MODE_PRIVATE)

        val isFirst3 = sharedPreferences3.getBoolean("startisFirstRunPermissionDialogPremium", true)

        val btnGetStarted = findViewById<AppCompatTextView>(R.id.btnGetStarted)

        // Three routes. A first-run value of "no" goes straight to the permission and all-files
        // checks. Otherwise a "basic" package status shows the progress dialog, then the ad. Any
        // other status calls moveToNext with no permission check.
        btnGetStarted.setOnClickListener {

            // moveToNext stores "yes" through Utility.setFirstRun, and any value other than "no"
            // takes the else branch below.
            if (Utility.getFirstRun(this) == "no") {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(
                            applicationContext,
                            Manifest.permission.READ_MEDIA_IMAGES
                        ) != PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(
                            applicationContext,
                            Manifest.permission.READ_MEDIA_VIDEO
                        ) != PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(
                            applicationContext,
                            Manifest.permission.READ_MEDIA_AUDIO
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        // No media permission granted, so the explanation dialog comes first; its
                        // Allow button makes the actual request.
                        showPermissionDialog(applicationContext)
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            if (Environment.isExternalStorageManager()) {
                                moveToNext()
                            } else {
                                try {
                                    val uri =
                                        Uri.parse("package:" + "com.quabebex.datatransfer.copymydata")
                                    val intent =
                                        Intent(
                                            Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                                            uri
                                        )
                                    startActivity(intent)
                                } catch (ex: ActivityNotFoundException) {
                                    ex.printStackTrace()
                                }
                            }
                        } else {
                            moveToNext()
                        }
                    }
                } else {
                    if (ContextCompat.checkSelfPermission(
                            applicationContext,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            if (Environment.isExternalStorageManager()) {
                                moveToNext()
                            } else {
                                try {
                                    val uri =
                                        Uri.parse("package:" + "com.quabebex.datatransfer.copymydata")
                                    val intent =
                                        Intent(
                                            Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                                            uri
                                        )
                                    startActivity(intent)
                                } catch (ex: ActivityNotFoundException) {
                                    ex.printStackTrace()
                                }
                            }
                        } else {
                            moveToNext()
                        }
                    } else {
                        showPermissionDialog(applicationContext)
                    }
                }
            } else {
                // Only "basic" users wait for the dialog and the ad. Every other status goes
                // straight to moveToNext.
                if (Utility.getPackageStatus(applicationContext) == "basic") {

                    // The same Dialog instance serves every tap, so it is dismissed first in case
                    // it is already up, then shown for the delay.
                    if (dialog.isShowing) {
                        dialog.dismiss()
                    }
                    dialog.show()

                    // Handler() binds to the looper of the calling thread, the main thread in a
                    // click listener. The runnable fires after 3500 ms.
                    Handler().postDelayed(
                        {
                            // The dismiss can throw IllegalArgumentException if the window has
                            // gone by the time the delay ends. The exception is caught so the ad
                            // step still runs.
                            try {
                                if (dialog.isShowing) {
                                    dialog.dismiss()
                                }

                            } catch (e: IllegalArgumentException) {
                                // the dialog may already be detached from its window
                            }
                            // Runs after the dialog is closed, so the ad or the permission dialog
                            // does not open on top of it.
                            showIntersititalAdAdmob()


                        }, 3500
                    )

                } else {
                    moveToNext()
                }
            }
        }

    }

    override fun onBackPressed() {
        // Closes this activity and every activity below it in the task, so back from this screen
        // leaves the app instead of returning to an earlier screen.
        finishAffinity()
    }

    /**
     * Final step of every successful route. Without a network connection, as reported by
     * isNetworkAvailable, it shows only a toast and stays here, and the user must tap again. With
     * a connection it records the first-run value and opens the transfer screen. Any exception is
     * logged, and the user remains on this screen.
     */
    fun moveToNext() {
        try {
            if (isNetworkAvailable(this)) {
                // Written before navigation, so from now on the click listener skips the "no"
                // branch.
                Utility.setFirstRun(this, "yes")
                val intent = Intent(applicationContext, WifiTransferActivity::class.java)
                // NEW_TASK together with CLEAR_TASK starts the transfer screen in a fresh task and
                // removes this screen. Back from there does not come here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
            } else {
                Toast.makeText(this, "Please check your internet connection.", Toast.LENGTH_LONG)

                    .show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Builds a new non-cancelable dialog on each call, so the user must choose Allow or Deny. Deny
     * only closes it. Allow runs the runtime permission request or moves on if it is already
     * granted.
     */
    fun showPermissionDialog(context: Context) {
        val mydialog =
            Dialog(this, android.R.style.ThemeOverlay_Material_Dialog_Alert)
        mydialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE)


        mydialog.setCancelable(false)

        mydialog.setContentView(R.layout.gain_permissions_dialog)

        val window = mydialog.window
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.transparent)
        }


        val allow: TextView = mydialog.findViewById(R.id.allow)
        val deny: TextView = mydialog.findViewById(R.id.deny)


        // No request is made and the flow stops until the user taps the button again.
        deny.setOnClickListener { v: View? ->
            mydialog.dismiss()
        }
        // The dialog closes before the request so the system permission prompt is not covered. On
        // Android 13+ the media set is requested only when none of the three is granted; below 13
        // only a missing WRITE_EXTERNAL_STORAGE triggers a request.
        allow.setOnClickListener { v: View? ->
            if (mydialog.isShowing) {
                mydialog.dismiss()
            }

            try {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                    if (ContextCompat.checkSelfPermission(
                            applicationContext,
                            Manifest.permission.READ_MEDIA_IMAGES
                        ) != PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(
                            applicationContext,
                            Manifest.permission.READ_MEDIA_VIDEO
                        ) != PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(
                            applicationContext,
                            Manifest.permission.READ_MEDIA_AUDIO
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {

                        requestPermission13()
                    } else {
                        moveToNext()

                    }
                } else {

                    if (ContextCompat.checkSelfPermission(
                            applicationContext,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        moveToNext()

                    } else {
                        requestPermission()

                    }


                }

            } catch (e: Exception) {
                // Any exception from the checks, the request or navigation is logged, and the user
                // stays here.
                e.printStackTrace()
            }
        }


        if (mydialog.isShowing) {
            mydialog.dismiss()
        }

        mydialog.show()
    }


    /**
     * Request for devices below Android 13. READ_CONTACTS comes first, so
     * onRequestPermissionsResult reads grantResults[0] as the contacts result.
     */
    fun requestPermission() {
        ActivityCompat.requestPermissions(
            this, arrayOf(
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            ), 1001
        )
    }

    /**
     * Android 13+ set: the media permissions stand in for WRITE_EXTERNAL_STORAGE. It uses the same
     * code 1001 and keeps READ_CONTACTS first.
     */
    fun requestPermission13() {
        ActivityCompat.requestPermissions(
            this, arrayOf(
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO
            ), 1001
        )

    }


    /**
     * Two request codes are handled. Code 2296 moves on only if all-files access is now granted on
     * Android 11+. The update code ignores OK and canceled and runs checkUpdate again for any
     * other result, so a failed flow is offered again. Returns from openSettings under code 101
     * match neither.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 2296) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    moveToNext()


                }


            }
        }
        if (requestCode == FLEXIBLE_APP_UPDATE_REQ_CODE) {
            when (resultCode) {
                RESULT_OK -> {
                }
                RESULT_CANCELED -> {
                }
                else -> {
                    checkUpdate()
                }
            }
        }
    }

    /**
     * Tells Play Core to install the downloaded flexible update, which restarts the app. It does
     * nothing if appUpdateManager was never created.
     */
    private fun completeFlexibleUpdate() {
        appUpdateManager?.completeUpdate()
    }

    /**
     * Called once the update is installed, or when the screen is destroyed, so the listener stops
     * getting state changes.
     */
    private fun removeInstallStateUpdateListener() {
        if (appUpdateManager != null) {
            // installStateUpdatedListener is set right after appUpdateManager in onCreate, so when
            // the manager is non-null the !! holds.
            appUpdateManager!!.unregisterListener(installStateUpdatedListener!!)
        }
    }

    override fun onDestroy() {
        // The listener is removed before the base teardown, so it stops getting state changes
        // after this screen is destroyed.
        removeInstallStateUpdateListener()
        super.onDestroy()
    }

    /**
     * Handles the answer to code 1001. grantResults[0] is READ_CONTACTS in both request sets, so
     * the first branch means contacts were granted. An empty array means the request was
     * cancelled, and nothing happens.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            1001 -> {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {


                    // Example: contacts granted on Android 13 but images, video and audio all
                    // denied. If the system would still show a rationale for images, the request
                    // is repeated; otherwise the settings dialog opens.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (ContextCompat.checkSelfPermission(
                                applicationContext,
                                Manifest.permission.READ_MEDIA_IMAGES
                            ) != PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(
                                applicationContext,
                                Manifest.permission.READ_MEDIA_VIDEO
                            ) != PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(
                                applicationContext,
                                Manifest.permission.READ_MEDIA_AUDIO
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            // shouldShowRequestPermissionRationale returns false when the user
                            // chose not to be asked again, so a repeat request would not show a
                            // prompt; the settings page is the remaining route.
                            if (ActivityCompat.shouldShowRequestPermissionRationale(
                                    this,
                                    Manifest.permission.READ_MEDIA_IMAGES
                                )
                            ) {
                                requestPermission13()
                            } else {
                                showSettingsDialog()
                            }
                        } else {
                            moveToNext()

                        }
                    } else {

                        if (ContextCompat.checkSelfPermission(
                                applicationContext,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            moveToNext()

                        } else {
                            if (ActivityCompat.shouldShowRequestPermissionRationale(
                                    this,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                )
                            ) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    requestPermission13()
                                } else {
                                    requestPermission()
                                }
                            } else {
                                showSettingsDialog()
                            }
                        }
                    }

                } else if (grantResults.isNotEmpty()) {


                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (ContextCompat.checkSelfPermission(
                                applicationContext,
                                Manifest.permission.READ_MEDIA_IMAGES
                            ) != PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(
                                applicationContext,
                                Manifest.permission.READ_MEDIA_VIDEO
                            ) != PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(
                                applicationContext,
                                Manifest.permission.READ_MEDIA_AUDIO
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            showSettingsDialog()
                        }

                    } else {

                        if (!ActivityCompat.shouldShowRequestPermissionRationale(
                                this,
                                Manifest.permission.READ_CONTACTS
                            )
                            && !ActivityCompat.shouldShowRequestPermissionRationale(
                                this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                        ) {
                            showSettingsDialog()
                        }

                    }

                }

                // Leaves right after the 1001 case, so nothing below runs for this request.
                return
            }
            else -> {
                // Ignore all other requests.
            }
        }
    }


    /**
     * Shown when a needed permission can no longer be requested from the app. GOTO SETTINGS opens
     * the app's details page; Cancel only closes the dialog, and the flow does not continue on its
     * own.
     */
    private fun showSettingsDialog() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setTitle("Need Permissions")
        builder.setMessage(
            """
This app needs permission to use this feature. You can grant them in app settings.
""".trimIndent()
        )
        builder.setPositiveButton(
            "GOTO SETTINGS"
        ) { dialog, which ->
            dialog.cancel()
            openSettings()
        }
        builder.setNegativeButton(
            "Cancel"
        ) { dialog, which -> dialog.cancel() }
        builder.show()
    }

    // navigating user to app settings
    private fun openSettings() {
        // Opens the system details page for this package, built from the runtime package name,
        // where the user can grant permissions by hand.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri =
            Uri.fromParts("package", (applicationContext).packageName, null)
        intent.data = uri
        // Started with code 101, which onActivityResult does not match. After returning, the user
        // taps the button again to be checked anew.
        startActivityForResult(intent, 101)
    }
}
