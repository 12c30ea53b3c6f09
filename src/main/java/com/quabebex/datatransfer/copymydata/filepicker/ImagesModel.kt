package com.quabebex.datatransfer.copymydata.filepicker

import android.net.Uri

/**
 * One image row of the media store, with the same fields as VideoModel.
 */
data class ImagesModel(
    val id: Long,
    val title: String?,
    val fileName: String?,
    val albumName: String?,
    val mimeType: String?,
    val date: Long,
    val size: Long,
    val uri: Uri?
)
