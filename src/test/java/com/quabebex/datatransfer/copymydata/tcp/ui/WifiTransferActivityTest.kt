/*
 * Robolectric tests of WifiTransferActivity. Each test builds a fresh resumed screen, taps buttons
 * through tap(), and then checks the activity the screen started or the dialog it showed. tap()
 * runs four seconds of main-looper time after every click, so delayed handlers have finished
 * before a test looks. A back press shows a rating dialog, and rate() picks a star in it. What the
 * dialog's yes button then does depends on the star count, as the last three tests show.
 */
package com.quabebex.datatransfer.copymydata.tcp.ui

import android.app.Dialog
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.ImageView
import androidx.drawerlayout.widget.DrawerLayout
import com.quabebex.datatransfer.copymydata.R
import com.quabebex.datatransfer.copymydata.activities.ContactsActivity
import com.quabebex.datatransfer.copymydata.filepicker.GalleryFilePickerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class WifiTransferActivityTest {

    /**
     * Each call builds a new activity up to resumed and visible; the ads test relies on this to
     * see one screen before going offline and another after.
     */
    private fun screen() = Robolectric.buildActivity(WifiTransferActivity::class.java).setup().get()

    // Past the buttons' 3.5 s wait and the ad stand-in's no-fill answer.
    private fun tap(view: View) {
        view.performClick()
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
    }

    /**
     * The declared non-null Intent makes Kotlin throw right here when the screen started nothing,
     * rather than failing later on .data or .component.
     */
    private fun started(screen: WifiTransferActivity): Intent = shadowOf(screen).nextStartedActivity

    private fun storePage(screen: WifiTransferActivity) =
        assertEquals("market://details?id=" + screen.packageName, started(screen).data.toString())

    @Test
    fun sendAndOldPhoneLeadToTheOptionsWhoseButtonsOpenThePickers() {
        val screen = screen()
        tap(screen.findViewById(R.id.send_data_btn))
        // In the options dialog, the other-files button opens the gallery picker with Type set to
        // wifi.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.transfer_other_btn))
        val picker = started(screen)
        assertEquals(GalleryFilePickerActivity::class.java.name, picker.component?.className)
        assertEquals("wifi", picker.getStringExtra("Type"))

        // The old-phone text shows the options again in a newer dialog, which getLatestDialog now
        // returns; its contacts button opens ContactsActivity.
        tap(screen.findViewById(R.id.old_phone_tv))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.transfer_contacts_btn))
        assertEquals(ContactsActivity::class.java.name, started(screen).component?.className)
    }

    @Test
    fun receiveOpensTheReceivingScreen() {
        val screen = screen()
        tap(screen.findViewById(R.id.receive_data_btn))
        assertEquals(ReceiveDataProgress::class.java.name, started(screen).component?.className)
    }

    @Test
    fun adsAreaShowsOnlineAndHidesOffline() {
        // Robolectric's default connectivity has an active network, so the first screen shows the
        // ad area.
        assertEquals(View.VISIBLE, screen().findViewById<View>(R.id.adsLayout).visibility)
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // With no active network the device is offline. Only a screen built after this call sees
        // the change, hence the second screen().
        shadowOf(connectivity).setActiveNetworkInfo(null)
        assertEquals(View.GONE, screen().findViewById<View>(R.id.adsLayout).visibility)
    }

    // Nothing draws here, so the frames that move the drawer are played by hand.
    private fun tapAndSlide(screen: WifiTransferActivity, drawer: DrawerLayout) {
        tap(screen.findViewById(R.id.iv_drawer_btn))
        // 40 frames of 16 ms, 640 ms in all; each computeScroll moves the drawer on by the time
        // just played.
        repeat(40) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            drawer.computeScroll()
        }
    }

    @Test
    fun drawerButtonOpensAndClosesTheDrawer() {
        val screen = screen()
        val drawer = screen.findViewById<DrawerLayout>(R.id.drawer_layout)
        val menu = screen.findViewById<View>(R.id.navigation_view_wifi)
        tapAndSlide(screen, drawer)
        assertTrue(drawer.isDrawerOpen(menu))
        // The same button closes a drawer that is open.
        tapAndSlide(screen, drawer)
        assertFalse(drawer.isDrawerOpen(menu))
    }

    @Test
    fun privacyPolicyDialogOpensAndCloses() {
        val screen = screen()
        tap(screen.findViewById(R.id.ivPrivacyPolicy))
        val policy = ShadowDialog.getLatestDialog()
        assertTrue(policy.isShowing)
        // The close icon dismisses the dialog; the dialog object remains, so isShowing can still
        // be read.
        tap(policy.findViewById(R.id.ivClose))
        assertFalse(policy.isShowing)
    }

    /**
     * The back press opens the rating dialog instead of leaving. The given star id is tapped in
     * it, and null leaves every star unpicked.
     */
    private fun rate(screen: WifiTransferActivity, star: Int?): Dialog {
        screen.onBackPressed()
        // Runs what is due now, so the dialog is up before it is read.
        ShadowLooper.idleMainLooper()
        val rating = ShadowDialog.getLatestDialog()
        if (star != null) tap(rating.findViewById(star))
        return rating
    }

    @Test
    fun fourStarsFillFourAndTheFailedReviewRequestOpensTheStorePage() {
        val screen = screen()
        val rating = rate(screen, R.id.btn4)
        // createdFromResId tells which drawable each star shows, so for four stars the list reads
        // filled, filled, filled, filled, unfilled.
        val filled = listOf(R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5).map {
            shadowOf(rating.findViewById<ImageView>(it).drawable).createdFromResId
        }
        assertEquals(List(4) { R.drawable.fav_icon_star } + R.drawable.star_unfill, filled)

        // No Play Store here: the real review library fails the request at once.
        tap(rating.findViewById(R.id.yes_btn))
        // The store page follows the failed request, the same as with no star in the last test.
        storePage(screen)
    }

    @Test
    fun twoStarsOpenTheFeedbackWhoseYesComposesTheEmail() {
        val screen = screen()
        // With two stars, yes opens the feedback dialog instead of the store page, and that
        // dialog's own yes button composes the email.
        tap(rate(screen, R.id.btn2).findViewById(R.id.yes_btn))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes_btn))

        val chooser = started(screen)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // getParcelableExtra(String) is deprecated from API 33, hence the suppression.
        @Suppress("DEPRECATION")
        val email = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, email.action)
        // The subject ends with the star count that was picked.
        assertTrue(email.getStringExtra(Intent.EXTRA_SUBJECT)!!.endsWith("Rating: 2 Stars."))
    }

    @Test
    fun noStarOpensTheStorePage() {
        val screen = screen()
        // With no star picked, the yes button also leads to the store page.
        tap(rate(screen, null).findViewById(R.id.yes_btn))
        storePage(screen)
    }
}
