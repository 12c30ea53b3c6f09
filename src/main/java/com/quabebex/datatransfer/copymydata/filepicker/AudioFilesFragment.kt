/*
 * Lists .mp3 files found in the device's external media store in a selectable RecyclerView and
 * shows a summary of the selection in a label. onCreateView inflates the layout and keeps it in
 * fragment_view. onViewCreated then links the select-all checkbox to the adapter and loads files
 * on an IO coroutine through onload, then binds them on the main thread. The hosting activity must
 * implement ListSizeInterface. That interface and this fragment, acting as
 * InterfaceItemAddedToListFinal, are both passed into AudioFilesAdapter, and onAdded writes the
 * selection summary text.
 */
package com.quabebex.datatransfer.copymydata.filepicker

import android.annotation.SuppressLint
import android.app.Dialog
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

import com.velnezo.simplefilesharing.model.AudioModel
import com.quabebex.datatransfer.copymydata.R
import com.quabebex.datatransfer.copymydata.listener.InterfaceItemAddedToListFinal
import com.quabebex.datatransfer.copymydata.utils.AppUtils

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AudioFilesFragment : Fragment(), InterfaceItemAddedToListFinal {

    /**
     * Starts empty, so the first adapter has no rows. After loading, this field is reassigned to a
     * new list rather than filled in place.
     */
    var musiclist: MutableList<AudioModel> = ArrayList<AudioModel>()
    lateinit var dialogProgress: Dialog

    lateinit var adapter: AudioFilesAdapter
    lateinit var interfaceItemAddedToListFinal: InterfaceItemAddedToListFinal


    companion object {
        fun newInstance() = AudioFilesFragment()
    }

    /**
     * Set to the hosting activity in onViewCreated and passed with !! to every adapter, so it must
     * be assigned before any adapter is built.
     */
    var comm: ListSizeInterface? = null

    /**
     * The root view saved by onCreateView. The loading coroutine reads it with !! to find the
     * recycler, so it relies on onCreateView having run first.
     */
    var fragment_view: View ?= null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    @SuppressLint("ResourceAsColor")
    override fun onViewCreated (view: View, savedInstanceState: Bundle?){
        super.onViewCreated(view,savedInstanceState)

        // An activity that does not implement ListSizeInterface causes a ClassCastException that
        // names the activity.
        try {
            comm = activity as ListSizeInterface
        } catch (e: ClassCastException) {
            throw ClassCastException(activity.toString() + " must implement MyInterface ")
        }

        dialogProgress = Dialog(requireActivity())
        dialogProgress.setContentView(R.layout.app_progress_dialog)
        // Not cancelable, so the back button and outside taps do not dismiss it.
        dialogProgress.setCancelable(false)
        dialogProgress.window!!.setBackgroundDrawable(
            resources.getDrawable(
                R.drawable.transparent
            )
        )

        interfaceItemAddedToListFinal = this@AudioFilesFragment

        // An adapter exists before loading finishes, so the checkbox listener always has an
        // adapter to call. It is replaced once the data arrives.
        adapter = AudioFilesAdapter(
            musiclist,
            requireContext(),
            comm!!,
            interfaceItemAddedToListFinal!!
        )


        // Tapping anywhere on the row flips the checkbox, which in turn fires the change listener
        // below.
        requireView().findViewById<LinearLayout>(R.id.checkboxLinearLayout).setOnClickListener {

            requireView().findViewById<CheckBox>(R.id.checkboxTextMusic).isChecked = !requireView().findViewById<CheckBox>(R.id.checkboxTextMusic).isChecked
        }

        // Passes the new checked state to the adapter as a select-all or deselect-all. Any
        // exception is only logged.
        requireView().findViewById<CheckBox>(R.id.checkboxTextMusic).setOnCheckedChangeListener { buttonView, isChecked ->
            if(adapter != null){
                try{
                   adapter.toggleSelection(isChecked)
                } catch(e: Exception){
                    Log.d("exception", "" + e)
                }
            }
        }

        // The empty-state view stays hidden until the load result is known.
        requireView().findViewById<LinearLayout>(R.id.no_item_all_music).visibility = View.GONE


        var loader = view.findViewById<ConstraintLayout>(R.id.loader_wrapper)

        loader.visibility = View.VISIBLE


        // Load the audio files off the main thread, then show them on the main thread
        lifecycleScope.launch(Dispatchers.IO) {
            // Suspends until the lifecycle is at least STARTED, so the later requireContext and
            // requireView calls run while the fragment is attached.
            whenStarted {
                val deffered = async(Dispatchers.IO) {
                    onload(requireContext(), ".mp3")
                }
                // This assigns a new list object. The first adapter still holds the old empty
                // list, which is why a new adapter is created below.
                musiclist = deffered.await()
                withContext(Dispatchers.Main) {



                    val rvMusic = fragment_view!!.findViewById<RecyclerView>(R.id.music_recycler)
                    if(musiclist.size == 0){
                        requireView().findViewById<LinearLayout>(R.id.no_item_all_music).visibility = View.VISIBLE
                    }
                    adapter =
                        AudioFilesAdapter(musiclist,  requireContext(), comm!!, interfaceItemAddedToListFinal!!)
                    rvMusic.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                    rvMusic.adapter = adapter
                    adapter.notifyDataSetChanged()
                    loader.visibility = View.GONE


                    // Saves "no" or "yes" through AppUtils according to whether any audio was
                    // found, and shows or hides the empty-state view to match.
                    if(musiclist.size == 0){
                        AppUtils.setAuidioorNot("no")
                        requireView().findViewById<LinearLayout>(R.id.no_item_all_music).visibility = View.VISIBLE
                    } else {
                        AppUtils.setAuidioorNot("yes")
                        requireView().findViewById<LinearLayout>(R.id.no_item_all_music).visibility = View.GONE
                    }




                }

            }
        }


    }

    override fun onCreateView (
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragment_view = inflater.inflate(R.layout.fragment_audio, container, false)
        return fragment_view
    }

    /**
     * Reads rows from the external Files table, newest first by DATE_ADDED, and keeps only the
     * rows whose file name ends in .mp3. When the query returns a null cursor, an empty list is
     * returned.
     */
    suspend fun onload (
        context: Context,
        extension: String,

        ): MutableList<AudioModel> {

        val items = ArrayList<AudioModel>()

        val projection = arrayOf(
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.MIME_TYPE,
            MediaStore.Files.FileColumns.SIZE,
            MediaStore.Files.FileColumns.DATE_ADDED,
            MediaStore.Files.FileColumns.TITLE,
        )

        // Excludes only image and video media types, so audio, documents and other files all pass
        // this filter. The .mp3 check is applied later, by file name.
        val selection = "${MediaStore.Files.FileColumns.MEDIA_TYPE}!=${MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE} AND ${MediaStore.Files.FileColumns.MEDIA_TYPE}!=${MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO}"



        val cursor = context.contentResolver.query(
            MediaStore.Files.getContentUri("external"),
            projection,
            selection,
            null,
            MediaStore.Files.FileColumns.DATE_ADDED + " DESC"

        )

        cursor?.let {
            while (it.moveToNext()) {

                // The DATA path is used only to get the file name.
                val filePath = it.getString(it.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                val fileSize = it.getLong(it.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE))
                val id = it.getInt(it.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID))

                // The _ID is appended to the Files content URI. For example, id 42 gives the
                // external Files URI followed by "/42".
                val fileUri = Uri.parse(
                    MediaStore.Files.getContentUri("external").toString() + "/" + id
                )

                val file = File(filePath)
                // Only extension == ".mp3" adds items; any other value returns an empty list.
                if (extension == ".mp3") {
                    // endsWith is case-sensitive, so "song.MP3" is skipped.
                    if (file.name.endsWith(".mp3")) {
                        val contentModel = AudioModel(
                            file.name,
                            fileUri,
                            fileSize,
                            false
                        )
                        items.add(contentModel)
                        Log.d("Robin", contentModel.musicName)
                    }
                }
            }
            // Closed after every row has been read.
            cursor.close()
        }

        // Return the items list
        return items
    }


    override fun onAdded(size: String) {

          // Puts the size text between the backup and audio strings. For example, size "3" gives
          // the backup string, then " 3 ", then the audio string.
          requireView().findViewById<TextView>(R.id.tv_selectedfileMusic).text = getString(R.string.backup) + " "+ size +" "+ getString(R.string.audio)
    }

}
