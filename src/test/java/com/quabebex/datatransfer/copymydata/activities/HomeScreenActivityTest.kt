/*
 * Checks that the home screen's Wi-Fi entry opens the transfer screen.
 */
package com.quabebex.datatransfer.copymydata.activities

import android.view.View
import com.quabebex.datatransfer.copymydata.R
import com.quabebex.datatransfer.copymydata.tcp.ui.WifiTransferActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class HomeScreenActivityTest {

    @Test
    fun wifiEntryOpensTheTransferScreen() {
        val home = Robolectric.buildActivity(HomeScreenActivity::class.java).setup().get()
        home.findViewById<View>(R.id.transfer_over_tcp).performClick()
        // Runs the work posted by the click before the started activity is read.
        ShadowLooper.idleMainLooper()
        assertEquals(WifiTransferActivity::class.java.name,
            shadowOf(home).nextStartedActivity.component?.className)
    }
}
