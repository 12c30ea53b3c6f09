/*
 * Callback contract reporting a batch of contacts added or a single contact removed.
 */
package com.quabebex.datatransfer.copymydata.listener

import com.quabebex.datatransfer.copymydata.models.ContactsModel

import java.util.ArrayList

interface ContactsFinalListInterface
{
    fun onAdded(transferedListToCloudNewContacts: ArrayList<ContactsModel>)
    fun onRemove(contactsModel: ContactsModel)
}
