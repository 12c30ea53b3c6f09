/*
 * Lists the user's selected files in a RecyclerView, one row per SelectedFilesModel, showing its
 * name, size, a type label and an icon picked from the item's type string. Rows are built by
 * onCreateViewHolder from the sending-files item layout, and onBindViewHolder passes the item at
 * each position to ViewHolder.bindItems. The adapter also implements InterfaceProgressChanger
 * itself, and the onInterfaceProgressChanger field starts out pointing at the adapter but is
 * replaced on every bind.
 */
package com.quabebex.datatransfer.copymydata.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.github.rahatarmanahmed.cpv.CircularProgressView
import com.quabebex.datatransfer.copymydata.R
import com.quabebex.datatransfer.copymydata.filepicker.SelectedFilesModel
import com.quabebex.datatransfer.copymydata.listener.InterfaceProgressChanger

/**
 * The constructor's onInterfaceProgressChanger1 listener is stored but never called here; progress
 * callbacks go through the onInterfaceProgressChanger field instead.
 */
class ChoosedFilesAdapter(
    context: Context,
    val selectedList: List<SelectedFilesModel>,
    val fileType: String,
    val onInterfaceProgressChanger1: InterfaceProgressChanger,
) : RecyclerView.Adapter<ChoosedFilesAdapter.ViewHolder>(),
    InterfaceProgressChanger {
    /**
     * Starts as the adapter's own logging handler, and each bindItems call overwrites it, so after
     * binding it holds the listener made for the most recently bound row.
     */
    var onInterfaceProgressChanger: InterfaceProgressChanger? = this
    lateinit var progressView: CircularProgressView
    var sub_folder_name: String = ""
    var context: Context = context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_item_sending_files, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position indexes selectedList directly, which stays in range because getItemCount
        // reports that list's size; the icon and label come from the item's own type, not from
        // fileType.
        holder.bindItems(selectedList[position], fileType)
    }

    override fun getItemCount(): Int = selectedList.size

    /**
     * Only logs the flag; it is the handler the field holds until the first row binds.
     */
    override fun onProgressChanged(progress: Boolean) {
        Log.e("dddsddcffdncrhfvbv ", "Progress: $progress")
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(fileTransfer: SelectedFilesModel, fileType: String) {
            val tvNameAdapter = itemView.findViewById<TextView>(R.id.tvFileNameAdapter)
            val tvSizeAdapter = itemView.findViewById<TextView>(R.id.tvFileSizeAdapter)
            val imageTypeAdapter = itemView.findViewById<AppCompatImageView>(R.id.ivPictureAdapter)
            val tvFileType = itemView.findViewById<TextView>(R.id.tvFileType)

            // Each row's listener stops the animation on the adapter-wide progressView, not a view
            // inside this row.
            onInterfaceProgressChanger = object : InterfaceProgressChanger {
                override fun onProgressChanged(progress: Boolean) {
                    progressView.stopAnimation()
                    Log.e("checkProgress", progress.toString() + "")
                }
            }

            tvNameAdapter.text = fileTransfer.name
            tvSizeAdapter.text = fileTransfer.size.toString()
            tvFileType.text = fileTransfer.type.toString()
            tvNameAdapter.isSelected = true
            // Matching on type is exact and case-sensitive, so "images" falls to the else branch
            // and shows the docs icon with the documents label. Apps, Files, Contacts and any
            // unmatched type share the docs icon, and every branch replaces the raw type text set
            // above.
            when {
                fileTransfer.type.equals("Images") -> {
                    imageTypeAdapter.setImageResource(R.drawable.ic_svg_images)
                    tvFileType.text = context.resources.getString(R.string.images)
                }

                fileTransfer.type.equals("Apps") -> {
                    imageTypeAdapter.setImageResource(R.drawable.ic_svg_docs)
                    tvFileType.text = context.resources.getString(R.string.apps)
                }

                fileTransfer.type.equals("Music") -> {
                    imageTypeAdapter.setImageResource(R.drawable.ic_svg_music)
                    tvFileType.text = context.resources.getString(R.string.audio)
                }

                fileTransfer.type.equals("Videos") -> {
                    imageTypeAdapter.setImageResource(R.drawable.ic_svg_videos)
                    tvFileType.text = context.resources.getString(R.string.videos)
                }

                fileTransfer.type.equals("Files") -> {
                    imageTypeAdapter.setImageResource(R.drawable.ic_svg_docs)
                    tvFileType.text = context.resources.getString(R.string.documents)
                }

                fileTransfer.type.equals("Contacts") -> {
                    imageTypeAdapter.setImageResource(R.drawable.ic_svg_docs)
                    // Unlike the other branches, this label is a fixed string rather than a string
                    // resource.
                    tvFileType.text = "Contacts VCF File"
                }
                else -> {
                    imageTypeAdapter.setImageResource(R.drawable.ic_svg_docs)
                    tvFileType.text = context.resources.getString(R.string.documents)
                }
            }
        }
    }
}
