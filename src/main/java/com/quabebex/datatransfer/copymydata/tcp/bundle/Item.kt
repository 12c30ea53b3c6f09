/*
 * Holds a string-to-string property map that round-trips through JSON. The JSON constructor copies
 * each key of a received packet into the map, toJson builds the packet back, and getLongProperty
 * parses numeric properties such as size.
 */
package com.quabebex.datatransfer.copymydata.tcp.bundle

import java.io.IOException
import org.json.JSONObject

/**
 * One file of a transfer, described by string properties: at least "name" and "size" (bytes).
 * It goes over the wire as a JSON object of those properties.
 */
class Item(val properties: MutableMap<String, String> = HashMap()) {

    constructor(json: JSONObject) : this(HashMap()) {
        for (name in json.keys()) {
            properties[name] = json.getString(name)
        }
    }

    /**
     * A property that is missing or not a number throws when required, and reads as 0 otherwise.
     */
    @Throws(IOException::class)
    fun getLongProperty(name: String, required: Boolean): Long {
        val value = properties[name]
        // For example "4096" gives 4096, while "4k" or a missing key gives null here and falls
        // through to the required check.
        return value?.toLongOrNull()
            ?: if (required) throw IOException("Item property $name is missing or not a number: $value") else 0L
    }

    fun toJson(): JSONObject {
        return JSONObject(properties)
    }
}
