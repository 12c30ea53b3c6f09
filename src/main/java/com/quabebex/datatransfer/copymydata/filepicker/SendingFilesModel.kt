package com.quabebex.datatransfer.copymydata.filepicker

import android.net.Uri

/**
 * A document queued for sending. Equality covers all five fields, so a copy built from the same
 * file removes the queued one.
 */
data class SendingFilesModel(
    val name: String?,
    val size: Long,
    val uri: Uri,
    val status: String,
    val isSent: Boolean
)
