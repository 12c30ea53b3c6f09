/*
 * Message record whose fields all have defaults, allowing no-argument construction.
 */
package com.quabebex.datatransfer.copymydata.models

import android.net.Uri

data class ModelMessages(
    var number: String = "",
    var message: String = "",
    var path: Uri? = null
)
