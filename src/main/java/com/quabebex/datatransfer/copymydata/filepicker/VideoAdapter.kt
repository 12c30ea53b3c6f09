/*
 * Shows a grid of video thumbnails with checkboxes and keeps three selection records in step: each
 * row's checked flag, the hosting GalleryFilePickerActivity's mPathsList, and
 * AppUtils.transferedListToCloudNew. Ticking or unticking one row goes through updateSelection.
 * Select-all and deselect-all go through toggleSelection. Both paths build a SelectedFilesModel
 * from the row, add or remove it in the two lists, adjust count, and report the count as text to
 * InterfaceItemAddedToListFinal. The adapter must be hosted in GalleryFilePickerActivity, because
 * its context is cast to that class on every change.
 */
package com.quabebex.datatransfer.copymydata.filepicker

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import androidx.loader.content.CursorLoader
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.quabebex.datatransfer.copymydata.R
import com.quabebex.datatransfer.copymydata.listener.InterfaceItemAddedToListFinal
import com.quabebex.datatransfer.copymydata.utils.AppUtils
import com.quabebex.datatransfer.copymydata.utils.Constant

/**
 * VideoInfoHolder is indexed by adapter position, and its checked flags are the state that every
 * bind restores.
 */
class VideoAdapter(
    var VideoInfoHolder: ArrayList<VideoFilesModel> = ArrayList(),
    private val context: Context,
    val comm: ListSizeInterface,
    val interfaceItemAddedToListFinal: InterfaceItemAddedToListFinal,
) : RecyclerView.Adapter<VideoAdapter.VideoViewHolder>() {
    var c3 = false
    /**
     * Number of selected rows, as last reported through onItemSizeCalculate; updateSelection moves
     * it by one per change.
     */
    var count = 0
    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        // Restores the tick from the row model before this bind attaches its change listener.
        holder.check.isChecked = VideoInfoHolder[position].checked
        // Keeps the holder from being reused for another position, so the listeners set below,
        // which capture this position, stay with this row.
        holder.setIsRecyclable(false)


        // A tap on the thumbnail flips the checkbox, which fires the change listener below, so
        // both kinds of tap take the same selection path.
        holder.Image.setOnClickListener {
            holder.check.isChecked = !holder.check.isChecked
        }

        // Loads the thumbnail from the row's path and shows the video icon until it arrives.
        Glide.with(context)
            .load(VideoInfoHolder[position].path)
            .placeholder(R.drawable.ic_svg_videos)
            .centerCrop()
            .into(holder.Image)


        // Both branches call the same method; isChecked decides inside whether to add or remove.
        // notifyDataSetChanged then rebinds every row.
        holder.check.setOnCheckedChangeListener { buttonView, isChecked ->

            if (isChecked) {
                updateSelection(position, holder, isChecked)
            } else {
                updateSelection(position, holder, isChecked)
            }
            notifyDataSetChanged()
        }


    }

    /**
     * The row count follows the backing list, so replacing an element keeps positions stable.
     */
    override fun getItemCount(): Int {
        return VideoInfoHolder.size
    }

    /**
     * Looks up the checkbox and thumbnail once for each inflated item view.
     */
    class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val check = itemView.findViewById<CheckBox>(R.id.imagecheckbox)
        val Image = itemView.findViewById<ImageView>(R.id.bucket_image)


    }

    /**
     * Inflates against the parent for its layout parameters but leaves attaching the view to
     * RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        return VideoViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_video_item, parent, false)
        )
    }


    /**
     * Example with count at 2: ticking a row adds its model to both lists, stores a copy of the
     * row with checked true, and reports "3"; unticking it then removes the entries and reports
     * "2".
     */
    private fun updateSelection(position: Int, holder: VideoViewHolder, isChecked: Boolean) {
        if (isChecked) {


            // Resolves the path on every change by querying the content resolver; the row's URI
            // must not be null, or !! throws.
            val path =
                getRealPathFromURI(VideoInfoHolder[position].Uri!!)
            val model = SelectedFilesModel()
            model.name = VideoInfoHolder[position].VideoName
            model.path = path
            model.type = "Videos"
            model.size = Constant.HumanReadable(VideoInfoHolder[position].Size)
            model.uri = VideoInfoHolder[position].Uri

            (holder.itemView.context as GalleryFilePickerActivity).mPathsList.add(model)
            // The same model instance goes into both the activity's mPathsList and the shared
            // transfer list.
            AppUtils.transferedListToCloudNew.add(model)
            val updatedRow = VideoFilesModel(
                VideoInfoHolder[position].Uri,
                VideoInfoHolder[position].VideoName,
                VideoInfoHolder[position].Size,
                true,
                VideoInfoHolder[position].path
            )
            // Pre-increments, so the reported text is the new total.
            onItemSizeCalculate((++count).toString())
            // Stores the ticked copy, so the next bind of this position, triggered by
            // notifyDataSetChanged in the listener, shows it checked.
            VideoInfoHolder[position] = updatedRow
            (holder.itemView.context as GalleryFilePickerActivity).UpdateView()


        } else {

            // Removal builds a fresh model with the same fields, not the stored instance, so
            // getRefference and getRefferenceForPreparedList are asked for the entry to remove.
            val path =
                getRealPathFromURI(VideoInfoHolder[position].Uri!!)

            val model = SelectedFilesModel()
            model.name = VideoInfoHolder[position].VideoName
            model.path = path
            model.type = "Videos"
            model.size = Constant.HumanReadable(VideoInfoHolder[position].Size)
            model.uri = VideoInfoHolder[position].Uri

            (holder.itemView.context as GalleryFilePickerActivity).mPathsList.remove(
                (holder.itemView.context as GalleryFilePickerActivity).getRefference(
                    model
                )!!
            )
            AppUtils.transferedListToCloudNew.remove(AppUtils.getRefferenceForPreparedList(model))
            val updatedRow = VideoFilesModel(
                VideoInfoHolder[position].Uri,
                VideoInfoHolder[position].VideoName,
                VideoInfoHolder[position].Size,
                false,
                VideoInfoHolder[position].path
            )
            // Pre-decrements, so unticking the only selected row reports "0".
            onItemSizeCalculate((--count).toString())
            VideoInfoHolder[position] = updatedRow
            (holder.itemView.context as GalleryFilePickerActivity).UpdateView()


        }
    }

    /**
     * Select-all resets count to 0 and increments it once per row, so with five rows it reports
     * "5". Deselect-all decrements it once per ticked row instead.
     */
    fun toggleSelection(isChecked: Boolean) {
        // Unlike updateSelection, this mutates each row's checked flag in place and reports the
        // count only once, after the loop.
        if (isChecked) {
            count = 0
            if (VideoInfoHolder != null) {
                if (VideoInfoHolder.size > 0) {
                    for (i in VideoInfoHolder.indices) {
                        // A row ticked on its own is queued already: it is counted, not added again.
                        if (VideoInfoHolder[i].checked) { count++; continue }
                        VideoInfoHolder[i].checked = isChecked
                        val model = SelectedFilesModel()
                        model.name = VideoInfoHolder[i].VideoName
                        // Each newly selected row runs its own content-resolver query for the
                        // path, so select-all costs one query per unticked row.
                        model.path = getRealPathFromURI(VideoInfoHolder[i].Uri!!)
                        model.size = Constant.HumanReadable(VideoInfoHolder[i].Size)
                        model.type = "Videos"
                        model.uri = VideoInfoHolder[i].Uri
                        count++
                        (context as GalleryFilePickerActivity).mPathsList.add(model)
                        AppUtils.transferedListToCloudNew.add(model)
                    }

                }
            }
        } else {
            // This branch does not reset count; it subtracts one per ticked row, so the result
            // builds on the previous total.
            if (VideoInfoHolder != null) {
                if (VideoInfoHolder.size > 0) {
                    for (i in VideoInfoHolder.indices) {
                        // A row unticked on its own is no longer queued.
                        if (!VideoInfoHolder[i].checked) continue
                        VideoInfoHolder[i].checked = isChecked
                        val model = SelectedFilesModel()
                        model.name = VideoInfoHolder[i].VideoName
                        model.path = getRealPathFromURI(VideoInfoHolder[i].Uri!!)
                        model.size = Constant.HumanReadable(VideoInfoHolder[i].Size)
                        model.type = "Videos"
                        model.uri = VideoInfoHolder[i].Uri
                        count--
                        (context as GalleryFilePickerActivity).mPathsList.remove(
                            context.getRefference(
                                model
                            )!!
                        )
                        AppUtils.transferedListToCloudNew.remove(
                            AppUtils.getRefferenceForPreparedList(
                                model
                            )
                        )
                    }
                }
            }
        }
        // After either loop, the total is sent once, the activity refreshes, and every row rebinds
        // to show its new flag.
        onItemSizeCalculate(count.toString())
        (context as GalleryFilePickerActivity).UpdateView()
        notifyDataSetChanged()
    }

    // Resolves the file system path of a content URI via its "_data" column.
    private fun getRealPathFromURI(contentUri: Uri): String {
        var res = ""
        try {
            val proj = arrayOf(MediaStore.Images.Media.DATA)
            // loadInBackground runs the query on the calling thread, which here is the UI thread
            // during a click or toggle.
            val loader = CursorLoader(context, contentUri, proj, null, null, null)
            val cursor = loader.loadInBackground()
            // MediaStore.Images.Media.DATA names the shared "_data" column, so it also reads paths
            // for video URIs.
            val column_index = cursor!!.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            // Only UnsupportedOperationException is caught. A null cursor or an empty result
            // throws out of this method, and use closes the cursor first.
            cursor.moveToFirst()
            val result: String = cursor.use { it.getString(column_index) }
            res = result
        } catch (e: UnsupportedOperationException) {
            // Falls back to the path read so far, or an empty string.
        }
        return res
    }


    /**
     * Forwards the selected-row count as text to the listener; both selection paths call it.
     */
    fun onItemSizeCalculate(size: String) {
        interfaceItemAddedToListFinal.onAdded(size)
    }
}
