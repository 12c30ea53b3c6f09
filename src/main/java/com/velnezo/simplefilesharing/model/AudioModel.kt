/*
 * Holds one audio item's name, Uri, size and changeable checked flag.
 */
package com.velnezo.simplefilesharing.model

import android.net.Uri

data class AudioModel (
    val musicName:String,
    val musicURI: Uri,
    val musicSize: Long,
    var checked: Boolean)
