/*
 * Stands in for the device's media and contacts providers in Robolectric tests. register installs
 * one PhoneContent under both authorities, addFile and addContact fill two in-memory SQLite
 * tables, and query turns MediaStore-style uris into filters on those tables. The top-level
 * helpers reset FileProvider's cached roots between tests and pump the main looper while
 * background loading finishes.
 */
package com.quabebex.datatransfer.copymydata

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.ContactsContract
import androidx.core.content.FileProvider
import java.io.File
import java.util.concurrent.TimeUnit
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

/**
 * The phone's part, which Robolectric lacks: MediaStore's "media" provider (images, videos and the
 * files table, whole or one row by id) and the contacts' phone numbers, answered from an in-memory
 * table whose rows point at files the test made.
 */
class PhoneContent : ContentProvider() {
    /**
     * An in-memory database, so each registered provider starts empty; the column names follow
     * MediaStore's, so screens can query them unchanged.
     */
    private val db = SQLiteDatabase.create(null).apply {
        execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, title TEXT, " +
                "bucket_display_name TEXT, date_added INTEGER, _size INTEGER, mime_type TEXT, media_type INTEGER)")
        // data1 is the column that ContactsContract's Phone.NUMBER names.
        execSQL("CREATE TABLE phones (contact_id INTEGER PRIMARY KEY, display_name TEXT, data1 TEXT)")
    }

    /** Writes a file of [size] bytes under external storage and lists it as [mediaType]; later ones are newer. */
    fun addFile(path: String, mediaType: Int, size: Int = 2048): File {
        val file = File(Environment.getExternalStorageDirectory(), path)
        file.parentFile!!.mkdirs()
        file.writeBytes(ByteArray(size))
        db.insert("files", null, ContentValues().apply {
            put("_data", file.path); put("_display_name", file.name); put("title", file.nameWithoutExtension)
            put("bucket_display_name", file.parentFile!!.name); put("_size", size); put("media_type", mediaType)
            put("date_added", System.nanoTime())
        })
        return file
    }

    /** The media lists (sorted queries) that were read on the main thread, where a long list would freeze the screen */
    val listedOnMainThread = ArrayList<Uri>()

    fun addContact(name: String?, number: String) {
        db.insert("phones", null, ContentValues().apply { put("display_name", name); put("data1", number) })
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
        // Contacts queries ignore the uri path and read the phones table directly.
        if (uri.authority == ContactsContract.AUTHORITY) return db.query("phones", projection, selection, args, null, null, sort)
        // Only sorted queries are recorded, since those are the list loads.
        if (sort != null && Looper.myLooper() == Looper.getMainLooper()) listedOnMainThread.add(uri)
        val type = mapOf("images" to 1, "audio" to 2, "video" to 3)[uri.pathSegments[1]]
        // A trailing number selects one row; for .../images/media the last segment is media, so id
        // is null.
        val id = uri.lastPathSegment!!.toLongOrNull()
        val where = listOfNotNull(selection, type?.let { "media_type=?" }, id?.let { "_id=?" })
            .joinToString(" AND ") { "($it)" }
        // Placeholders and values are appended in the same order, the caller's first. Selection
        // "_size>?" with args ["0"] on the uri above becomes "(_size>?) AND (media_type=?) AND
        // (_id=?)" with values ["0","1","5"].
        val values = (args ?: emptyArray()) + listOfNotNull(type, id).map { it.toString() }
        // An empty where becomes null, which returns every row.
        return db.query("files", projection, where.ifEmpty { null }, values, null, null, sort)
    }

    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    companion object {
        fun register(): PhoneContent =
            Robolectric.setupContentProvider(PhoneContent::class.java, "media;" + ContactsContract.AUTHORITY)
    }
}

/**
 * Robolectric gives each test new storage folders, while FileProvider keeps the roots it resolved
 * first for the life of the process (on a phone they never move): forget them, so that this test's
 * folders are the ones its paths name.
 */
fun forgetFileProviderRoots() {
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
}

/** Runs the main looper a few milliseconds at a time until [done]: the screens load on a background thread. */
fun waitFor(done: () -> Boolean) {
    // At most 1000 rounds of 5 ms of looper time each, 5 seconds in all; the 2 ms sleep lets the
    // background thread run between rounds.
    repeat(1000) {
        // repeat is inline, so this return leaves waitFor itself as soon as done() holds, before
        // idling again.
        if (done()) return
        ShadowLooper.idleMainLooper(5, TimeUnit.MILLISECONDS)
        Thread.sleep(2)
    }
    throw AssertionError("not reached in time")
}
