/*
 * Holds one call-log entry as nullable strings, each written to and read from JSON under its
 * SerializedName key.
 */
package com.quabebex.datatransfer.copymydata.tcp.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field starts as null, and Gson by default leaves null fields out of the JSON it writes.
 */
class CallLog {

    @SerializedName("call_day_time")
    @Expose
    var callDayTime: String? = null

    @SerializedName("call_date")
    @Expose
    var callDate: String? = null

    @SerializedName("call_duration")
    @Expose
    var callDuration: String? = null

    @SerializedName("phone_number")
    @Expose
    var phoneNumber: String? = null

    @SerializedName("call_type")
    @Expose
    var callType: String? = null
}
