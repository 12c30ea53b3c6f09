/*
 * Shows received files in a RecyclerView with one row per File in selectedList, picking a
 * thumbnail or icon from each file's extension. Tapping a row's text area opens the file in
 * another app. A popup menu on each row offers rename, share, delete and view. Rename goes through
 * a dialog that renames the file on disk, puts the new File into selectedList and refreshes the
 * list. Delete removes the file and starts RecievedFilesActivity again.
 */
package com.quabebex.datatransfer.copymydata.adapters

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Environment
import android.os.StrictMode
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.github.rahatarmanahmed.cpv.CircularProgressView
import com.quabebex.datatransfer.copymydata.R
import com.quabebex.datatransfer.copymydata.activities.RecievedFilesActivity

import java.io.File

/**
 * selectedList is a fixed-size array, so rename changes its entries in place and no row is ever
 * added or removed here.
 */
class ReceivedFilesAdapter(
    var context: Context,
    val selectedList: Array<File>,
    val fileType: String,
) : RecyclerView.Adapter<ReceivedFilesAdapter.ViewHolder>() {
     lateinit var progressView: CircularProgressView

    var sub_folder_name  :String =""
   /**
    * One field serves every row, and each bind overwrites it, so it holds the category of the most
    * recently bound row: "img", "music", "videos" or "docs".
    */
   var extension:String=""
    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

            // attachToRoot is false because RecyclerView attaches the row view itself.
            val v: View = inflater.inflate(
                R.layout.layout_item_sending_files


                , parent, false
            )
        return ViewHolder(v)
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Rows read selectedList by position, so changes to the array appear only after a notify
        // call such as the one in renameTo.
        holder.bindItems(selectedList[position],fileType)
    }
    override fun getItemCount(): Int {
        return selectedList.size
    }
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @SuppressLint("ResourceAsColor", "SdCardPath", "DefaultLocale")
        fun bindItems(fileTransfer: File,fileType: String) {
            val tvName = itemView.findViewById<TextView>(R.id.tvFileNameAdapter)
            val tvSize = itemView.findViewById<TextView>(R.id.tvFileSizeAdapter)
            val img = itemView.findViewById<AppCompatImageView>(R.id.ivPictureAdapter)
            val path = itemView.findViewById<TextView>(R.id.tvFileType)
            val textlayout = itemView.findViewById<LinearLayout>(R.id.textViewLinearLayout)


            val moreView = itemView.findViewById<AppCompatImageView>(R.id.more_btn)



            moreView.visibility =  View.VISIBLE
            tvName.text=fileTransfer.name
            // The size field shows the raw extension, so "photo.JPG" shows "JPG".
            tvSize.text = fileTransfer.extension
            path.text = fileTransfer.path

            tvName.isSelected =true
            // Matching ignores case, so a camera's "JPG" loads as an image too.
            when (fileTransfer.extension.lowercase()) {
                "jpg",
                "png",
                "jpeg" -> {
                    // Glide loads straight from the path and shows the image icon until decoding
                    // finishes; the mp4 branch uses the same call to show a frame of the video.
                    Glide.with(context)
                        .load(fileTransfer.path)
                        .placeholder(R.drawable.ic_svg_images)
                        .centerCrop()
                        .into(img)
                    extension = "img"

                }
                "mp3" -> {
                    img.setImageResource(R.drawable.ic_svg_music)
                    extension = "music"
                }
                "mp4" -> {
                    Glide.with(context)
                        .load(fileTransfer.path)
                        .placeholder(R.drawable.ic_svg_images)
                        .centerCrop()
                        .into(img)
                    extension = "videos"
                }
                "doc","docx","pdf","txt","xlx","xlxs","zip","rar","ppt","pptx","html"->{
                    img.setImageResource(R.drawable.ic_svg_docs)
                    extension = "docs"
                }
                else -> {
                    img.setImageResource(R.drawable.ic_svg_docs)
                    extension = "docs"
                }

            }
            // Relaxed VM policy so file:// URIs can be handed to other apps
            val builder = StrictMode.VmPolicy.Builder()
            StrictMode.setVmPolicy(builder.build())

                textlayout.setOnClickListener {

                    val browserIntent =
                        Intent(Intent.ACTION_VIEW).apply {
                            // The URI is built from the public Downloads folder, a fixed subfolder
                            // and the file name rather than from fileTransfer.path, so it matches
                            // the row's file only when the file is stored there. The extra "/"
                            // after File.separator makes a double slash, which File collapses into
                            // one.
                            val url = Uri.fromFile(
                                File(
                                        Environment.getExternalStoragePublicDirectory(
                                        Environment.DIRECTORY_DOWNLOADS
                                    ).absolutePath + File.separator + "/Smart Switch Phone Clone/" + fileTransfer.name)
                            )
                            setDataAndType(url, "*/*")
                        }
                    context.startActivity(browserIntent)
            }

            moreView.setOnClickListener {
                val popupMenu = PopupMenu(context, moreView)
                popupMenu.menuInflater.inflate(R.menu.options_menu, popupMenu.menu)
                popupMenu.setOnMenuItemClickListener { item ->
                    when (item.itemId) {

                        R.id.rename -> {
                            // The current name is passed, and renameTo resolves both names against
                            // the file's parent folder.
                            renameTo(fileTransfer, fileTransfer.name)
                        }

                        R.id.share -> {
                            val share = Intent(Intent.ACTION_SEND)
                            share.type = "*/*"
                            share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(fileTransfer))
                            context.startActivity(
                                Intent.createChooser(
                                    share,
                                    "Share Image"
                                )
                            )
                        }
                        R.id.delete ->{
                            val file = File(fileTransfer.path)
                            // The array cannot drop a row, so a new RecievedFilesActivity is
                            // started to show the updated list.
                            file.delete()
                            val intent = Intent(context, RecievedFilesActivity::class.java)
                            context.startActivity(intent)
                        }
                        // Same target and type as tapping the row's text area.
                        R.id.view -> {
                            val browserIntent =
                                Intent(Intent.ACTION_VIEW).apply {
                                    val url = Uri.fromFile(
                                        File(
                                            Environment.getExternalStoragePublicDirectory(
                                                Environment.DIRECTORY_DOWNLOADS
                                            ).absolutePath + File.separator + "/Smart Switch Phone Clone/" + fileTransfer.name)
                                    )
                                    setDataAndType(url, "*/*")
                                }
                           context.startActivity(browserIntent)
                        }
                    }
                    // Every menu item is reported as handled, including ids not matched above.
                    return@setOnMenuItemClickListener true
                }
                popupMenu.show()
            }

        }

    }
    /**
     * Both the old name and the new name are resolved in the file's own folder.
     */
    fun renameTo(file:File,name:String){

        val dialog = Dialog(context)
        dialog.setContentView(R.layout.rename_dialog)
        // The window is asserted non-null so its background can be made transparent and the dialog
        // layout's own shape shows.
        val window: Window = dialog.getWindow()!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setTitle(null)
        val renamePath = dialog.findViewById<EditText>(R.id.etName)
        val dialogBtn = dialog.findViewById<TextView>(R.id.loginGuestDialogBtn)

        dialogBtn.setOnClickListener {

            // Trimming turns "  notes.txt " into "notes.txt". A name of only spaces becomes empty,
            // so the toast shows and the dialog stays open.
            val newName = renamePath.text.trim()

            if (newName.isEmpty()) {
                Toast.makeText(context, "Please type the new name for this file.", Toast.LENGTH_LONG).show()
            } else {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }

                // parentFile is asserted, so a File with no parent throws here.
                val sourcePath = file.parentFile!!
                if (sourcePath.exists()) {
                    val from = File(sourcePath, name);
                    val to = File(sourcePath, newName.toString())
                    if (from.exists())
                        // Nothing happens if the source is missing. The renamed file takes its
                        // row's place, and the list is refreshed either way.
                        if (from.renameTo(to)) selectedList[selectedList.indexOf(file)] = to

                }
                // Rows rebind from selectedList, so a renamed file shows its new name.
                notifyDataSetChanged()
            }
        }

        // Dismissing first means only one copy of this dialog is shown.
        if (dialog.isShowing) {
            dialog.dismiss()
        }
        dialog.show()

    }


}
