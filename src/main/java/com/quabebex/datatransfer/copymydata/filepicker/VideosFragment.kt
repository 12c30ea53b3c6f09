/*
 * Lists the device's videos from MediaStore in a four-column grid and lets the user select all of
 * them with one checkbox. onViewCreated casts the host activity to ListSizeInterface and builds an
 * adapter over the still-empty holder. A lifecycle coroutine then runs onload on the IO
 * dispatcher. On the main thread it swaps in the results and a new adapter, hides the loader and
 * shows or hides the empty-state view. The fragment hands itself to the adapter as
 * InterfaceItemAddedToListFinal, so selection changes come back through onAdded and update the
 * count label.
 */
package com.quabebex.datatransfer.copymydata.filepicker

import android.app.Activity
import android.database.Cursor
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

@Suppress("UNREACHABLE_CODE")
class VideosFragment : Fragment(), InterfaceItemAddedToListFinal {
    /**
     * Holds the layout inflated in onCreateView, which is also the view later reached through
     * requireView.
     */
    private var fragment_view: View? = null

    lateinit var videoAdapter: VideoAdapter
    var comm: ListSizeInterface? = null
    lateinit var interfaceItemAddedToListFinal: InterfaceItemAddedToListFinal
    /**
     * Starts empty and is replaced as a whole by onload's result rather than filled in place, so
     * the first adapter keeps the old empty list.
     */
    var videoInfoHolder = ArrayList<VideoFilesModel>()
    lateinit var gridView: RecyclerView
    lateinit var loader: ConstraintLayout

    companion object {
        fun newInstance() =
            VideosFragment()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try {
            // A host that does not implement ListSizeInterface makes this cast fail, and the
            // exception is rethrown naming the activity; the later comm!! calls depend on it
            // succeeding.
            comm = activity as ListSizeInterface

        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement MyInterface ")
        }
        // Passing the fragment itself routes the adapter's item-added callbacks to onAdded.
        interfaceItemAddedToListFinal = this

        // Created at once over the empty list so the select-all listener has an adapter to call
        // before loading finishes; it is never attached to gridView and is replaced once the query
        // returns.
        videoAdapter =
            VideoAdapter(videoInfoHolder, requireActivity(), comm!!, interfaceItemAddedToListFinal)
        loader = view.findViewById(R.id.loader_wrapper);
        gridView = view.findViewById(R.id.galleryGridView);

        // Tapping the row flips the checkbox, which fires the checked-change listener below, so
        // the row and the box behave the same.
        requireView().findViewById<LinearLayout>(R.id.checkboxLinearLayoutVideos)
            .setOnClickListener {

                requireView().findViewById<CheckBox>(R.id.checkboxTextVideos).isChecked =
                    !requireView().findViewById<CheckBox>(R.id.checkboxTextVideos).isChecked

            }
        requireView().findViewById<CheckBox>(R.id.checkboxTextVideos)
            .setOnCheckedChangeListener { _, isChecked ->
                if (videoAdapter != null) {
                    try {
                        // Applies to whichever adapter is current at the time of the click, so a
                        // toggle during loading reaches only the empty placeholder; any exception
                        // is only logged.
                        videoAdapter.toggleSelection(isChecked)
                    } catch (e: Exception) {
                        Log.d("exception", "" + e)
                    }
                }

            }

        // Hidden before the query starts so the empty-state view does not show while the result is
        // still unknown.
        requireView().findViewById<LinearLayout>(R.id.no_item).visibility = View.GONE

        loader.visibility = View.VISIBLE
        // Load the videos in the background, then show them on the main thread
        lifecycleScope.launch(Dispatchers.IO) {
            // The query and UI update start only while the fragment is at least STARTED; the
            // query itself runs on IO.
            whenStarted {

                val deferreds = async(Dispatchers.IO) {
                    onload()
                }
                // Reassigning here is what the main-thread block below reads; the earlier adapter
                // is not told about the new list.
                videoInfoHolder = deferreds.await()


                withContext(Dispatchers.Main) {
                    if (videoInfoHolder.size == 0) {
                        requireView().findViewById<LinearLayout>(R.id.no_item).visibility =
                            View.VISIBLE
                    }
                    videoAdapter = VideoAdapter(
                        videoInfoHolder,
                        requireActivity(),
                        comm!!,
                        interfaceItemAddedToListFinal
                    )
                    // Four columns, vertical scrolling, not reversed; the layout manager is set
                    // before the adapter so the grid is measured with it.
                    gridView.layoutManager = GridLayoutManager(context, 4, RecyclerView.VERTICAL, false)
                    gridView.adapter=videoAdapter


                    loader.visibility = View.GONE
                    if(videoInfoHolder.size==0){
                        // Records as the string "yes" or "no" whether any videos were found.
                        AppUtils.setVideosorNot("no")
                        requireView().findViewById<LinearLayout>(R.id.no_item).visibility =
                            View.VISIBLE
                    }
                    else{
                        AppUtils.setVideosorNot("yes")
                        requireView().findViewById<LinearLayout>(R.id.no_item).visibility =
                            View.GONE
                    }
                }

            }
        }


    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        fragment_view = inflater.inflate(R.layout.fragment_videos, container, false)




        return fragment_view
    }

