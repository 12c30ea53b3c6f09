/*
 * Checks the get-started screen's gatekeeping: with the five runtime permissions granted, a
 * network present and all-files access allowed, the button opens the Wi-Fi transfer screen. Each
 * missing condition leads elsewhere: a toast, the all-files settings page, or an explanation
 * dialog whose button requests the permissions. The result tests call onRequestPermissionsResult
 * directly with request code 1001 and a chosen grant array, so the screen's reaction to each
 * answer is checked without a system dialog.
 */
package com.quabebex.datatransfer.copymydata.activities

import android.Manifest.permission.READ_CONTACTS
import android.Manifest.permission.READ_MEDIA_AUDIO
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.READ_MEDIA_VIDEO
import android.Manifest.permission.WRITE_CONTACTS
import android.app.AppOpsManager
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.net.ConnectivityManager
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.quabebex.datatransfer.copymydata.R
import com.quabebex.datatransfer.copymydata.tcp.ui.WifiTransferActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class GetStartedScreenActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The order matters: the request is compared element by element with this array, and the
     * result arrays below follow it (indices 0 and 1 are the contacts permissions, 2 to 4 the
     * media ones).
     */
    private val requested =
        arrayOf(READ_CONTACTS, WRITE_CONTACTS, READ_MEDIA_IMAGES, READ_MEDIA_VIDEO, READ_MEDIA_AUDIO)

    // Start-up also runs the update check and the push-token request, which both fail here (no
    // Play Store, no push server). The phone's shared storage is what all-files access is about.
    private fun screen(): GetStartedScreenActivity {
        ShadowEnvironment.addExternalDir("sdcard")
        return Robolectric.buildActivity(GetStartedScreenActivity::class.java).setup().get()
    }

    private fun tapGetStarted(): GetStartedScreenActivity {
        val screen = screen()
        screen.findViewById<View>(R.id.btnGetStarted).performClick()
        // Lets work the click posted run before the started activity is read.
        ShadowLooper.idleMainLooper()
        return screen
    }

    /**
     * Takes the next recorded start off the queue; null when nothing was started.
     */
    private fun started(screen: GetStartedScreenActivity): Intent? = shadowOf(screen).nextStartedActivity

    @Test
    fun grantedAndOnlineOpensTheTransferScreen() {
        shadowOf(app).grantPermissions(*requested)
        assertEquals(WifiTransferActivity::class.java.name, started(tapGetStarted())?.component?.className)
    }

    @Test
    fun grantedOfflineOnlyToasts() {
        shadowOf(app).grantPermissions(*requested)
        // No active network counts as offline, so the click only shows a toast.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        assertNull(started(tapGetStarted()))
        assertEquals("Please check your internet connection.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun withoutAllFilesAccessOpensItsSettingsPage() {
        shadowOf(app).grantPermissions(*requested)
        // All-files access withheld (Robolectric's app ops allow it unless told otherwise).
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_IGNORED)
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, started(tapGetStarted())?.action)
    }

    @Test
    fun deniedShowsTheExplanationWhoseAllowRequestsThePermissions() {
        // Nothing is granted here, so the tap shows the explanation dialog.
        val screen = tapGetStarted()
        val explanation = ShadowDialog.getLatestDialog()
        explanation.findViewById<View>(R.id.allow).performClick()

        assertFalse(explanation.isShowing)
        val request = shadowOf(screen).lastRequestedPermission
        assertEquals(1001, request.requestCode)
        assertArrayEquals(requested, request.requestedPermissions)
    }

    @Test
    fun resultAllGrantedOpensTheTransferScreen() {
        val screen = screen()
        // Granted on the app as well as in the result array, so the recorded state and the result
        // agree.
        shadowOf(app).grantPermissions(*requested)
        screen.onRequestPermissionsResult(1001, requested, IntArray(5) { PERMISSION_GRANTED })
        assertEquals(WifiTransferActivity::class.java.name, started(screen)?.component?.className)
    }

    @Test
    fun resultMediaRefusedWithRationaleAsksAgain() {
        val screen = screen()
        // Contacts are granted and media denied, and the rationale flag on images means the user
        // may still be asked, so the whole set is requested again.
        shadowOf(app).grantPermissions(READ_CONTACTS, WRITE_CONTACTS)
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(READ_MEDIA_IMAGES, true)
        screen.onRequestPermissionsResult(1001, requested,
            intArrayOf(PERMISSION_GRANTED, PERMISSION_GRANTED, PERMISSION_DENIED, PERMISSION_DENIED, PERMISSION_DENIED))
        assertArrayEquals(requested, shadowOf(screen).lastRequestedPermission.requestedPermissions)
    }

    @Test
    fun resultRefusedForGoodOffersTheAppSettings() {
        val screen = screen()
        // All denied with no rationale flag set counts as refused for good; the dialog's positive
        // button leads to the app's details page.
        screen.onRequestPermissionsResult(1001, requested, IntArray(5) { PERMISSION_DENIED })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()

        val settings = started(screen)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings?.action)
        assertEquals("package:" + app.packageName, settings?.data.toString())
    }
}
