/*
 * Shows image rows with checkboxes and keeps a selection queue in step with the ticks. Ticking or
 * unticking one row goes through updateSelection, and select-all or clear-all goes through
 * toggleSelection. Either path flips the row's checked flag, then adds or removes a matching
 * SelectedFilesModel in both the host activity's mPathsList and the shared
 * AppUtils.transferedListToCloudNew. After each change the running count is sent to
 * interfaceItemAddedToListFinal as text and the activity's UpdateView is called. The adapter's
 * context and each row view's context are both cast to GalleryFilePickerActivity.
 */
package com.quabebex.datatransfer.copymydata.filepicker

import android.content.Context
import android.database.CursorIndexOutOfBoundsException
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

class ImagesAdapter
 constructor(var imagesinfoModel: ArrayList<ImagesInfoModel>? = arrayListOf(), private val context: Context, val comm: ListSizeInterface , val interfaceItemAddedToListFinal: InterfaceItemAddedToListFinal) :
    RecyclerView.Adapter<ImagesAdapter.ImageViewHolder>() {


    var c2 = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImagesAdapter.ImageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_images_item, parent, false)
        return ImageViewHolder(view)
    }

    // Recycling is turned off, so each holder stays tied to one position and its captured
    // listeners act on that row.
    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.setIsRecyclable(false)
        // On a fresh holder no change listener is attached yet, so restoring the stored tick here
        // does not queue the row again.
        holder.check.isChecked = imagesinfoModel!![position].checked

        // Tapping the picture flips the checkbox, which fires the same change listener as tapping
        // the box.
        holder.image.setOnClickListener { holder.check.setChecked(!holder.check.isChecked) }

        Glide.with(context)
            .load(imagesinfoModel!![position].path)
            .placeholder(R.drawable.ic_svg_images)
            .centerCrop()
            .into(holder.image)
        // Both branches call updateSelection with the bound position, and the whole list is then
        // redrawn so every row shows its current flag.
        holder.check.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {

                updateSelection(position, holder, isChecked)
            } else {
                updateSelection(position, holder, isChecked)
            }
            notifyDataSetChanged()
        }

    }

    fun onItemSizeCalculate(size: String) {
        interfaceItemAddedToListFinal.onAdded(size)

    }

    // With true, count restarts at 0 and goes up by one for every row, so it ends equal to the row
    // count, but only rows not yet ticked are queued. For example, 5 rows with 2 already ticked
    // give 3 new entries and a count of 5. With false, only ticked rows are removed, and each one
    // takes one off count.
    fun toggleSelection(isChecked: Boolean) {

        if (isChecked) {
            count = 0
            imagesinfoModel?.let { it ->
                if (it.size > 0) {
                    for (i in it.indices) {

                        // A row ticked on its own is queued already: it is counted, not added again.
                        if (imagesinfoModel!![i].checked) { count++; continue }
                        imagesinfoModel!![i].checked = isChecked

                        val selectedFilesModel = SelectedFilesModel()
                        selectedFilesModel.name = imagesinfoModel!![i].fileName
                        selectedFilesModel.path = imagesinfoModel!![i].path
                        // The size is stored as text from Constant.HumanReadable, not as the raw
                        // number.
                        selectedFilesModel.size = Constant.HumanReadable(imagesinfoModel!![i].size)
                        selectedFilesModel.type = "Images"
                        selectedFilesModel.uri = imagesinfoModel!![i].uri
                        count++
                        (context as GalleryFilePickerActivity).mPathsList.add(selectedFilesModel)

                        // The same entry also goes into the shared list, and removal below clears
                        // it from both lists.
                        AppUtils.transferedListToCloudNew.add(selectedFilesModel)

                    }
                }
            }


        } else {
            imagesinfoModel?.let { it ->
                if (it.size > 0) {
                    for (i in it.indices) {

                        // A row unticked on its own is no longer queued.
                        if (!imagesinfoModel!![i].checked) continue
                        imagesinfoModel!![i].checked = isChecked

                        val selectedFilesModel = SelectedFilesModel()
                        selectedFilesModel.name = imagesinfoModel!![i].fileName
                        selectedFilesModel.path = imagesinfoModel!![i].path
                        selectedFilesModel.size = Constant.HumanReadable(imagesinfoModel!![i].size)
                        selectedFilesModel.type = "Images"
                        selectedFilesModel.uri = imagesinfoModel!![i].uri
                        count--
                        (context as GalleryFilePickerActivity).mPathsList.remove((context as GalleryFilePickerActivity).getRefference(selectedFilesModel)!!)

                        // A newly built model is passed to the lookup, and whatever that lookup
                        // returns is what gets removed.
                        AppUtils.transferedListToCloudNew.remove(AppUtils.getRefferenceForPreparedList(selectedFilesModel))


                    }
                }
            }
        }
        // The count is reported once after the loop instead of once per row.
        onItemSizeCalculate(count.toString())
        (context as GalleryFilePickerActivity).UpdateView()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return imagesinfoModel!!.size
    }

    class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.bucket_image)
        val check: CheckBox = itemView.findViewById(R.id.imagecheckbox)

    }

    // Runs the media-store query for the data column on the calling thread. If the cursor has no
    // first row, reading it throws CursorIndexOutOfBoundsException and an empty path is returned.
    private fun getRealPathFromURI(contentUri: Uri): String {
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        val loader = CursorLoader(context, contentUri, proj, null, null, null)
        val cursor = loader.loadInBackground()
        val column_index = cursor!!.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
        cursor.moveToFirst()
        val path: String = try {
            cursor.getString(column_index)
        } catch (e: CursorIndexOutOfBoundsException) {

            ""
        }
        cursor.close()
        return path
    }

    // Single changes add or subtract one, while bulk select resets the count and recounts it.
    var count = 0
    // The flag is first set on the current object, and then the row is replaced with a new
    // ImagesInfoModel that copies its fields with the flag fixed.
    private fun updateSelection(position: Int, holder: ImageViewHolder, isChecked: Boolean) {
        if (isChecked) {

            val uri = imagesinfoModel!![position].uri
            // A single tick stores the resolved media-store path, whereas toggleSelection stores
            // the row's own path field.
            val actualPath = getRealPathFromURI(uri!!)
            val selectedFilesModel = SelectedFilesModel()
            selectedFilesModel.name = imagesinfoModel!![position].fileName
            selectedFilesModel.path = actualPath
            selectedFilesModel.type = "Images"
            selectedFilesModel.size = Constant.HumanReadable(imagesinfoModel!![position].size)
            imagesinfoModel!![position].checked = isChecked
            selectedFilesModel.uri = imagesinfoModel!![position].uri
            (holder.itemView.context as GalleryFilePickerActivity).mPathsList!!.add(selectedFilesModel)

            AppUtils.transferedListToCloudNew.add(selectedFilesModel)
            // This needs a non-null uri, the same value already dereferenced above.
            imagesinfoModel!![position] = ImagesInfoModel(
                imagesinfoModel!![position].uri!!, imagesinfoModel!![position].fileName,
                imagesinfoModel!![position].size, true, imagesinfoModel!![position].path
            )

            count++

        } else {

            val uri = imagesinfoModel!![position].uri
            // The model used for removal is built the same way as when adding, including the
            // resolved path.
            val actualPath = getRealPathFromURI(uri!!)
            val cloneModel = SelectedFilesModel()
            cloneModel.name = imagesinfoModel!![position].fileName
            cloneModel.path = actualPath
            cloneModel.type = "Images"
            cloneModel.size = Constant.HumanReadable(imagesinfoModel!![position].size)
            cloneModel.uri = imagesinfoModel!![position].uri
            imagesinfoModel!![position].checked = isChecked
            (holder.itemView.context as GalleryFilePickerActivity).mPathsList!!.remove((holder.itemView.context as GalleryFilePickerActivity).getRefference(cloneModel)!!)

            AppUtils.transferedListToCloudNew.remove(AppUtils.getRefferenceForPreparedList(cloneModel))

            imagesinfoModel!![position] = ImagesInfoModel(
                imagesinfoModel!![position].uri!!, imagesinfoModel!![position].fileName,
                imagesinfoModel!![position].size, false, imagesinfoModel!![position].path
            )

            count--
        }
        // The redraw after a single change comes from notifyDataSetChanged in the checkbox
        // listener.
        onItemSizeCalculate(count.toString())
        (holder.itemView.context as GalleryFilePickerActivity).UpdateView()
    }


}
