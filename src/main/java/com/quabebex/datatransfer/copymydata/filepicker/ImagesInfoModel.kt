package com.quabebex.datatransfer.copymydata.filepicker

import android.net.Uri

/**
 * One row of the images grid; path is the file path that the thumbnail is loaded from.
 */
data class ImagesInfoModel(
    val uri: Uri?,
    val fileName: String?,
    val size: Long,
    var checked: Boolean,
    val path: String
)
