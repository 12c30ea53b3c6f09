/*
 * Holds two stateless helpers: one asks the system whether the active network is connected, the
 * other turns a byte count into a whole-number string in binary units.
 */
package com.quabebex.datatransfer.copymydata.utils

import android.content.Context
import android.net.ConnectivityManager

object Constant {
    fun isNetworkAvailable(context: Context): Boolean {

        return (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).run {
            activeNetworkInfo?.run {
                // This return exits isNetworkAvailable itself with the connected flag. A null
                // active network skips the block and falls through to false.
                return activeNetworkInfo != null && activeNetworkInfo!!.isConnected
            } ?: false
        }
    }

    fun HumanReadable(bytes: Long): String {
        val K = 1024L
        val M = K * K
        val G = M * K
        val T = G * K
        // Integer division truncates, so 1536 gives "1 KB". Negative counts match no range and
        // reach else.
        return when (bytes) {
            in 0 until K -> "$bytes B"
            in K until M -> "${bytes / K} KB"
            in M until G -> "${bytes / M} MB"
            in G until T -> "${bytes / G} GB"
            in T..Long.MAX_VALUE -> "${bytes / T} TB"
            else -> "${bytes} Bytes"
        }
    }
}
