/*
 * Single callback delivering a size value as text when invoked.
 */
package com.quabebex.datatransfer.copymydata.listener

interface InterfaceItemAddedToListFinal
{
    fun onAdded(size:String)
}
