/*
 * Lets a caller pull two lists on demand: name strings and contact models.
 */
package com.quabebex.datatransfer.copymydata.listener

import com.quabebex.datatransfer.copymydata.models.ContactsModel

import java.util.ArrayList

interface ContactsSizeInterface
{
    fun selectedName(): ArrayList<String>

    fun uploadedList(): ArrayList<ContactsModel>
}
