/*
 * A mutable record of one installed app; every field starts empty, zero or null until set.
 */
package com.quabebex.datatransfer.copymydata.models

import android.graphics.drawable.Drawable

class AppModel
{
    var appname = ""
    var pname = ""
    var versionName = ""
    var versionCode: Int = 0
    var icon: Drawable? = null
    // checked and isSelected are separate flags; setting one never changes the other.
    var checked:Boolean = false
    var isSelected = false
    var size:Long = 0
    var path:String? = null
}
