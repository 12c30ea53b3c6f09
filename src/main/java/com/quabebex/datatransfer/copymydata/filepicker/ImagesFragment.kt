/*
 * Loads every image row from the MediaStore external image collection on an IO thread, newest
 * first. It turns each row into an ImagesInfoModel and shows the list in a four-column grid
 * through ImagesAdapter. The host activity must implement ListSizeInterface: onViewCreated casts
 * it and passes it to the adapter together with this fragment, which is the adapter's
 * InterfaceItemAddedToListFinal callback. A select-all checkbox row forwards its state to the
 * adapter, and onAdded writes the reported size into a header. While the query runs a loader is
 * shown, and when it finishes an empty-state view is shown or hidden.
 */
package com.quabebex.datatransfer.copymydata.filepicker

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
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quabebex.datatransfer.copymydata.R
import com.quabebex.datatransfer.copymydata.listener.InterfaceItemAddedToListFinal
import com.quabebex.datatransfer.copymydata.utils.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImagesFragment : Fragment(), InterfaceItemAddedToListFinal {

    /*********** Class Globals */
    var imagesinfoModel: ArrayList<ImagesInfoModel> = ArrayList()
    /**
     * This is built twice. The first adapter exists only so the checkbox listener has something to
     * call before loading ends. After loading it is replaced by one holding the results.
     */
    lateinit var imageBucketAdapter: ImagesAdapter
    lateinit var interfaceItemAddedToListFinal: InterfaceItemAddedToListFinal
    /**
     * This is set from the activity in onViewCreated. A failed cast throws there, so later comm!!
     * uses assume onViewCreated has already run.
     */
    var comm: ListSizeInterface? = null
    private var fragment_view: View? = null

    companion object {
        fun newInstance(): ImagesFragment {
            return ImagesFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // inflate the layout for this fragment
        fragment_view = inflater.inflate(R.layout.fragment_images, container, false)
        return fragment_view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the activity does not implement ListSizeInterface, the ClassCastException is rethrown
        // with the activity in its message, so the fragment fails at view creation.
        try {
            comm = this.activity as ListSizeInterface
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement MyInterface ")
        }
        // The adapter reports selection changes back through this fragment's onAdded.
        interfaceItemAddedToListFinal = this
        imageBucketAdapter =
            ImagesAdapter(imagesinfoModel, requireActivity(), comm!!, interfaceItemAddedToListFinal)

        // Tapping anywhere in the row flips the checkbox, which in turn fires the change listener
        // below.
        requireView().findViewById<LinearLayout>(R.id.checkboxLinearLayoutImages).setOnClickListener {
            requireView().findViewById<CheckBox>(R.id.checkboxText).isChecked =
                !requireView().findViewById<CheckBox>(R.id.checkboxText).isChecked
        }

        // Any exception from toggleSelection is logged and dropped, so a toggle that reaches the
        // pre-load adapter does not crash the screen.
        requireView().findViewById<CheckBox>(R.id.checkboxText).setOnCheckedChangeListener { buttonView, isChecked ->
            imageBucketAdapter.let {
                try {
                    imageBucketAdapter.toggleSelection(isChecked)
                } catch (e: Exception) {
                    Log.d("exception", "" + e)
                }
            }
        }
        val loader = view.findViewById<ConstraintLayout>(R.id.loader_wrapper)
        // The loader stays visible and the empty view stays hidden until the query result arrives
        // on the main thread.
        loader.setVisibility(View.VISIBLE);
        requireView().findViewById<LinearLayout>(R.id.no_item).visibility = View.GONE;
        val gridView: RecyclerView = view.findViewById<RecyclerView>(R.id.galleryGridView);

        // whenStarted suspends the block until the fragment is at least STARTED. The query then
        // runs on IO, and all view updates switch to Main.
        lifecycleScope.launch(Dispatchers.IO) {
            whenStarted {
                val deferred = async(Dispatchers.IO) { onload() }
                imagesinfoModel = deferred.await()
                withContext(Dispatchers.Main) {
                    // The empty view is made visible here and again below, so both paths leave it
                    // in the same state.
                    if(imagesinfoModel.size==0)
                    {
                        requireView().findViewById<LinearLayout>(R.id.no_item).visibility = View.VISIBLE;
                    }
                    imageBucketAdapter =
                        ImagesAdapter(imagesinfoModel, requireActivity(), comm!!, interfaceItemAddedToListFinal)
                    // The grid uses four columns and scrolls vertically.
                    gridView.layoutManager = GridLayoutManager(context, 4, RecyclerView.VERTICAL, false)
                    gridView.adapter = imageBucketAdapter
                    loader.setVisibility(View.GONE);
                    // AppUtils.setImageorNot records "no" or "yes" according to whether the query
                    // returned any rows.
                    if (imagesinfoModel.size == 0) {
                        AppUtils.setImageorNot("no");
                        requireView().findViewById<LinearLayout>(R.id.no_item).visibility = View.VISIBLE;
                    } else {
                        AppUtils.setImageorNot("yes");
                        requireView().findViewById<LinearLayout>(R.id.no_item).visibility = View.GONE;
                    }

                }
            }
        }
    }

    /**
     * Queries with a null projection, so all columns come back, sorted by DATE_ADDED descending.
     * It returns an empty list if the cursor is null or has no rows. It calls requireActivity, so
     * the fragment must still be attached when it runs.
     */
    suspend fun onload(): ArrayList<ImagesInfoModel> {
        val imagesinfoModel: java.util.ArrayList<ImagesInfoModel> = java.util.ArrayList<ImagesInfoModel>()
        val projection = arrayOf(
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME
        )
        val cursor = requireActivity().getContentResolver().query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            null,
            null,
            null,
            MediaStore.Images.Media.DATE_ADDED + " DESC"
        );
        if (cursor != null) {
            if (cursor.moveToFirst()) {

                val idIndex: Int = cursor.getColumnIndex(MediaStore.Images.Media._ID)
                val titleIndex: Int = cursor.getColumnIndex(MediaStore.Images.Media.TITLE)
                val displayNameIndex: Int = cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME)
                val bucketDisplayNmIndex: Int = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
                val dateAddedIndex: Int = cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED)
                val sizeIndex: Int = cursor.getColumnIndex(MediaStore.Images.Media.SIZE)
                val mimeTypeIndex: Int = cursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE)
                // getColumnIndexOrThrow throws IllegalArgumentException if the data column is
                // absent. The getColumnIndex calls above instead return -1 for a missing column.
                val column_index_data =
                    cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA) //Get the column index of MediaStore.Images.Media.DATA.
                do {
                    val absolutePathOfImage =
                        cursor.getString(column_index_data) // Get the column value of the MediaStore.Images.Media.DATA column
                    val model = ImagesModel(
                        cursor.getLong(idIndex),
                        cursor.getString(titleIndex),
                        cursor.getString(displayNameIndex),
                        cursor.getString(bucketDisplayNmIndex),
                        cursor.getString(mimeTypeIndex),
                        cursor.getLong(dateAddedIndex) * 1000,
                        cursor.getLong(sizeIndex),
                        Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString() + "/" + (cursor.getInt(idIndex)))
                    )
                    // Every item starts unselected (false) and carries the raw data-column path
                    // alongside the URI.
                    imagesinfoModel.add(
                        ImagesInfoModel(
                            model.uri,
                            model.fileName,
                            model.size,
                            false,
                            absolutePathOfImage
                        )
                    )

                } while (cursor.moveToNext())
            }
            // The cursor is closed only when the query returned one, after all rows have been
            // read.
            cursor.close()
        }
        return imagesinfoModel
    }

    override fun onDestroy() {
        /** Active Fragment called on destroy */
        super.onDestroy()
    }

    /**
     * The caller formats size. The header reads the backup string, then size, then the images
     * string, separated by spaces.
     */
    override fun onAdded(size: String) {
        requireView().findViewById<TextView>(R.id.tv_selectedfileImages).setText(
            getString(R.string.backup)+" "+size+" "+getString(R.string.images)
        )
    }
}
