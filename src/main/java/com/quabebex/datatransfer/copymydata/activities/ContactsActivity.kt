/*
 * Lists the device's phone contacts, lets the user pick some, and exports the picked ones as a
 * vCard file that is queued for transfer. onCreate shows a progress dialog and, 2 seconds later,
 * getContactList reads the contacts, removes duplicate numbers, sorts them and gives them to a new
 * ContactsAdapter. The adapter reports selection changes back through onAdded, which sets
 * isOneOrMoreSelected and so decides whether the backup button does anything. Pressing the button
 * runs restoreSpecificContacts, after the interstitial ad if one has loaded and directly if not.
 * restoreSpecificContacts reads the picks from the shared
 * AppUtils.transferedListToCloudNewContacts list, writes contactbackup.vcf, adds it to
 * AppUtils.transferedListToCloudNew and opens SelectedFilesForUploadActivity.
 */
package com.quabebex.datatransfer.copymydata.activities

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.StrictMode
import android.provider.ContactsContract
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.quabebex.datatransfer.copymydata.R
import com.quabebex.datatransfer.copymydata.adapters.ContactsAdapter
import com.quabebex.datatransfer.copymydata.filepicker.SelectedFilesModel
import com.quabebex.datatransfer.copymydata.listener.ContactsFinalListInterface
import com.quabebex.datatransfer.copymydata.listener.ContactsSizeInterface
import com.quabebex.datatransfer.copymydata.models.ContactsModel
import com.quabebex.datatransfer.copymydata.tcp.ui.WifiTransferActivity
import com.quabebex.datatransfer.copymydata.utils.AppUtils
import com.quabebex.datatransfer.copymydata.utils.BaseActivity
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ContactsActivity : BaseActivity(), ContactsFinalListInterface,
    ContactsSizeInterface {

    /**
     * Replaced by every set_adapter call, so selection state kept inside an earlier adapter is
     * dropped when the list is rebuilt.
     */
    lateinit var adapter: ContactsAdapter
    /**
     * Holds the full deduplicated and sorted contact list; filter always searches this list, not
     * what the adapter currently shows.
     */
    var contactList: ArrayList<ContactsModel> = ArrayList()
    var path = ""
    var array: JSONArray? = null
    /**
     * Holds the same list object that onAdded receives, not a copy.
     */
    var json_backup_cloud_list: ArrayList<ContactsModel> = ArrayList()
    lateinit var progress_dialog: Dialog
    /**
     * Non-null only from a successful load until the ad is dismissed or fails to show;
     * showIntersititalAdAdmob uses this to choose between showing the ad and exporting at once.
     */
    var interstitialAd1: InterstitialAd? = null
    /**
     * Set only by onAdded and getContactList; the backup button exports only while this is true.
     */
    var isOneOrMoreSelected: Boolean = false
    var isPhoneTabSelected: Boolean = true
    var comm: ContactsSizeInterface? = null
    lateinit var contactsFinalListInterface: ContactsFinalListInterface
    /**
     * Counts every cursor row, including skipped and duplicate rows, and is not reset in
     * getContactList, so a second call continues numbering from where the first stopped.
     */
    var count_phone_contacts = 0
    var jsonArrayForCloud: JSONArray? = null
    private val selectedfileName = java.util.ArrayList<String>()
    private val sendingItemsList = java.util.ArrayList<ContactsModel>()
   companion object {
       // Only the contact id, display name and number columns are requested from the phone-number
       // table.
       val PROJECTION = arrayOf(
           ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
           ContactsContract.Contacts.DISPLAY_NAME,
           ContactsContract.CommonDataKinds.Phone.NUMBER
       )
   }

    /**
     * Built in step with contactList during the cursor scan, but it keeps the cursor's order, not
     * the order left after the later dedup and sort.
     */
    var jsonArray: JSONArray? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contacts)
        // An empty VmPolicy turns on no checks, so any VM-level StrictMode detections set earlier
        // in the process are switched off for the rest of it.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())

        progress_dialog = Dialog(this)
        progress_dialog.setContentView(R.layout.app_progress_dialog)
        progress_dialog.setCancelable(false)
        // A transparent window background lets the progress layout show without the dialog's
        // default frame.
        progress_dialog.window!!.setBackgroundDrawable(resources.getDrawable(R.drawable.transparent))

        createInterstitialAd()
        try {
            // Both assignments always succeed because this class implements both interfaces, so the
            // catch never runs.
            comm = this
            contactsFinalListInterface = this
        } catch (_: ClassCastException) {
        }

        // The flag still holds its initial false here, so the grey branch is the one taken.
        if (isOneOrMoreSelected) {
            findViewById<AppCompatButton>(R.id.backupContactsBtn).backgroundTintList =
                applicationContext.resources.getColorStateList(R.color.blue)
        } else {
            findViewById<AppCompatButton>(R.id.backupContactsBtn).backgroundTintList =
                applicationContext.resources.getColorStateList(R.color.grey_text)
        }

        try {
            if (progress_dialog.isShowing) {
                progress_dialog.dismiss()
            }
            progress_dialog.show()
            // A no-argument Handler posts to the current thread's looper, the main thread here, so
            // getContactList and its runOnUiThread block both run on the UI thread.
            Handler().postDelayed({
                if (progress_dialog.isShowing) {
                    progress_dialog.dismiss()
                }
                getContactList()
            }, 2000)
        } catch (e: Exception) {
        }

        // An export needs both a network and at least one selected contact; the button then shows
        // the dialog for 3.5 seconds before the ad or the export.
        findViewById<AppCompatButton>(R.id.backupContactsBtn).setOnClickListener {
            if (isNetworkAvailable(applicationContext)) {
                if (isOneOrMoreSelected) {


                    if (progress_dialog.isShowing) {
                        progress_dialog.dismiss()
                    }
                    progress_dialog.show()
                    Handler().postDelayed({
                        try {
                            if (progress_dialog.isShowing) {
                                progress_dialog.dismiss()
                            }
                            // When no ad is loaded, this runs restoreSpecificContacts directly, so
                            // an IllegalArgumentException from it, such as FileProvider rejecting
                            // the file path, is swallowed by the catch below.
                            showIntersititalAdAdmob()
                        } catch (e: IllegalArgumentException) {
                        }
                    }, 3500)


                } else {
                    Toast.makeText(
                        applicationContext,
                        "Select contacts to share.",
                        Toast.LENGTH_LONG
                    ).show()
                }

            } else {
                Toast.makeText(
                    applicationContext,
                    "No internet found, Please try again.",
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        findViewById<CheckBox>(R.id.checkboxSelectAll).setOnCheckedChangeListener { buttonView, isChecked ->
            if (adapter != null) {
                try {
                    // The shared selection list is emptied before the adapter is told to select or
                    // deselect every row.
                    AppUtils.transferedListToCloudNewContacts.clear()
                    adapter.toggleSelection(isChecked)
                } catch (e: Exception) {
                    Log.d("exception", "" + e)
                }
            }
        }

        // contactList is still empty at this point because getContactList runs 2 seconds later, so
        // the screen first reads "0 Contacts found."
        set_adapter(contactList, "phone_contacts")
        findViewById<TextView>(R.id.tv_found_items_search).text = contactList.size.toString() + " " + "Contacts found."

        findViewById<AppCompatImageView>(R.id.iv_back_cloud_details).setOnClickListener {
            onBackPressed()
        }

        findViewById<AppCompatImageView>(R.id.iv_search).setOnClickListener {
            findViewById<TextView>(R.id.title_text).visibility = View.GONE
            findViewById<EditText>(R.id.etSearch).visibility = View.VISIBLE
            findViewById<AppCompatImageView>(R.id.iv_search).visibility = View.GONE
            findViewById<AppCompatImageView>(R.id.iv_search_cancel).visibility = View.VISIBLE
        }

        findViewById<AppCompatImageView>(R.id.iv_search_cancel).setOnClickListener {
            findViewById<TextView>(R.id.title_text).visibility = View.VISIBLE
            findViewById<EditText>(R.id.etSearch).visibility = View.GONE
            findViewById<AppCompatImageView>(R.id.iv_search_cancel).visibility = View.GONE
            findViewById<AppCompatImageView>(R.id.iv_search).visibility = View.VISIBLE
            findViewById<EditText>(R.id.etSearch).text.clear()
        }

        findViewById<EditText>(R.id.etSearch).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable): Unit {
                filter(s.toString())
            }
        })
    }



    /**
     * The export starts either here, when no ad is ready, or from the ad's dismiss or
     * failed-to-show callback, so it runs once per button press.
     */
    fun showIntersititalAdAdmob() {
            if (interstitialAd1 != null) {
                interstitialAd1!!.show(this)
            } else {
                restoreSpecificContacts()
            }
    }

    /**
     * Loads a single ad; after it has been shown or has failed to show, interstitialAd1 is null
     * and later presses export without an ad.
     */
    fun createInterstitialAd() {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            applicationContext,
            getString(R.string.interstitial_ad_id),
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    interstitialAd1 = interstitialAd
                    interstitialAd1!!.fullScreenContentCallback =
                        object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {
                                interstitialAd1 = null
                                restoreSpecificContacts()
                            }

                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                interstitialAd1 = null
                                restoreSpecificContacts()
                            }

                            override fun onAdShowedFullScreenContent() {
                                Log.d("TAG", "The ad was shown.")
                            }
                        }
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    interstitialAd1 = null
                }
            })
    }

    /**
     * Reads phone numbers from the contacts provider, keeps one entry per stripped number, and
     * rebuilds the adapter; every earlier selection, both local and in the shared AppUtils lists,
     * is cleared first.
     */
    private fun getContactList() {
        try {
            isOneOrMoreSelected = false
            findViewById<AppCompatButton>(R.id.backupContactsBtn).backgroundTintList =
                applicationContext.resources.getColorStateList(R.color.grey_text)

            AppUtils.deleteListToCloudNewContacts.clear()
            AppUtils.transferedListToCloudNewContacts.clear()
            sendingItemsList.clear()
            selectedfileName.clear()
            contactList.clear()
            json_backup_cloud_list.clear()

            jsonArray = null
            jsonArray = JSONArray()
            // The phone-number table holds one row per number, so a contact with two numbers gives
            // two rows, which arrive in display-name order.
            var cursor: Cursor? =
                contentResolver.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI, PROJECTION,
                    null, null,
                    ContactsContract.Contacts.DISPLAY_NAME + " ASC"
                )
            if (cursor != null) {
                // numbers already listed, so each number appears once
                val mobileNoSet = HashSet<String>()
                try {
                    val nameIndex =
                        cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
                    val numberIndex =
                        cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                    var name: String
                    var number: String
                    while (cursor!!.moveToNext()) {
                        count_phone_contacts += 1
                        // A row without a name or a number is skipped; the rows after it are still listed.
                        name = cursor.getString(nameIndex) ?: continue
                        number = cursor.getString(numberIndex) ?: continue
                        // Only spaces and hyphens are removed: "+1 555-123 4567" becomes
                        // "+15551234567", while brackets and dots stay.
                        val strippedNumber = number.replace(" ", "").replace("-", "")
                        // Because rows arrive sorted by name, a number shared by two contacts is
                        // kept under the name that sorts first. For example, "Ann" 555-1 and "Bob"
                        // 555 1 both strip to "5551", and only Ann is listed.
                        if (!mobileNoSet.contains(strippedNumber)) {
                            contactList.add(
                                ContactsModel(
                                    name,
                                    strippedNumber,
                                    count_phone_contacts,
                                    false,
                                    false,
                                    count_phone_contacts.toString(), ""
                                )
                            )
                            val jsonObject = JSONObject()
                            try {
                                jsonObject.put("id", strippedNumber)
                                jsonObject.put("name", name)
                                jsonObject.put("phoneNumber", strippedNumber)
                                jsonObject.put("cloud_id", strippedNumber)

                                try {
                                    jsonObject.put("isUploaded", false)
                                    jsonObject.put("is_checked", false)
                                    jsonObject.put("image_path", "image_path_url")
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                            jsonArray!!.put(jsonObject)
                            mobileNoSet.add(strippedNumber)
                        }
                    }
                } catch (e: NullPointerException) {
                } finally {
                    // The cursor is closed whether the scan finishes or stops on a
                    // NullPointerException, which is swallowed and keeps the rows read before it.
                    cursor!!.close()
                    cursor = null
                }
            }

            // This removes entries that ContactsModel's equals treats as equal, but a HashSet
            // loses the order, so the list is sorted again below.
            val hs = HashSet<ContactsModel>()
            hs.addAll(contactList)
            contactList.clear()
            contactList.addAll(hs)

            // Sorts by name ignoring case, so "anna" and "Anna" sit together whatever order the
            // provider used.
            contactList.sortWith(Comparator { o1, o2 -> o1.name.compareTo(o2.name, true) })

            runOnUiThread {
                if (progress_dialog.isShowing) {
                    progress_dialog.dismiss()
                }

                set_adapter(contactList, "phone_contacts")
                findViewById<TextView>(R.id.tv_found_items_search).text =
                    contactList.size.toString() + " " + "Contacts found."

                // This block is skipped when the query throws SecurityException, for example
                // without contacts permission, so the list stays empty and the not-found view is
                // not updated.
                if (contactList.size == 0) {
                    findViewById<LinearLayout>(R.id.not_found).visibility = View.VISIBLE
                } else {
                    findViewById<LinearLayout>(R.id.not_found).visibility = View.GONE
                }
            }

        } catch (se: SecurityException) {
        }
    }


    /**
     * comm must already be set, as onCreate does before any call here, or the !! throws.
     */
    fun set_adapter(contactList: ArrayList<ContactsModel>, call_type: String) {
        adapter = ContactsAdapter(
            contactList,
            this,
            call_type,
            comm!!,
            contactsFinalListInterface
        )
        findViewById<RecyclerView>(R.id.files_recycler).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.files_recycler).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.files_recycler).adapter = adapter
    }

    /**
     * An empty search text matches every contact because every string contains "", and matching
     * ignores case, so "an" matches both "Dan" and "ANNA".
     */
    private fun filter(text: String) {
        val filteredList: ArrayList<ContactsModel> = ArrayList()
        // running a for loop to compare elements.
        for (item in contactList) {
            // checking if the entered string matched with any item of our recycler view.
            if (item.name.lowercase(Locale.getDefault()).contains(text.lowercase(Locale.getDefault()))) {
                // if the item is matched we are
                // adding it to our filtered list.
                filteredList.add(item)
                Log.d("filteredList", "" + item)
            }
        }
        findViewById<TextView>(R.id.tv_found_items_search).text =
            filteredList.size.toString() + " " + "Contacts found."

        // at last we are passing that filtered
        // list to our adapter class.
        adapter.filterList(filteredList)
    }


    @SuppressLint("SetTextI18n")
    override fun onAdded(transferedListToCloudNewContacts: java.util.ArrayList<ContactsModel>) {
        // isPhoneTabSelected starts true; when it is false, only the stored list is replaced and
        // the button state is left alone.
        if (isPhoneTabSelected) {
            if (transferedListToCloudNewContacts.size == 0) {
                isOneOrMoreSelected = false
                findViewById<AppCompatButton>(R.id.backupContactsBtn).backgroundTintList =
                    applicationContext.resources.getColorStateList(R.color.grey_text)

                // With nothing selected, the counter goes back to the full list size even if a
                // search filter is active.
                findViewById<TextView>(R.id.tv_found_items_search).text =
                    contactList.size.toString() + " " + "Contacts found."
            } else {
                isOneOrMoreSelected = true
                findViewById<AppCompatButton>(R.id.backupContactsBtn).backgroundTintList =
                    applicationContext.resources.getColorStateList(R.color.blue)
                jsonArrayForCloud = null
                jsonArrayForCloud = JSONArray()
                // This keeps a reference, so later changes the adapter makes to that list show up
                // here.
                json_backup_cloud_list = transferedListToCloudNewContacts
            }
        } else {
            jsonArrayForCloud = null
            jsonArrayForCloud = JSONArray()
            json_backup_cloud_list = transferedListToCloudNewContacts
        }
    }

    override fun onRemove(contactsModel: ContactsModel) {

    }

    /**
     * Returns the live list, not a copy; getContactList clears it.
     */
    override fun selectedName(): java.util.ArrayList<String> {
        return selectedfileName
    }

    override fun uploadedList(): java.util.ArrayList<ContactsModel> {
        return sendingItemsList
    }

    /**
     * Back does not finish this screen; it opens WifiTransferActivity in a new task that replaces
     * the current one.
     */
    override fun onBackPressed() {
        val i = Intent(applicationContext, WifiTransferActivity::class.java)
        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(i)
    }

    var position: Int = 0
    /**
     * Builds one vCard 2.1 text from the shared selection list, writes it to Downloads/<app
     * name>/contactbackup.vcf, queues that file and then moves to the upload screen.
     */
    fun restoreSpecificContacts() {
        try {
            // With no selected contacts, last is -1, the loop body never runs, and storeHere stays
            // empty, so an empty contactbackup.vcf is still written and queued.
            val last = AppUtils.transferedListToCloudNewContacts.size - 1
            var i = 0
            var storeHere: String? = ""
            // one vCard entry per selected contact
            while (i <= last) {
                try {
                    // trimIndent drops the leading blank line and the 16-space indent, so each
                    // card becomes six lines ending in a newline, and consecutive cards join with
                    // no blank lines.
                    storeHere += ("\n                BEGIN:VCARD" +
                            "\n                VERSION:2.1" +
                            "\n                N:${AppUtils.transferedListToCloudNewContacts.get(i).name}" + ";;;;" +
                            "\n                FN:${AppUtils.transferedListToCloudNewContacts.get(i).name}" +
                            "\n                TEL;HOME:${AppUtils.transferedListToCloudNewContacts.get(i).phoneNumber}" +
                            "\n                END:VCARD" +
                            "\n                " +
                            "\n                ").trimIndent()
                    position++
                } catch (oob: IndexOutOfBoundsException) {
                    // If the shared list shrinks while it is being read, get(i) throws and the
                    // file keeps only the cards built so far.
                    break
                }
                if (i == last) {
                    break
                }
                i++
            }
            val folder: File = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                getString(R.string.app_name)
            )
            // The receiver looks for this name in its transfer directory.
            val vcfFile = File(folder, "contactbackup.vcf")
            try {
                // have the object build the directory structure, if needed.
                if (!folder.exists()) {
                    // The result of mkdirs is not checked; if the folder still does not exist,
                    // FileWriter throws IOException and the catch below handles it.
                    folder.mkdirs()
                }


                // FileWriter on an existing file truncates it, so each export replaces the
                // previous contactbackup.vcf.
                FileWriter(vcfFile).use { writer ->
                    writer.append(storeHere)
                    writer.flush()
                }

                runOnUiThread {
                    Toast.makeText(
                        applicationContext, "Exporting contacts to file ...", Toast.LENGTH_SHORT
                    ).show()
                }

            } catch (e: IOException) {
                e.printStackTrace()
                // Nothing was written, so nothing is queued or sent.
                Toast.makeText(applicationContext, "Unable to export contacts", Toast.LENGTH_SHORT).show()
                return
            }

            runOnUiThread {
                if(progress_dialog.isShowing) {
                    progress_dialog.dismiss()
                }
                progress_dialog.show()
            }
            // FileProvider throws IllegalArgumentException unless a provider with this authority
            // is declared and its paths cover the file.
            val uri =
                FileProvider.getUriForFile(
                    applicationContext,
                    applicationContext.packageName + ".provider",
                    vcfFile
                )

            val uploadModel =
                SelectedFilesModel()
            uploadModel.setName(vcfFile.name)
            uploadModel.setPath(vcfFile.absolutePath)
            uploadModel.setType("Contacts")
            // The size is left empty and only the name, path, type and URI describe the file.
            uploadModel.setSize("")
            uploadModel.setUri(uri)
            // Each export adds another entry to the shared upload list.
            AppUtils.transferedListToCloudNew.add(
                uploadModel
            )

            // The 2-second delay keeps the progress dialog on screen before the upload screen
            // opens.
            Handler().postDelayed({
                runOnUiThread {
                    if(progress_dialog.isShowing) {
                        progress_dialog.dismiss()
                    }
                    val intent =
                        Intent(
                            applicationContext,
                            com.quabebex.datatransfer.copymydata.activities.SelectedFilesForUploadActivity::class.java
                        )
                    intent.putExtra("data_type","contacts")
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    // Together with NEW_TASK, this clears the current task, so Back from the
                    // upload screen does not return here.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(intent)
                }
            }, 2000)

        } catch (oob: IndexOutOfBoundsException) {
        }
    }
}
