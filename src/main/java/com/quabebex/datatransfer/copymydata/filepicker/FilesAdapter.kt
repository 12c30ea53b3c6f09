/*
 * Shows device files as a checkable list and keeps several selection stores in step with the
 * ticks. Each row's tick lives on its FilesModel and, as a URI string, in the name list from comm,
 * and binding a row reads both. Ticking or unticking a row, by the box or by tapping the row, goes
 * through updateSelection. That method adds or removes the file in the activity's path list, the
 * shared cloud list, comm's sending list and the name list, then moves count, reports it and asks
 * the activity to refresh. toggleSelection changes every row at once but touches only the two path
 * lists, and select-all recomputes count from zero.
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
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.loader.content.CursorLoader
import androidx.recyclerview.widget.RecyclerView
import com.velnezo.simplefilesharing.model.FilesModel
import com.quabebex.datatransfer.copymydata.R
import com.quabebex.datatransfer.copymydata.listener.InterfaceItemAddedToListFinal
import com.quabebex.datatransfer.copymydata.utils.AppUtils
import com.quabebex.datatransfer.copymydata.utils.Constant

/**
 * The context must be a GalleryFilePickerActivity, since toggleSelection casts it to one. comm
 * supplies the selected URI list and the sending list, and interfaceItemAddedToListFinal receives
 * the running count as text.
 */
