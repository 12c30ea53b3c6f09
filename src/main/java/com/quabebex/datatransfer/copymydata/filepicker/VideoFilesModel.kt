/*
 * Holds one picker row: URI, name, size, selected flag and path.
 */
package com.quabebex.datatransfer.copymydata.filepicker

import android.net.Uri

data class VideoFilesModel(
    val Uri: Uri?,
    val VideoName: String?,
    val Size: Long,
    var checked: Boolean,
    var path:String
)
