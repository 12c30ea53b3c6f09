/*
 * Every list comes back as a mutable ArrayList, so callers can change what they receive, and
 * listSize hands a count back to the implementer.
 */
package com.quabebex.datatransfer.copymydata.filepicker

import android.net.Uri

/**
 * Implemented by the picker activity; its fragments and adapters reach the shared selection
 * through it.
 */
interface ListSizeInterface
{
    fun getFilesLength(): ArrayList<Long>
    fun getFilesNames(): ArrayList<String>
    fun getSelectedfileName(): ArrayList<String>
    fun get_SendingItemsList(): ArrayList<SendingFilesModel>
    fun listSize(size: Int)
    fun getmArrayUri(): ArrayList<Uri>
}
