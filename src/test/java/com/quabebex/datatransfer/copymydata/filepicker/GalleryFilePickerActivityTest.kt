/*
 * Exercises the gallery picker with fake media from PhoneContent: images, documents, videos and
 * audio are ticked on their tabs, either one by one or with each tab's select-all box. Every tick
 * updates the picker's mPathsList, which must always equal the shared
 * AppUtils.transferedListToCloudNew, and the count labels. Sending waits out a 2.5 second delay
 * and opens the selected-files screen, which puts the files in AppUtils.zip_files; its backup
 * button then opens the share screen. The tests check that no file is ever queued twice and that
 * unselecting all leaves nothing to send.
 */
package com.quabebex.datatransfer.copymydata.filepicker

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore.Files.FileColumns
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.quabebex.datatransfer.copymydata.PhoneContent
import com.quabebex.datatransfer.copymydata.R
import com.quabebex.datatransfer.copymydata.activities.SelectedFilesForUploadActivity
import com.quabebex.datatransfer.copymydata.tcp.ui.ShareActivity
import com.quabebex.datatransfer.copymydata.utils.AppUtils
import com.quabebex.datatransfer.copymydata.waitFor
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class GalleryFilePickerActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val phone = PhoneContent.register()

    /**
     * The queues are static and would carry files over from another test.
     */
    @Before
    fun emptyQueues() {
        AppUtils.transferedListToCloudNew.clear()
        AppUtils.uri_list.clear()
        AppUtils.zip_files.clear()
    }

    // Opened as the transfer options dialog ("wifi") or the home screen's cloud entry opens it
    private fun openPicker(type: String = "wifi"): GalleryFilePickerActivity = Robolectric.buildActivity(
        GalleryFilePickerActivity::class.java,
        Intent(app, GalleryFilePickerActivity::class.java).putExtra("Type", type)
    ).setup().get()

    /**
     * Fails unless exactly one fragment of that type is attached and has a view.
     */
    private inline fun <reified F : Fragment> GalleryFilePickerActivity.page(): View =
        supportFragmentManager.fragments.filterIsInstance<F>().single().requireView()

    // The tick box of a row once the loaded list shows it
    private fun View.box(list: Int, position: Int, box: Int): CheckBox {
        val rows = findViewById<RecyclerView>(list)
        // Waits on the adapter position, not the child index, because rows are bound
        // asynchronously once the list loads.
        waitFor { rows.findViewHolderForAdapterPosition(position) != null }
        return rows.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(box)
    }

    private fun View.tick(list: Int, position: Int, box: Int) {
        box(list, position, box).performClick()
    }

    @Test
    fun twoImagesAndADocumentTickedReachTheSelectedFilesScreenAndTheShareScreen() {
        val first = phone.addFile("DCIM/first.jpg", FileColumns.MEDIA_TYPE_IMAGE)
        val second = phone.addFile("DCIM/second.jpg", FileColumns.MEDIA_TYPE_IMAGE, 3000)
        val report = phone.addFile("Documents/report.pdf", FileColumns.MEDIA_TYPE_NONE)
        // Never ticked, so the three selected files exclude it.
        phone.addFile("Music/song.mp3", FileColumns.MEDIA_TYPE_AUDIO)
        val picker = openPicker()
        var selected: SelectedFilesForUploadActivity? = null

        // Newest first: the second image is the first row
        picker.page<ImagesFragment>().tick(R.id.galleryGridView, 0, R.id.imagecheckbox)
        picker.page<ImagesFragment>().tick(R.id.galleryGridView, 1, R.id.imagecheckbox)
        // The documents icon moves the pager to page 1.
        picker.findViewById<View>(R.id.ic_svg_tab_docs).performClick()
        assertEquals(1, picker.findViewById<ViewPager>(R.id.pager).currentItem)
        picker.page<FilesFragment>().tick(R.id.files_recycler, 0, R.id.file_check)
        // No listing query may have been made on the main thread while the pages loaded.
        assertEquals(emptyList<Uri>(), phone.listedOnMainThread)

        assertEquals("3 files selected", picker.findViewById<TextView>(R.id.tv_selectedfile).text.toString())
        assertEquals("Total 3 selected", picker.findViewById<TextView>(R.id.tv_header_count).text.toString())
        // The order follows the ticks: the two images, then the document.
        assertEquals(listOf(second.path, first.path, report.path), picker.mPathsList.map { it.path })
        assertEquals(picker.mPathsList, AppUtils.transferedListToCloudNew)

        // Sent, back to the picker and sent again: the files are queued once
        for (visit in 1..2) {
            picker.findViewById<View>(R.id.fm_send21).performClick()
            ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS)
            val next = shadowOf(picker).nextStartedActivity
            assertEquals(SelectedFilesForUploadActivity::class.java.name, next.component!!.className)
            assertEquals("wifi", next.getStringExtra("Type"))
            selected = Robolectric.buildActivity(SelectedFilesForUploadActivity::class.java, next).setup().get()
            assertEquals(listOf(second, first, report), AppUtils.zip_files)
            if (visit == 1) selected.findViewById<View>(R.id.imageBackBtn).performClick()
        }

        // The selected-files screen from the second visit, which was not left.
        val rows = selected!!.findViewById<RecyclerView>(R.id.rvSelectedFiles)
        waitFor { rows.childCount == 3 }
        val third = rows.getChildAt(2)
        assertEquals("report.pdf", third.findViewById<TextView>(R.id.tvFileNameAdapter).text.toString())
        assertEquals("2 KB", third.findViewById<TextView>(R.id.tvFileSizeAdapter).text.toString())
        assertEquals("Documents", third.findViewById<TextView>(R.id.tvFileType).text.toString())

        // The backup button opens the share screen after a 3.5 second delay.
        selected.findViewById<View>(R.id.icBackupBtn).performClick()
        ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS)
        assertEquals(ShareActivity::class.java.name, shadowOf(selected).nextStartedActivity.component!!.className)
    }

    @Test
    @Config(qualifiers = "h800dp") // tall enough that each list shows its two rows
    fun selectAllAroundSingleTicksQueuesEachFileOnceAndUnselectAllLeavesNothingToSend() {
        // Two files of each of four kinds, eight in all.
        for (name in listOf("a", "b")) {
            phone.addFile("DCIM/$name.jpg", FileColumns.MEDIA_TYPE_IMAGE)
            phone.addFile("Documents/$name.txt", FileColumns.MEDIA_TYPE_NONE)
            phone.addFile("Movies/$name.mp4", FileColumns.MEDIA_TYPE_VIDEO)
            phone.addFile("Music/$name.mp3", FileColumns.MEDIA_TYPE_AUDIO)
        }
        val picker = openPicker("cloud")
        // Each tab: its list, a row's tick box, its select-all box
        val tabs = listOf(
            Triple(picker.page<ImagesFragment>(), R.id.galleryGridView, R.id.imagecheckbox) to R.id.checkboxText,
            Triple(picker.page<FilesFragment>(), R.id.files_recycler, R.id.file_check) to R.id.checkboxTextFiles,
            Triple(picker.page<VideosFragment>(), R.id.galleryGridView, R.id.imagecheckbox) to R.id.checkboxTextVideos,
            Triple(picker.page<AudioFilesFragment>(), R.id.music_recycler, R.id.music_check) to R.id.checkboxTextMusic
        )
        // Ticking row 0 before select-all checks that select-all does not add that row a second
        // time.
        for ((row, all) in tabs) {
            row.first.tick(row.second, 0, row.third)
            row.first.findViewById<View>(all).performClick()
        }
        val paths = picker.mPathsList.map { it.path }
        assertEquals(8, paths.distinct().size)
        // Comparing the list with its distinct form shows no path appears twice.
        assertEquals(paths.distinct(), paths)
        assertEquals(picker.mPathsList, AppUtils.transferedListToCloudNew)

        // Row 0 unticked, row 1 unticked and ticked again by hand, then all unticked: no box stays on
        for ((row, all) in tabs) {
            row.first.tick(row.second, 0, row.third)
            repeat(2) { row.first.tick(row.second, 1, row.third) }
            row.first.findViewById<View>(all).performClick()
        }
        for ((row, _) in tabs) {
            // Each box is read by adapter position after the lists refresh.
            assertEquals(listOf(false, false), (0..1).map { row.first.box(row.second, it, row.third).isChecked })
        }
        assertEquals(emptyList<SelectedFilesModel>(), picker.mPathsList)
        assertEquals(emptyList<SelectedFilesModel>(), AppUtils.transferedListToCloudNew)
        assertEquals("0 files selected", picker.findViewById<TextView>(R.id.tv_selectedfile).text.toString())

        picker.findViewById<View>(R.id.fm_send21).performClick()
        assertEquals("Please select files to upload.", ShadowToast.getTextOfLatestToast())
        // Even after the delay, nothing starts when no file is ticked.
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS)
        assertNull(shadowOf(picker).nextStartedActivity)

        // Sent with a file ticked, the files go on in the cloud mode the picker was opened in
        picker.page<ImagesFragment>().tick(R.id.galleryGridView, 0, R.id.imagecheckbox)
        picker.findViewById<View>(R.id.fm_send21).performClick()
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS)
        assertEquals("cloud", shadowOf(picker).nextStartedActivity.getStringExtra("Type"))
    }
}
