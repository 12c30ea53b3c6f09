/*
 * Robolectric tests of the ReceiveDataProgress screen, each driven by which backup files sit in
 * the transfer folder that Settings names. openScreen writes those files before the activity is
 * built, then runs 10 ms of main-looper time so the cards already match the folder when a test
 * looks. restoreFrom taps the call-log card and waits for the restore to end. The tests then check
 * what taps leave behind: the stored service status, toasts, started services and activities, the
 * SMS role request, and rows in CallLogProvider, an in-memory SQLite provider registered under the
 * call-log authority. A TransferService a test builds is kept in service so @After can destroy it.
 */
package com.quabebex.datatransfer.copymydata.tcp.ui

import android.app.role.RoleManager
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Looper
import android.provider.CallLog
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import com.bitvale.switcher.SwitcherX
import com.quabebex.datatransfer.copymydata.R
import com.quabebex.datatransfer.copymydata.forgetFileProviderRoots
import com.quabebex.datatransfer.copymydata.tcp.transfer.TransferService
import com.quabebex.datatransfer.copymydata.tcp.util.Settings
import com.quabebex.datatransfer.copymydata.utils.Utility
import java.io.File
import java.net.InetSocketAddress
import java.nio.channels.SocketChannel
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ReceiveDataProgressTest {
    /**
     * JUnit builds a new instance for every test, so these fields are set up again each time; app
     * is the application Robolectric made for that test.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The folder the tests put backups in, named by the TRANSFER_DIRECTORY setting. mkdirs makes
     * it exist, so writeText in openScreen cannot fail on a missing parent.
     */
    private val directory = File(Settings(app).getString(Settings.Key.TRANSFER_DIRECTORY)).apply { mkdirs() }
    private var service: ServiceController<TransferService>? = null

    @After
    fun stopService() {
        // Runs the service's destroy step after each test that built it; the safe call skips the
        // other tests.
        service?.destroy()
    }

    /**
     * Writes each name-to-text pair into the folder before the activity exists, so the screen's
     * first look already finds them. For example, openScreen("smsbackup.txt" to "[]") gives a
     * screen whose only new backup is the SMS one.
     */
    private fun openScreen(vararg backups: Pair<String, String>): ReceiveDataProgress {
        for ((name, text) in backups) File(directory, name).writeText(text)
        // setup() takes the activity through create, start and resume and makes it visible.
        val screen = Robolectric.buildActivity(ReceiveDataProgress::class.java).setup().get()
        // The main looper is paused under Robolectric, so posted work waits until the test
        // advances it. These 10 ms run what the screen scheduled on start, and the card checks
        // made right after openScreen rely on that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        return screen
    }

    // Runs a restore until its progress hides again, as the main looper would.
    private fun restoreFrom(screen: ReceiveDataProgress) {
        // Tapping the call-log card starts the restore; the bar must be visible at once, before
        // any looper time passes.
        screen.callBackBackupCard.performClick()
        assertEquals(View.VISIBLE, screen.progressBar.visibility)
        // A ten-second cap: a restore that never hides the bar ends the loop instead of hanging
        // the run, and the assert below then fails.
        val deadline = System.currentTimeMillis() + 10_000
        while (screen.progressBar.visibility == View.VISIBLE && System.currentTimeMillis() < deadline) {
            // Real time passes for any work running outside the main thread; idle() then runs
            // whatever has been posted to the main looper meanwhile.
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Checks the dimming background as well, since the loop only watched the bar itself.
        assertEquals(View.GONE, screen.progressBarBackground.visibility)
    }

    @Test
    fun switchStartsTheServiceAndTheStoredStatusSetsBothSwitchesOnTheNextOpen() {
        openScreen().findViewById<SwitchCompat>(R.id.switch1).performClick()
        assertTrue(Utility.getServiceStatus(app))
        assertEquals("Service Started", ShadowToast.getTextOfLatestToast())
        // The system's part: run the start that the switch asked for.
        val started = shadowOf(app).nextStartedService
        assertEquals(TransferService::class.java.name, started.component!!.className)
        // create() and startCommand (flags 0, start id 1) play the system's calls with that same
        // intent, so the service gets what the app sent.
        service = Robolectric.buildService(TransferService::class.java, started).create().startCommand(0, 1)
        SocketChannel.open(InetSocketAddress("127.0.0.1", TransferService.PORT)).close()

        // Both switches show the stored status: a tap on the switcher turns it off.
        val reopened = openScreen()
        // A second screen reads the stored running status, so switch1 shows on.
        assertTrue(reopened.findViewById<SwitchCompat>(R.id.switch1).isChecked)
        // The switcher starts on as well, so a single tap turns it off, which clears the status
        // and stops the service.
        reopened.findViewById<SwitcherX>(R.id.switcher).performClick()
        assertFalse(Utility.getServiceStatus(app))
        // Robolectric records the stopService call too; its component must again be
        // TransferService.
        assertEquals(TransferService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
    }

    @Test
    fun receivedBackupsRevealTheirCardsAndTheContactCardOpensTheVCard() {
        // Only contact and call-log backups; the call log is an empty JSON array.
        val screen = openScreen("contactbackup.vcf" to "BEGIN:VCARD\nEND:VCARD\n", "calllogsbackup.txt" to "[]")
        assertEquals(View.VISIBLE, screen.contactBackupCard.visibility)
        assertEquals(View.VISIBLE, screen.deleteContactBtn.visibility)
        assertEquals(View.VISIBLE, screen.callBackBackupCard.visibility)
        assertEquals(View.VISIBLE, screen.deleteCallBtn.visibility)
        // No smsbackup.txt was written, so the SMS card stays hidden.
        assertEquals(View.GONE, screen.smsBackupCard.visibility)

        // The phone's part: public Downloads lies inside external storage.
        ShadowEnvironment.setExternalStorageDirectory(directory.parentFile!!.parentFile!!.toPath())
        // Called after external storage has moved and before the tap that builds the URI, so the
        // URI reflects the new location.
        forgetFileProviderRoots()
        screen.contactBackupCard.performClick()
        val view = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        // The authority is the package name plus .provider, and the spaces in the folder name
        // appear as %20.
        assertEquals("content://${app.packageName}.provider/downloads/Smart%20Switch%20Phone%20Clone/contactbackup.vcf", view.data.toString())
        assertEquals("text/vcard", view.type)
    }

    @Test
    fun aClosedScreenPollsNoMore() {
        // The controller is kept rather than get(), so the test can drive the later lifecycle
        // steps itself.
        val screen = Robolectric.buildActivity(ReceiveDataProgress::class.java).setup()
        screen.pause().stop().destroy()
        // The file appears only after destroy. 10 ms of looper time is what openScreen needs for a
        // card to show, so a card still GONE here means the closed screen no longer checks the
        // folder.
        File(directory, "contactbackup.vcf").writeText("BEGIN:VCARD\nEND:VCARD\n")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        assertEquals(View.GONE, screen.get().contactBackupCard.visibility)
    }

    @Test
    fun callLogCardRestoresEachEntryAndAMalformedBackupInsertsNothing() {
        // Registers the in-memory provider under the platform call-log authority, so the app's
        // inserts and the queries below reach the calls table.
        Robolectric.setupContentProvider(CallLogProvider::class.java, CallLog.AUTHORITY)
        // Two entries whose fields are all strings; the expected rows show each field landing in
        // number, type, date and duration.
        val screen = openScreen("calllogsbackup.txt" to """[{"phone_number":"5551","call_type":"1","call_date":"1000","call_duration":"30"},
            {"phone_number":"5552","call_type":"2","call_date":"2000","call_duration":"45"}]""")
        restoreFrom(screen)
        val rows = ArrayList<String>()
        // A null projection returns all four columns in table order. Sorting by date puts 1000
        // before 2000, whatever the insert order.
        app.contentResolver.query(CallLog.Calls.CONTENT_URI, null, null, null, CallLog.Calls.DATE)!!.use {
            // getString turns the INTEGER columns into text, so the first row reads
            // 5551,1,1000,30.
            while (it.moveToNext()) rows.add((0 until it.columnCount).joinToString(",") { i -> it.getString(i) })
        }
        assertEquals(listOf("5551,1,1000,30", "5552,2,2000,45"), rows)

        // A truncated array: the restore must still run to its end and hide the progress.
        File(directory, "calllogsbackup.txt").writeText("[{\"phone_number\":")
        restoreFrom(screen)
        // Still 2 rows: the malformed restore inserted no partial entry and removed none of the
        // earlier rows.
        assertEquals(2, app.contentResolver.query(CallLog.Calls.CONTENT_URI, null, null, null, null)!!.use { it.count })
    }

    @Test
    fun smsCardAsksToBecomeTheDefaultSmsApp() {
        val screen = openScreen("smsbackup.txt" to "[]")
        screen.smsBackupCard.performClick()
        // The cast fails unless the tap showed an androidx AlertDialog, which getButton needs.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // Robolectric's RoleManager knows no roles until one is added. SMS is added after the
        // dialog shows but before the positive tap, which produces the role request checked below.
        shadowOf(screen.getSystemService(RoleManager::class.java)).addAvailableRole(RoleManager.ROLE_SMS)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Runs anything the click posted before the recorded start is read.
        shadowOf(Looper.getMainLooper()).idle()
        val request = shadowOf(screen).nextStartedActivityForResult
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, request.intent.action)
        // 101 is the request code the screen passes with the role request; the platform hands it
        // back in onActivityResult.
        assertEquals(101, request.requestCode)
    }

    @Test
    fun deleteButtonRemovesTheBackupAndAMissingOneIsNotFound() {
        val screen = openScreen("contactbackup.vcf" to "BEGIN:VCARD\nEND:VCARD\n")
        // Deleting also hides the card, without the screen being reopened.
        screen.deleteContactBtn.performClick()
        assertFalse(File(directory, "contactbackup.vcf").exists())
        assertEquals("File Deleted", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, screen.contactBackupCard.visibility)
        // The button still takes a click after its card is hidden; with the file gone, the screen
        // now reports it as not found.
        screen.deleteContactBtn.performClick()
        assertEquals("File not Found", ShadowToast.getTextOfLatestToast())
    }
}

// The phone's call log, as its provider would keep it (the host's part).
class CallLogProvider : ContentProvider() {
    /**
     * SQLiteDatabase.create(null) opens an in-memory database: nothing reaches disk, and each
     * provider that setupContentProvider builds starts with an empty table.
     */
    private val db = SQLiteDatabase.create(null)

    override fun onCreate(): Boolean {
        // The column names match CallLog.Calls NUMBER, TYPE, DATE and DURATION, so values put
        // under those keys fit. Values under any other key make insert return -1.
        db.execSQL("CREATE TABLE calls (number TEXT, type INTEGER, date INTEGER, duration INTEGER)")
        return true
    }

    /**
     * insert gives the new row id, or -1 when the values don't fit, appended to the given URI.
     */
    override fun insert(uri: Uri, values: ContentValues?) = ContentUris.withAppendedId(uri, db.insert("calls", null, values))

    /**
     * The URI is ignored: every query reads the calls table, with sort used as ORDER BY.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
        db.query("calls", projection, selection, args, null, null, sort)

    /**
     * These are fixed answers: there is no MIME type, and update and delete never change a row.
     */
    override fun getType(uri: Uri): String? = null

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
}
