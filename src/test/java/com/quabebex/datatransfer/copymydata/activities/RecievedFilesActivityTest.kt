/*
 * Checks the received-files screen on the download folder that transfers write to: it lists the
 * files there, opens, renames and shares them through each row's popup menu, and deletes all after
 * a confirm dialog, recreating itself afterwards. A second test replaces the folder with a plain
 * file and expects the empty-state view.
 */
package com.quabebex.datatransfer.copymydata.activities

import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quabebex.datatransfer.copymydata.R
import com.quabebex.datatransfer.copymydata.utils.Utility
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

@RunWith(RobolectricTestRunner::class)
class RecievedFilesActivityTest {
    /**
     * Created when the test instance is built, so the folder exists before the activity lists it.
     */
    private val directory = File(
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Smart Switch Phone Clone"
    ).apply { mkdirs() }

    private fun rows(screen: RecievedFilesActivity): List<View> {
        // Lets the delayed loading finish; rows are sorted by name because their child order is
        // not relied on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        val list = screen.findViewById<RecyclerView>(R.id.rvSelectedFiles)
        return (0 until list.childCount).map { list.getChildAt(it) }.sortedBy { it.name() }
    }

    private fun View.name() = findViewById<TextView>(R.id.tvFileNameAdapter).text.toString()

    /**
     * Opens the row's popup and calls its item listener directly with the chosen item, which is
     * how a menu choice is made here.
     */
    private fun choose(row: View, item: Int) {
        row.findViewById<View>(R.id.more_btn).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(item))
    }

    @Test
    fun listsOpensRenamesSharesAndDeletesAllReceivedFiles() {
        File(directory, "a.txt").writeText("a")
        File(directory, "b.jpg").writeText("b")
        // A paid package shows no ads
        Utility.setPackageStatus(RuntimeEnvironment.getApplication(), "classic")
        val controller = Robolectric.buildActivity(RecievedFilesActivity::class.java).setup()
        val screen = controller.get()
        var rows = rows(screen)
        assertEquals(listOf("a.txt", "b.jpg"), rows.map { it.name() })
        // The paid status set above hides the ads area.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.adsLayout).visibility)
        assertEquals("txt", rows[0].findViewById<TextView>(R.id.tvFileSizeAdapter).text)

        // Tapping a row starts a viewer with the file's URI.
        rows[0].performClick()
        assertEquals(Uri.fromFile(File(directory, "a.txt")), shadowOf(screen).nextStartedActivity.data)

        choose(rows[0], R.id.rename)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.etName).setText("c.txt")
        // The rename applies on disk, not only in the list.
        dialog.findViewById<View>(R.id.loginGuestDialogBtn).performClick()
        assertEquals(listOf("b.jpg", "c.txt"), directory.list()!!.sorted())
        rows = rows(screen)
        assertEquals(listOf("b.jpg", "c.txt"), rows.map { it.name() })

        choose(rows[1], R.id.share)
        // Share starts a chooser, and the file's URI rides on the intent it wraps.
        val chooser = shadowOf(screen).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Uri.fromFile(File(directory, "c.txt")), chooser.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))

        screen.findViewById<View>(R.id.delete_all_files).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yes_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle() // recreate() runs when the main looper has its turn
        // After recreate the controller holds the new instance, so it is read again rather than
        // through the old screen.
        assertTrue(rows(controller.get()).isEmpty())
        assertEquals(View.VISIBLE, controller.get().findViewById<View>(R.id.no_data_found).visibility)
        assertEquals(0, directory.list()!!.size)
    }

    @Test
    fun aFolderThatCannotBeListedShowsNoFiles() {
        // Replaces the folder with a plain file, so listing it yields nothing and the screen must
        // show its empty state.
        directory.delete()
        directory.writeText("not a folder")
        val screen = Robolectric.buildActivity(RecievedFilesActivity::class.java).setup().get()
        assertTrue(rows(screen).isEmpty())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.no_data_found).visibility)
    }
}
