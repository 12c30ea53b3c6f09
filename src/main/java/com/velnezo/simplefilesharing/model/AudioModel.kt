package com.velnezo.simplefilesharing.model

import android.net.Uri

/**
 * checked is mutable and part of equals and hashCode, so toggling it changes equality.
 */
data class AudioModel (
    val MusicName:String,
    val MusicURI: Uri,
    val MusicSize: Long,
    var checked: Boolean)
