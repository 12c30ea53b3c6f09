/*
 * Shows the device's document-type files in a selectable list. Once the view exists, populateData
 * shows a loader and runs onload off the main thread to query MediaStore. It then builds a
 * FilesAdapter over the result and shows or hides the empty-state layout. A select-all checkbox
 * forwards its state to whichever adapter is current. The fragment hands itself to each adapter as
 * the InterfaceItemAddedToListFinal, and onAdded writes the reported size into the selection
 * label.
 */
package com.quabebex.datatransfer.copymydata.filepicker

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.velnezo.simplefilesharing.model.FilesModel
import com.quabebex.datatransfer.copymydata.R
import com.quabebex.datatransfer.copymydata.listener.InterfaceItemAddedToListFinal
import com.quabebex.datatransfer.copymydata.utils.AppUtils

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FilesFragment : Fragment() ,InterfaceItemAddedToListFinal{

    companion object {
        fun newInstance() = FilesFragment()
    }

    private var fragment_view: View? = null
    /**
     * Replaced wholesale by populateData with the query result; the adapter built in onViewCreated
     * wraps this initial list until populateData builds a new one.
     */
    var fileList: MutableList<FilesModel> = ArrayList()
    lateinit var adapter: FilesAdapter
    lateinit var loader: ConstraintLayout
    /**
     * Set to this fragment in onViewCreated, so each FilesAdapter it builds can call back into
     * onAdded.
     */
    lateinit var interfaceItemAddedToListFinal: InterfaceItemAddedToListFinal


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    /**
     * Taken from the hosting activity in onViewCreated; a host that does not implement
     * ListSizeInterface makes the cast fail, and the exception is rethrown with a message naming
     * the activity.
     */
    var comm: ListSizeInterface? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try {
            comm = activity as ListSizeInterface
        } catch (e: ClassCastException) {
            throw ClassCastException(getActivity().toString() + " must implement MyInterface ")
        }
        interfaceItemAddedToListFinal = this
        // Built before any data loads so the select-all listener has an adapter to call;
        // populateData swaps in a new one once the query finishes.
        adapter = FilesAdapter(fileList, requireContext(),comm!!,interfaceItemAddedToListFinal);

        // Clicking the whole row flips the checkbox, which fires the change listener below, so row
        // and box share one path to the adapter.
        requireView().findViewById<LinearLayout>(R.id.checkboxLinearLayoutFiles).setOnClickListener {

            requireView().findViewById<CheckBox>(R.id.checkboxTextFiles).isChecked =
                !requireView().findViewById<CheckBox>(R.id.checkboxTextFiles).isChecked
        }
        requireView().findViewById<CheckBox>(R.id.checkboxTextFiles).setOnCheckedChangeListener { buttonView, ischecked ->

            if (adapter != null) {

                // Any exception from toggleSelection is logged under the tag "exception" and
                // dropped, leaving the checkbox in its new state.
                try {
                    adapter.toggleSelection(ischecked)
                } catch (e: Exception) {
                    Log.d("exception", "" + e)
                }
            }

        }
        loader = view.findViewById(R.id.loader_wrapper)
        populateData(".pdf", ".doc", ".ppt", ".zip")
        clicks()
    }

    private fun populateData(
        category1: String,
        category2: String,
        category3: String,
        category4: String
    ) {
        // The loader stays visible and not_found stays hidden until the query result arrives on
        // the main thread.
        loader.visibility = (View.VISIBLE)
        requireView().findViewById<LinearLayout>(R.id.not_found).visibility = View.GONE

        lifecycleScope.launch(Dispatchers.IO) {

            // whenStarted runs the block only while the lifecycle is at least STARTED, suspending
            // it otherwise, so the view lookups below happen while the view is in use.
            whenStarted {

                fileList.clear()
                val deferredFileList = async(Dispatchers.IO) {
                    onload(requireContext(), category1, category2, category3, category4)
                }
                fileList = deferredFileList.await()
                // View updates are switched to the main thread.
                withContext(Dispatchers.Main) {

                    loader.visibility = View.GONE

                    adapter = FilesAdapter(fileList, requireContext(),comm!!,interfaceItemAddedToListFinal);
                    val linearLayoutManager =
                        LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                    requireView().findViewById<RecyclerView>(R.id.files_recycler).layoutManager = linearLayoutManager
                    requireView().findViewById<RecyclerView>(R.id.files_recycler).adapter = adapter
                    // An empty result records "no" through AppUtils.setDocsorNot and shows
                    // not_found; any files record "yes" and hide it.
                    if (fileList.size == 0) {
                        AppUtils.setDocsorNot("no")

                        requireView().findViewById<LinearLayout>(R.id.not_found).visibility = View.VISIBLE
                    } else {
                        AppUtils.setDocsorNot("yes")

                        requireView().findViewById<LinearLayout>(R.id.not_found).visibility = View.GONE
                    }

                }
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        fragment_view = inflater.inflate(R.layout.fragment_files, container, false)
        return fragment_view
    }

    /**
     * Runs a blocking ContentResolver query, so populateData calls it on Dispatchers.IO; a null
     * cursor yields an empty list.
     */
    suspend fun onload(
        context: Context,
        category1: String, category2: String, category3: String, category4: String
    ): MutableList<FilesModel> {
        val fileList: MutableList<FilesModel> = ArrayList()

        val projection = arrayOf(
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.MIME_TYPE,
            MediaStore.Files.FileColumns.SIZE,
            MediaStore.Files.FileColumns.DATE_ADDED,
            MediaStore.Files.FileColumns.TITLE
        )

        // File Format Selection
        val selection =
            MediaStore.Files.FileColumns.MEDIA_TYPE + "!=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE + " AND " +
                    MediaStore.Files.FileColumns.MEDIA_TYPE + "!=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO

        // Newest rows first: a file added today is listed above one added last week.
        val sortedOrder = MediaStore.Files.FileColumns.DATE_ADDED + " DESC"

        // The selection drops rows whose media type is image or video; audio and other types still
        // come back and are narrowed by the extension check below.
        context.contentResolver.query(
            MediaStore.Files.getContentUri("external"),
            projection, selection, null, sortedOrder
        )?.let { cursor ->

            while (cursor.moveToNext()) {

                val path =
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                val size =
                    cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE))
                val uri = Uri.parse(
                    MediaStore.Files.getContentUri("external")
                        .toString() + "/" + cursor.getInt(
                        cursor.getColumnIndexOrThrow(
                            MediaStore.Files.FileColumns._ID
                        )
                    )
                )
                val file = File(path)
                // Matching is case-sensitive on the file name: "report.pdf" is kept, while
                // "report.PDF" and "page.htm" are skipped.
                if (file.name.endsWith(".pdf") ||
                    file.name.endsWith(".xls") || file.name.endsWith(".xlsx") ||
                    file.name.endsWith(".doc") || file.name.endsWith(".docx") ||
                    file.name.endsWith(".zip") || file.name.endsWith(".rar") ||
                    file.name.endsWith(".ppt") || file.name.endsWith(".pptx") ||
                    file.name.endsWith(".txt") || file.name.endsWith(".html")) {

                    fileList.add(
                        FilesModel(
                            file.name,
                            uri,
                            size,
                            false
                        )
                    )

                }
            }
            // Closed only after every row has been read.
            cursor.close()
        }

        return fileList

    }

    private fun clicks() {
        populateData(".pdf", ".doc", ".ppt", ".zip")
    }

    /**
     * Builds the label from the backup string, the size and the files string joined by spaces,
     * e.g. size "3" gives "<backup> 3 <files>".
     */
    override fun onAdded(size: String) {

        requireView().findViewById<TextView>(R.id.tv_selectedfileFiles).setText(getString(R.string.backup)+" "+size+" "+getString(R.string.files))


    }
}