class FilesAdapter(
    private var filesList: List<FilesModel>,
    var context: Context,
    val comm: ListSizeInterface,
    val interfaceItemAddedToListFinal: InterfaceItemAddedToListFinal,
) :
    RecyclerView.Adapter<FilesAdapter.FilesViewHolder>() {

    /**
     * Number of ticked files as this adapter tracks it. updateSelection moves it by one per
     * change, select-all recomputes it from zero, and deselect-all lowers it once per ticked row
     * from its current value.
     */
    var count = 0
    private var allChecked = false


    /**
     * Every row uses the same document layout, and viewType is not consulted.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilesViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_docs_item, parent, false)
        return FilesViewHolder(view)
    }

    class FilesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val main: ConstraintLayout = itemView.findViewById(R.id.main)
        val check: CheckBox = itemView.findViewById(R.id.file_check)
        val img: ImageView = itemView.findViewById(R.id.imageView11)
        val size: TextView = itemView.findViewById(R.id.doc_size)
        val name: TextView = itemView.findViewById(R.id.doc_name)
    }

    override fun onBindViewHolder(holder: FilesViewHolder, position: Int) {
        holder.name.text = filesList[position].getFileName()
        holder.name.isSelected = true
        // The model's own flag is applied first, so the loop below can only add ticks, never clear
        // one.
        holder.check.isChecked = filesList[position].getCheck()

        // A row counts as selected if its file's URI is in the shared name list, even if its own
        // check flag is false. The URI tells apart two files with the same name.
        if (comm.getSelectedfileName() != null) {
            for (selectedUri in comm.getSelectedfileName()!!) {
                if (selectedUri == filesList[position].getFileURI().toString()) {
                    holder.check.isChecked = true
                }
            }
        }
        // With recycling off, this holder is not put back in the pool for reuse at another
        // position.
        holder.setIsRecyclable(false);
        holder.main.setOnClickListener {
            // Tapping anywhere on the row flips the box, which fires the change listener below, so
            // a row tap and a box tap run the same selection path.
            holder.check.isChecked = !holder.check.isChecked
        }
        when {
            // Only these five lower-case extensions set an icon, all the same one. Any other name,
            // or .PDF in capitals, keeps whatever image the layout gives, and the !! throws if the
            // name is null.
            filesList[position].getFileName()!!.endsWith(".pdf") -> holder.img.setImageResource(R.drawable.ic_svg_docs)
            filesList[position].getFileName()!!.endsWith(".doc") -> holder.img.setImageResource(R.drawable.ic_svg_docs)
            filesList[position].getFileName()!!.endsWith(".ppt") -> holder.img.setImageResource(R.drawable.ic_svg_docs)
            filesList[position].getFileName()!!.endsWith(".zip") -> holder.img.setImageResource(R.drawable.ic_svg_docs)
            filesList[position].getFileName()!!.endsWith(".rar") -> holder.img.setImageResource(R.drawable.ic_svg_docs)
        }
        holder.size.text = Constant.HumanReadable(filesList[position].getFileSize());
        // Both branches pass the new state to updateSelection unchanged. Afterwards every row is
        // rebound, so each tick again reflects its model flag and the name list.
        holder.check.setOnCheckedChangeListener { compoundButton, isChecked ->

            if (isChecked) {
                updateSelection(
                    position,
                    holder,
                    isChecked
                )
            } else {
                updateSelection(
                    position,
                    holder,
                    isChecked
                )
            }
            notifyDataSetChanged();
        }


    }

    /**
     * Forwards the count, already turned to text, to the listener given at construction.
     */
    fun onItemSizeCalculate(size: String) {
        interfaceItemAddedToListFinal.onAdded(
            size
        )
    }


    override fun getItemCount(): Int {
        return filesList.size
    }

    /**
     * Runs a content query for the MediaStore data column on the calling thread, since
     * loadInBackground is called directly, and reads the first row's value. It needs a non-null
     * cursor with that column and at least one row; otherwise the !!, getColumnIndexOrThrow or
     * getString throws and no path is returned.
     */
    private fun getRealPathFromURI(contentUri: Uri): String {
        val proj = arrayOf(MediaStore.Audio.Media.DATA)
        val loader = CursorLoader(context, contentUri, proj, null, null, null)
        val cursor = loader.loadInBackground()
        val column_index: Int = cursor!!.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)
        cursor.moveToFirst()
        val result: String = cursor.getString(column_index)
        cursor.close()
        return result
    }

    /**
     * Example: with five files of which two were ticked by hand, select-all counts those two
     * without re-adding them and adds the other three, ending at count 5 and reporting "5".
     * Deselect-all then finds five ticked rows and lowers count from 5 to 0. An empty list leaves
     * the loop unrun, so select-all reports 0.
     */
    fun toggleSelection(checked: Boolean) {
        if (checked) {
            // Select-all starts from an empty name list and a count of zero, then adds every file
            // not yet ticked to both path lists. It does not fill the name list or the sending list.
            this.comm.getSelectedfileName()!!.clear()
            count = 0;
            if (filesList != null && filesList!!.size > 0) {
                for (i in filesList!!.indices) {
                    // A row ticked on its own is queued already: it is counted, not added again.
                    if (filesList[i].getCheck()) { count++; continue }
                    filesList!![i].setCheck(checked);
                    // The entry is built with the same fields as in updateSelection, so the add
                    // here matches what a single tick adds.
                    val MyFileClass = SelectedFilesModel()
                    MyFileClass.name = (filesList!![i].getFileName())
                    MyFileClass.path = (getRealPathFromURI(filesList[i].getFileURI()))
                    MyFileClass.size = (Constant.HumanReadable(filesList[i].getFileSize()))
                    MyFileClass.type = "Files"
                    MyFileClass.uri = (filesList!![i].getFileURI())
                    count++;
                    (context as GalleryFilePickerActivity).mPathsList.add(MyFileClass);
                    AppUtils.getTransferedListToCloudNew().add(MyFileClass)

                }
            }
        } else {
            // Deselect-all empties the name list too, so no unticked row is shown as checked.
            this.comm.getSelectedfileName()!!.clear()
            if (filesList != null && filesList!!.size > 0) {
                for (i in filesList!!.indices) {
                    // A row unticked on its own is no longer queued.
                    if (!filesList[i].getCheck()) continue
                    filesList!![i].setCheck(checked);
                    // A fresh model with the ticked file's fields is handed to the lookups below,
                    // which return the stored entry to remove. The !! throws if the activity's
                    // lookup returns null.
                    val MyFileClass = SelectedFilesModel()
                    MyFileClass.name = (filesList!![i].getFileName())
                    MyFileClass.path = (getRealPathFromURI(filesList[i].getFileURI()))
                    MyFileClass.size = (Constant.HumanReadable(filesList[i].getFileSize()))
                    MyFileClass.type = "Files"
                    MyFileClass.uri = (filesList!![i].getFileURI())
                    // The count drops once per ticked file.
                    count--;
                    (context as GalleryFilePickerActivity).mPathsList.remove(
                        (context as GalleryFilePickerActivity).getRefference (
                            MyFileClass

                        )!!
                    );
                    AppUtils.getTransferedListToCloudNew().remove(
                        AppUtils.getRefferenceForPreparedList(
                            MyFileClass
                        )
                    )

                }
            }
        }
        // The count is reported once after the loop. Then the activity refreshes and every row
        // rebinds from the updated model flags.
        onItemSizeCalculate(count.toString())
        (context as GalleryFilePickerActivity).UpdateView();
        notifyDataSetChanged();
    }

    /**
     * Called with the box's new state. It rebuilds the file's entries from its model each time and
     * adds them to, or removes them from, every store in the same order, so count and the stores
     * move together per tap.
     */
    private fun updateSelection(
        position: Int,
        holder: FilesViewHolder,
        isChecked: Boolean
    ) {
        // Kept on the row, as select-all keeps it, so that a rebind shows the tick and select-all sees it.
        filesList[position].setCheck(isChecked)
        if (isChecked) {
            // The path lookup runs on the calling thread; see getRealPathFromURI for when it
            // throws.
            val realPath = getRealPathFromURI(filesList[position].getFileURI())
            val selectedFilePaths = SelectedFilesModel()
            selectedFilePaths.name = filesList[position].getFileName()
            selectedFilePaths.path = realPath
            selectedFilePaths.type = "Files"
            selectedFilePaths.size = Constant.HumanReadable(filesList[position].getFileSize())
            selectedFilePaths.uri = (filesList!![position].getFileURI())
            (holder.itemView.context as GalleryFilePickerActivity).mPathsList.add(
                selectedFilePaths
            );
            AppUtils.getTransferedListToCloudNew().add(selectedFilePaths)
            // The sending entry carries the file's name, size and URI, with an empty string and
            // false for its last two fields.
            val sendingItem = SendingFilesModel(
                filesList[position].getFileName(),
                filesList[position].getFileSize(),
                filesList[position].getFileURI(),
                "",
                false
            )
            comm.get_SendingItemsList()!!.add(
                sendingItem
            )
            comm.getSelectedfileName()!!.add(filesList[position].getFileURI().toString())
            // Prefix increment: a count of 2 becomes 3 and "3" is reported.
            onItemSizeCalculate((++count).toString())
            (holder.itemView.context as GalleryFilePickerActivity).UpdateView()

        } else {
            val realPath = getRealPathFromURI(filesList[position].getFileURI())
            val selectedFilePaths = SelectedFilesModel()
            selectedFilePaths.name = filesList[position].getFileName()
            selectedFilePaths.path = realPath
            selectedFilePaths.type = "Files"
            selectedFilePaths.size = Constant.HumanReadable(filesList[position].getFileSize())
            selectedFilePaths.uri = (filesList!![position].getFileURI())

            // If an IndexOutOfBoundsException is raised anywhere in this block, the remaining
            // removals, the count decrement and the refresh are all skipped.
            try {
                if ((holder.itemView.context as GalleryFilePickerActivity).mPathsList != null) {
                    // A null result from getRefference makes the !! throw. The catch then skips
                    // only the path-list removal and carries on with the cloud list.
                    try {
                        (holder.itemView.context as GalleryFilePickerActivity).mPathsList.remove(
                            (holder.itemView.context as GalleryFilePickerActivity).getRefference(
                                selectedFilePaths

                            )!!
                        )
                    } catch (npe: NullPointerException) {
                    }
                }
                AppUtils.getTransferedListToCloudNew().remove(
                    AppUtils.getRefferenceForPreparedList(
                        selectedFilePaths
                    )
                )
                // A new SendingFilesModel with the same values as the one added on tick is passed
                // to remove, so the removal depends on how that class compares instances.
                val sendingItem = SendingFilesModel(
                    filesList[position].getFileName(),
                    filesList[position].getFileSize(),
                    filesList[position].getFileURI(),
                    "",
                    false
                )
                comm.get_SendingItemsList()!!.remove(
                    sendingItem
                )
                comm.getSelectedfileName()!!.remove(filesList[position].getFileURI().toString())
                // Prefix decrement: a count of 3 becomes 2, and "2" is reported before the
                // activity refreshes.
                onItemSizeCalculate((--count).toString())
                (holder.itemView.context as GalleryFilePickerActivity).UpdateView()
            } catch (e: IndexOutOfBoundsException) {
            }
        }


    }


}
