/*
 * Lists audio tracks in a RecyclerView, each row showing a name, a human-readable size and a
 * checkbox, and turns ticks into entries of a transfer selection. Tapping a row flips its
 * checkbox, whose listener runs updateSelection for that position; toggleSelection does the same
 * for all rows at once. Each tick builds a SelectedFilesModel from the track, resolving its file
 * path through MediaStore, and adds it to the hosting GalleryFilePickerActivity's mPathsList and
 * to AppUtils.transferedListToCloudNew; an untick removes the matching entries from both. A
 * running count is reported as a string through InterfaceItemAddedToListFinal, after which the
 * activity's UpdateView is called. Both the context and each row's view context are cast to
 * GalleryFilePickerActivity, so they must be one.
 */
package com.quabebex.datatransfer.copymydata.filepicker

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.loader.content.CursorLoader
import androidx.recyclerview.widget.RecyclerView
import com.velnezo.simplefilesharing.model.AudioModel
import com.quabebex.datatransfer.copymydata.R
import com.quabebex.datatransfer.copymydata.listener.InterfaceItemAddedToListFinal
import com.quabebex.datatransfer.copymydata.utils.AppUtils
import com.quabebex.datatransfer.copymydata.utils.Constant

class AudioFilesAdapter(
    private val musiclist: MutableList<AudioModel>,
    private val context: Context,
    val comm: ListSizeInterface,
    val interfaceItemAddedToListFinal: InterfaceItemAddedToListFinal
) :
    RecyclerView.Adapter<AudioFilesAdapter.MusicViewHolder>() {

    /**
     * Number of ticked tracks as this adapter sees it: each single tick adds one and each untick
     * subtracts one. Only toggleSelection(true) resets it, so ticking two rows one by one reports
     * "1" and then "2".
     */
    var count = 0

    class MusicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val check: CheckBox = itemView.findViewById(R.id.music_check)
        val name: TextView = itemView.findViewById(R.id.music_name)
        val size: TextView = itemView.findViewById(R.id.music_size)
        val parent: ConstraintLayout = itemView.findViewById(R.id.main)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MusicViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_audio_item, parent, false)
        return MusicViewHolder(view)
    }

    override fun onBindViewHolder(holder: MusicViewHolder, position: Int) {
        holder.name.isSelected = true
        holder.check.isChecked = musiclist[position].checked
        // Keeps this holder bound to one row, so the listeners below, which capture this bind's
        // position and holder, are not reused for another track.
        holder.setIsRecyclable(false)

        holder.name.text = musiclist[position].musicName
        // A track without a size throws here.
        holder.size.text = Constant.HumanReadable(musiclist[position].musicSize!!)

        // The row tap only flips the box; the checked-change listener then does the selection
        // work, so a tap and a direct tick take the same path.
        holder.parent.setOnClickListener {
            holder.check.isChecked = !holder.check.isChecked
        }

        // Both branches pass the same arguments, so updateSelection alone decides between adding
        // and removing. The following notifyDataSetChanged rebinds every row from the updated
        // models.
        holder.check.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (isChecked) {
                    updateSelection(position, holder, isChecked)
                } else {
                    updateSelection(position, holder, isChecked)
                }
                notifyDataSetChanged()
            }
        })
    }

    fun onItemSizeCalculate(size: String) {
        interfaceItemAddedToListFinal.onAdded(size)
    }

    override fun getItemCount(): Int {
        return musiclist.size
    }

    // Resolves a content URI to its file system path through the "_data" column
    private fun getRealPathFromURI(contentUri: Uri): String {
        // CursorLoader.loadInBackground is called directly here, so the query runs synchronously
        // on the calling thread and only the first row's path is returned.
        val proj = arrayOf<String>(MediaStore.Images.Media.DATA)
        val loader = CursorLoader(context, contentUri, proj, null, null, null)
        val cursor: Cursor = loader.loadInBackground()!!
        val column_index: Int = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
        cursor.moveToFirst()
        val result: String = cursor.getString(column_index)
        cursor.close()
        return result
    }

    // Adds the track at position to the selection or removes it from there
    private fun updateSelection(
        position: Int,
        holder: MusicViewHolder,
        isChecked: Boolean
    ) {
        if (isChecked) {
            val realPath = getRealPathFromURI(musiclist[position].musicURI!!)
            val mFolderModel = SelectedFilesModel()
            mFolderModel.name = musiclist[position].musicName
            mFolderModel.path = realPath
            mFolderModel.type = "Music"
            mFolderModel.size = Constant.HumanReadable(musiclist[position].musicSize!!)
            mFolderModel.uri = musiclist[position].musicURI
            (holder.itemView.context as GalleryFilePickerActivity).mPathsList.add(mFolderModel)
            AppUtils.transferedListToCloudNew.add(mFolderModel)

            // The element is replaced with a copy whose checked is true, so the next bind ticks
            // the box. A null name or URI throws here.
            musiclist[position] = AudioModel(
                musiclist[position].musicName!!,
                musiclist[position].musicURI!!,
                musiclist[position].musicSize,
                true
            )
            // Pre-increment: a count of 2 becomes 3 and "3" is reported.
            onItemSizeCalculate((++count).toString())
            (holder.itemView.context as GalleryFilePickerActivity).UpdateView()
        } else {
            // This model has the same fields as the one added on tick and serves only as a lookup
            // key; the activity's getRefference finds the stored entry, and the !! throws if none
            // matches.
            val realPath = getRealPathFromURI(musiclist[position].musicURI!!)

            val mFolderModel = SelectedFilesModel()
            mFolderModel.name = musiclist[position].musicName
            mFolderModel.path = realPath
            mFolderModel.type = "Music"
            mFolderModel.size = Constant.HumanReadable(musiclist[position].musicSize!!)
            mFolderModel.uri = musiclist[position].musicURI
            (holder.itemView.context as GalleryFilePickerActivity).mPathsList.remove(
                (holder.itemView.context as GalleryFilePickerActivity).getRefference(mFolderModel)!!
            )
            // The shared list is searched separately through AppUtils, because it holds its own
            // entries.
            AppUtils.transferedListToCloudNew.remove(
                AppUtils.getRefferenceForPreparedList(
                    mFolderModel
                )
            )


            musiclist[position] = AudioModel(
                musiclist[position].musicName!!,
                musiclist[position].musicURI!!,
                musiclist[position].musicSize,
                false
            )
            // Pre-decrement: a count of 3 becomes 2 and "2" is reported.
            onItemSizeCalculate((--count).toString())
            (holder.itemView.context as GalleryFilePickerActivity).UpdateView()
        }
    }


    /**
     * Selecting all resets count to 0 and counts every track, so 5 tracks report "5". Deselecting
     * all subtracts one per ticked track from the current count without a reset. Here checked is changed
     * in place, not by replacing the element.
     */
    fun toggleSelection(isChecked: Boolean) {
        if (isChecked) {
            // Example: with 5 tracks, 2 of them ticked one by one, the loop counts those 2 and
            // adds the other 3, giving 5.
            count = 0
            if (musiclist != null && musiclist.size > 0) {
                for (i in musiclist.indices) {
                    // A row ticked on its own is queued already: it is counted, not added again.
                    if (musiclist[i].checked) { count++; continue }
                    // Sets the flag before building the model; an already-ticked row never reaches
                    // this line.
                    musiclist[i].checked = isChecked
                    val mFolderModel = SelectedFilesModel()
                    mFolderModel.name = musiclist[i].musicName
                    mFolderModel.path = getRealPathFromURI(musiclist[i].musicURI!!)
                    mFolderModel.size = Constant.HumanReadable(musiclist[i].musicSize!!)
                    mFolderModel.type = "Music"
                    mFolderModel.uri = musiclist[i].musicURI


                    count++
                    (context as GalleryFilePickerActivity).mPathsList.add(mFolderModel)
                    AppUtils.transferedListToCloudNew.add(mFolderModel)

                }
            }
        } else {
            if (musiclist != null && musiclist.size > 0) {
                for (i in musiclist.indices) {
                    // A row unticked on its own is no longer queued.
                    if (!musiclist[i].checked) continue
                    musiclist[i].checked = isChecked
                    val mFolderModel = SelectedFilesModel()
                    mFolderModel.name = musiclist[i].musicName
                    mFolderModel.path = getRealPathFromURI(musiclist[i].musicURI!!)
                    mFolderModel.size = Constant.HumanReadable(musiclist[i].musicSize!!)
                    mFolderModel.type = "Music"
                    mFolderModel.uri = musiclist[i].musicURI


                    // Deselecting from 5 ticked rows takes count from 5 down to 0, with one
                    // removal per row.
                    count--
                    (context as GalleryFilePickerActivity).mPathsList.remove(
                        (context as GalleryFilePickerActivity).getRefference(
                            mFolderModel
                        )!!
                    )
                    AppUtils.transferedListToCloudNew.remove(
                        AppUtils.getRefferenceForPreparedList(
                            mFolderModel
                        )
                    )

                }
            }
        }
        // Unlike a single tick, the count is reported only once, after the whole loop.
        onItemSizeCalculate(count.toString())
        (context as GalleryFilePickerActivity).UpdateView()
        // Rebinds all rows so each checkbox shows the flags changed in the loop.
        notifyDataSetChanged()
    }
}
