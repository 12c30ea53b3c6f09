/*
 * Holds the launch screen for a five-second countdown, then offers an app-open ad through the
 * AppUtils application before routing onward. Each launch first stores "basic" as the package
 * status. When the timer ends, the ad helper's completion callback calls gotoNextActivity. That
 * method picks OnBoardActivity or GetStartedScreenActivity from the stored onboard status and
 * finishes the splash.
 */
package com.quabebex.datatransfer.copymydata.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.quabebex.datatransfer.copymydata.utils.AppUtils
import com.quabebex.datatransfer.copymydata.utils.BaseActivity
import com.quabebex.datatransfer.copymydata.utils.Utility

@SuppressLint("CustomSplashScreen")
class SplashScreenActivity : BaseActivity() {
    /**
     * Set on each tick to whole seconds rounded up, for example 4300 ms gives 5 and 800 ms gives
     * 1, and set to 0 at finish.
     */
    private var secondsRemaining: Long = 0L

    private var auth: FirebaseAuth = Firebase.auth
    private var timer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Overwrites any stored package status with "basic" on every launch, before the next
        // screens read it.
        Utility.setPackageStatus(applicationContext, "basic")
        createTimer(COUNTER_TIME)
    }

    //Create Timer
    private fun createTimer(time: Long) {
        // Five seconds become 5000 ms with a tick every 1000 ms.
        timer = object : CountDownTimer(time * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                secondsRemaining = (millisUntilFinished / 1000) + 1
            }

            override fun onFinish() {
                secondsRemaining = 0
                // The safe cast gives null when the application is not AppUtils, and navigation
                // then goes ahead without any ad.
                val application = application as? AppUtils

                if (application == null) {
                    gotoNextActivity()
                    return
                }
                // Show the ad (if available) when the timer is complete.
                application.showAdIfAvailable(
                    this@SplashScreenActivity,
                    object : AppUtils.OnShowAdCompleteListener {
                        override fun onShowAdComplete() {
                            // Continue once the ad is done.
                            gotoNextActivity()
                        }
                    })
            }
        }.start()
    }

    // Leaving the splash before the countdown ends opens no next screen.
    override fun onDestroy() {
        timer?.cancel()
        super.onDestroy()
    }

    // Start the next activity.
    fun gotoNextActivity() {
        val onboardStatus = Utility.getOnboardStatus(applicationContext)
        // "yes" opens OnBoardActivity, and any other value, including an unset one, opens
        // GetStartedScreenActivity. finish in both branches keeps back navigation from returning
        // to the splash.
        if(onboardStatus == "yes") {
            startActivity(Intent(this@SplashScreenActivity, OnBoardActivity::class.java))
            finish()
        }else{
            startActivity(Intent(this@SplashScreenActivity, GetStartedScreenActivity::class.java))
            finish()
        }
    }

    companion object {
        // Number of seconds to count down before showing the app open ad.
        private const val COUNTER_TIME: Long = 5
    }
}
