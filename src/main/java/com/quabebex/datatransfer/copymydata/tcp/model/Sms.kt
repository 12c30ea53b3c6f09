/*
 * Holds one SMS record for JSON transfer, where every value is a nullable string stored under its
 * SerializedName key, including flags such as read and seen.
 */
package com.quabebex.datatransfer.copymydata.tcp.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Sms {

    @SerializedName("sms_date")
    @Expose
    var smsDate: String? = null

    @SerializedName("sms_body")
    @Expose
    var smsBody: String? = null

    @SerializedName("phone_number")
    @Expose
    var phoneNumber: String? = null

    @SerializedName("sms_type")
    @Expose
    var smsType: String? = null

    @SerializedName("status")
    @Expose
    var status: String? = null

    /**
     * Read and seen are strings rather than booleans, so whatever text they hold goes into the
     * JSON unchanged.
     */
    @SerializedName("read")
    @Expose
    var read: String? = null

    @SerializedName("seen")
    @Expose
    var seen: String? = null
}
