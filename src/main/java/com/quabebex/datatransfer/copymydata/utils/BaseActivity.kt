/*
 * Gives every screen shared helpers: the network check is delegated to Constant, toasts are long,
 * and ads go through MobileAds initialization followed by a banner load.
 */
package com.quabebex.datatransfer.copymydata.utils

import android.content.Context
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.quabebex.datatransfer.copymydata.R

/**
 * Common base of the app's screens: the network check, toasts and the bottom banner ad.
 */
open class BaseActivity : AppCompatActivity() {

    fun isNetworkAvailable(context: Context): Boolean {
        return Constant.isNetworkAvailable(context)
    }

    fun showToastMsg(context: Context, msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
    }

    fun initializeAdNetwork() {
        // MobileAds.initialize is meant to run before the first banner load.
        MobileAds.initialize(this)
    }

    // The banner is the adView inside the included adsLayout; a screen without one loads nothing.
    fun loadApplovinBannerAd() {
        findViewById<AdView>(R.id.adView)?.loadAd(AdRequest.Builder().build())
    }
}
