/*
 * Single callback that hands a listener one boolean progress flag.
 */
package com.quabebex.datatransfer.copymydata.listener

interface InterfaceProgressChanger
{
    fun onProgressChanged(progress:Boolean)
}