    private fun getAllShownVideosPath(activity: Activity): ArrayList<String> {
        val uri: Uri
        val cursor: Cursor
        val column_index_data: Int
        val listOfAllImages = ArrayList<String>()
        var absolutePathOfImage: String? = null
        uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI

        val projection =
            arrayOf(MediaStore.MediaColumns.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME)

        cursor =
            activity.contentResolver.query(uri, projection, null, null, "date_added DESC")!!

        column_index_data = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
        while (cursor.moveToNext()) {
            absolutePathOfImage = cursor.getString(column_index_data)

            listOfAllImages.add(absolutePathOfImage)
        }
        return listOfAllImages
    }

    /**
     * Queries every column (null projection) of external video, newest first by date_added, and
     * maps each row to a VideoFilesModel; a null cursor or one with no rows gives an empty list.
     * The query blocks, so callers run it on the IO dispatcher.
     */
    suspend fun onload(): ArrayList<VideoFilesModel> {
        val videos = ArrayList<VideoFilesModel>()



        val videoCursor =
            requireActivity().contentResolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                null,
                null,
                null,
                "date_added DESC"
            )
        if (videoCursor != null) {
            if (videoCursor.moveToFirst()) {
                // getColumnIndex returns -1 for an absent column, whereas DATA below uses
                // getColumnIndexOrThrow and throws instead.
                val columnIndex: Int = videoCursor.getColumnIndex(MediaStore.Video.Media._ID)
                val columnTitle: Int = videoCursor.getColumnIndex(MediaStore.Video.Media.TITLE)
                val columnFileName: Int =
                    videoCursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME)
                val columnBucket: Int =
                    videoCursor.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME)
                val columnDate: Int = videoCursor.getColumnIndex(MediaStore.Video.Media.DATE_ADDED)
                val columnSize: Int = videoCursor.getColumnIndex(MediaStore.Video.Media.SIZE)
                val columnType: Int =
                    videoCursor.getColumnIndex(MediaStore.Video.Media.MIME_TYPE)
                val column_index_data: Int =
                    videoCursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)

                do {
                // The DATA column holds the file path, which is kept as path next to the
                // content URI.
                val  absolutePathOfVideo = videoCursor.getString(column_index_data)

                    // DATE_ADDED is in seconds and is scaled to milliseconds, so 1,500 becomes
                    // 1,500,000. The URI appends the row id to the external video content URI, so
                    // id 42 gives that URI followed by /42.
                    val file: VideoModel = VideoModel(
                        id = videoCursor.getLong(columnIndex),
                        title = videoCursor.getString(columnTitle),
                        fileName = videoCursor.getString(columnFileName),
                        albumName = videoCursor.getString(columnBucket),
                        mimeType = videoCursor.getString(columnType),
                        date = videoCursor.getLong(columnDate) * 1000,
                        size = videoCursor.getLong(columnSize),
                        uri = Uri.parse(
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI.toString()
                                    + "/" + videoCursor.getInt(columnIndex)
                        )
                    )

                    // Only the URI, display name, size and path pass into the list model, and
                    // every entry starts unchecked.
                    videos.add(
                        VideoFilesModel(
                            Uri = file.uri,
                            VideoName = file.fileName,
                            Size = file.size,
                            checked = false,
                            path=absolutePathOfVideo
                        )
                    )
                    Log.d("URI", file.uri.toString())
                } while (videoCursor.moveToNext())
            }
            videoCursor.close()
        }
        return videos
    }

    /**
     * Called by the adapter through the listener interface; the size arrives already as text and
     * is placed between the backup and videos strings.
     */
    override fun onAdded(size: String) {
        requireView().findViewById<TextView>(R.id.tv_selectedfileVideos).text =
            "${getString(R.string.backup)} $size ${getString(R.string.videos)}"
    }
}
