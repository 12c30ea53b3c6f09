/*
 * Mutable contact record holding display fields, selection and upload flags, and identifiers.
 */
package com.quabebex.datatransfer.copymydata.models

data class ContactsModel(
    var name: String,
    var phoneNumber: String,
    var id: Int,
    var is_checked: Boolean,
    var isUploaded: Boolean,
    var cloud_id: String,
    var image_path: String
)
