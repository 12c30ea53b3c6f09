/*
 * Drives the contacts screen end to end: fake contacts are registered through PhoneContent, then
 * listing, select-all, hand ticks and search are checked, and backing up one contact writes a
 * vCard and opens the selected-files screen. The selection passes between the screens through
 * AppUtils' static lists, so those lists are emptied before each test. Timed progress dialogs are
 * passed by advancing the main looper by their delays.
 */
package com.quabebex.datatransfer.copymydata.activities

import android.os.Environment
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quabebex.datatransfer.copymydata.PhoneContent
import com.quabebex.datatransfer.copymydata.R
import com.quabebex.datatransfer.copymydata.forgetFileProviderRoots
import com.quabebex.datatransfer.copymydata.utils.AppUtils
import com.quabebex.datatransfer.copymydata.waitFor
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ContactsActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new instance for each test method, so this registration is made again for
     * every test.
     */
    private val phone = PhoneContent.register()

    @Before
    fun emptyQueues() {
        // These lists are static and outlive an activity, so entries left by an earlier test would
        // break checks such as the queue size of 0 further down.
        AppUtils.transferedListToCloudNew.clear()
        AppUtils.uri_list.clear()
        AppUtils.zip_files.clear()
        // As on a phone, the public folders lie in the external storage that the FileProvider's paths name
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        // Runs after the public directory is moved, so roots worked out from now on see the new
        // location.
        forgetFileProviderRoots()
    }

    // The rows shown, as "name number", once the list is laid out
    private fun ContactsActivity.shown(): List<String> {
        val rows = findViewById<RecyclerView>(R.id.files_recycler)
        // Waits until every adapter item has a child view and position 0 is bound, so the names
        // read are of laid-out rows.
        waitFor { rows.childCount == rows.adapter!!.itemCount && rows.findViewHolderForAdapterPosition(0) != null }
        return (0 until rows.childCount).map { rows.getChildAt(it) }.map {
            "${it.findViewById<TextView>(R.id.contact_name).text} ${it.findViewById<TextView>(R.id.contact_number).text}"
        }
    }

    /**
     * Looks the row up by child index, so shown() is called first to make sure the children exist
     * after a refresh.
     */
    private fun ContactsActivity.box(row: Int) =
        findViewById<RecyclerView>(R.id.files_recycler).getChildAt(row).findViewById<CheckBox>(R.id.checkbox_contacts)

    private fun ContactsActivity.backupColour() =
        findViewById<View>(R.id.backupContactsBtn).backgroundTintList!!.defaultColor

    @Test
    fun contactsListedOncePerNumberByNameAreSearchedAndOneIsBackedUpAsAVcard() {
        // This number and the one two lines down match once spaces and dashes are removed, so one
        // row is listed for them; the contact with no name is not listed at all.
        phone.addContact("Bob", "555-12 34")
        phone.addContact("alice", "+1 555 0000")
        phone.addContact("Bob", "5551234")
        phone.addContact(null, "5559999")
        val contacts = Robolectric.buildActivity(ContactsActivity::class.java).setup().get()
        // The list loads behind the progress dialog's two seconds
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        // Numbers appear without spaces ("+1 555 0000" becomes "+15550000"), and names sort
        // without regard to case.
        assertEquals(listOf("alice +15550000", "Bob 5551234"), contacts.shown())
        assertEquals("2 Contacts found.", contacts.findViewById<TextView>(R.id.tv_found_items_search).text.toString())

        // Select-all queues both listed contacts in list order and turns the backup button blue.
        contacts.findViewById<View>(R.id.checkboxSelectAll).performClick()
        assertEquals(listOf("alice", "Bob"), AppUtils.transferedListToCloudNewContacts.map { it.name })
        assertEquals(app.getColor(R.color.blue), contacts.backupColour())
        // alice unticked and ticked again by hand, then all unticked: no box stays on
        contacts.shown()
        // Two clicks untick and retick row 0, so the select-all click that follows must still
        // clear every box.
        repeat(2) { contacts.box(0).performClick() }
        contacts.findViewById<View>(R.id.checkboxSelectAll).performClick()
        assertEquals(0, AppUtils.transferedListToCloudNewContacts.size)
        assertEquals(app.getColor(R.color.grey_text), contacts.backupColour())
        contacts.shown()
        assertEquals(listOf(false, false), (0..1).map { contacts.box(it).isChecked })

        contacts.findViewById<View>(R.id.iv_search).performClick()
        // "BO" finds the contact whose name starts with "Bob", so matching ignores case.
        contacts.findViewById<EditText>(R.id.etSearch).setText("BO")
        assertEquals(listOf("Bob 5551234"), contacts.shown())
        assertEquals("1 Contacts found.", contacts.findViewById<TextView>(R.id.tv_found_items_search).text.toString())
        contacts.box(0).performClick()
        assertEquals(app.getColor(R.color.blue), contacts.backupColour())

        // The progress dialog's 3.5 seconds, then two more before the selected files screen opens
        contacts.findViewById<View>(R.id.backupContactsBtn).performClick()
        ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS)
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS)
        val backup = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            app.getString(R.string.app_name) + "/contactbackup.vcf")
        // Only the ticked contact is written, with its number as listed.
        assertEquals("BEGIN:VCARD\nVERSION:2.1\nN:Bob;;;;\nFN:Bob\nTEL;HOME:5551234\nEND:VCARD\n", backup.readText())
        assertEquals(listOf("contactbackup.vcf Contacts ${backup.path}"),
            AppUtils.transferedListToCloudNew.map { "${it.name} ${it.type} ${it.path}" })
        val next = shadowOf(contacts).nextStartedActivity
        assertEquals(SelectedFilesForUploadActivity::class.java.name, next.component!!.className)
        assertEquals("contacts", next.getStringExtra("data_type"))

        // The selected files screen queues the file; back returns to the contacts with the queue cleared
        val selected = Robolectric.buildActivity(SelectedFilesForUploadActivity::class.java, next).setup().get()
        assertEquals(listOf(backup), AppUtils.zip_files)
        val rows = selected.findViewById<RecyclerView>(R.id.rvSelectedFiles)
        waitFor { rows.childCount == 1 }
        assertEquals("Contacts VCF File", rows.getChildAt(0).findViewById<TextView>(R.id.tvFileType).text.toString())
        selected.findViewById<View>(R.id.imageBackBtn).performClick()
        assertEquals(ContactsActivity::class.java.name, shadowOf(selected).nextStartedActivity.component!!.className)
        // Going back empties the shared queue, so a later backup starts from nothing.
        assertEquals(0, AppUtils.transferedListToCloudNew.size)
    }
}
