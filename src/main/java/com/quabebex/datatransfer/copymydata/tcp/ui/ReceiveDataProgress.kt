/*
 * Shows the backup files received into the transfer directory and lets the user restore or delete
 * each one. onCreate wires two controls that save the service state through Utility and start or
 * stop TransferService. It then posts a Runnable on handler that re-posts itself and scans
 * TRANSFER_DIRECTORY, revealing a card and delete button for each known file name. SMS and
 * call-log cards restore on a worker thread through startThread, which reports back through hand
 * on the main thread to hide the spinner; contacts are handed to a vCard viewer. onDestroy clears
 * handler to end the polling.
 */
package com.quabebex.datatransfer.copymydata.tcp.ui

import android.annotation.SuppressLint
import android.app.role.RoleManager
import android.content.ContentValues
import android.content.Intent
import android.graphics.Point
import android.net.Uri
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.provider.Telephony
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidmads.library.qrgenearator.QRGContents
import androidmads.library.qrgenearator.QRGEncoder
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.core.content.FileProvider
import com.bitvale.switcher.SwitcherX
import com.google.gson.Gson
import com.google.zxing.WriterException
import com.quabebex.datatransfer.copymydata.R
import com.quabebex.datatransfer.copymydata.activities.RecievedFilesActivity
import com.quabebex.datatransfer.copymydata.tcp.model.CallLog
import com.quabebex.datatransfer.copymydata.tcp.model.Sms
import com.quabebex.datatransfer.copymydata.tcp.transfer.TransferService
import com.quabebex.datatransfer.copymydata.tcp.util.Settings
import com.quabebex.datatransfer.copymydata.utils.BaseActivity
import com.quabebex.datatransfer.copymydata.utils.Utility
import com.vkpapps.apmanager.APManager
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStreamReader
import org.json.JSONArray
import org.json.JSONException

/**
 * The lateinit view fields are all assigned in onCreate before any listener or the poll that reads
 * them is installed, so that order must be kept when adding code there.
 */
class ReceiveDataProgress : BaseActivity() {
    /**
     * Set to true by the directory poll when the matching backup file is seen; this class never
     * sets it, or the two flags below, back to false, even after the file is deleted.
     */
    var smsStatus = false
    var calllogsStatus = false
    var contactsStatus = false
    lateinit var contactBackupCard: CardView
    lateinit var smsBackupCard: CardView
    lateinit var callBackBackupCard: CardView
    lateinit var deleteContactBtn: CardView
    lateinit var deleteCallBtn: CardView
    lateinit var deleteSmeBtn: CardView
    /**
     * Holds the package returned by Telephony.Sms.getDefaultSmsPackage at the latest SMS card tap,
     * compared with this app's package ignoring case.
     */
    var defaultSmsApp: String? = null
    lateinit var mSettings: Settings
    lateinit var apManager: APManager
    lateinit var hotspotSwitch: LinearLayout
    lateinit var wifiManager: WifiManager
    var wifiConfiguration: WifiConfiguration? = null
    lateinit var progressBarBackground: ImageView
    lateinit var progressBar: ProgressBar
    lateinit var serviceSwitch: SwitchCompat
    /**
     * Tier read from Utility.getPackageStatus in onCreate; any value other than "basic", "classic"
     * or "premium" leaves adsLayout as the layout declared it.
     */
    var status:String=""

    /**
     * Starts WifiTransferActivity instead of calling super, so back does not finish this activity;
     * back_btn takes the same path.
     */
    override fun onBackPressed() {
        startActivity(Intent(applicationContext, WifiTransferActivity::class.java))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(
            R.anim.fade_in,
            R.anim.fade_out
        )
        setContentView(R.layout.activity_receive_data_progress)
        val image = findViewById<ImageView>(R.id.wait)

        findViewById<ImageView>(R.id.back_btn).setOnClickListener {
            onBackPressed()
        }

        initializeAdNetwork()
        loadApplovinBannerAd()

        // Must be set before checkPackage below, which branches on it.
        status = Utility.getPackageStatus(this)

        // Offline, all three tiers hide the ad layout; online, checkPackage decides, and only
        // "basic" shows it and loads the banner again.
        if (!isNetworkAvailable(applicationContext)){

            when(status){
                "basic" -> {
                    findViewById<View>(R.id.adsLayout).visibility = View.GONE
                }
                "classic" -> {
                    findViewById<View>(R.id.adsLayout).visibility = View.GONE
                }
                "premium" -> {
                    findViewById<View>(R.id.adsLayout).visibility = View.GONE
                }
            }
        }
        else{
            checkPackage()
        }

        contactBackupCard = findViewById(R.id.contact_backup_card)
        callBackBackupCard = findViewById(R.id.call_backup_card)
        smsBackupCard = findViewById(R.id.sms_backup_card)
        deleteCallBtn = findViewById(R.id.delete_call_btn)
        deleteContactBtn = findViewById(R.id.delete_contact_btn)
        deleteSmeBtn = findViewById(R.id.delete_sms_btn)
        progressBarBackground = findViewById(R.id.progress_circular_bg)
        progressBar = findViewById(R.id.progress_circular)
        val animation = AnimationUtils.loadAnimation(this@ReceiveDataProgress, R.anim.splash_animation)
        findViewById<View>(R.id.main).startAnimation(animation)
        serviceSwitch = findViewById(R.id.switch1)
        mSettings = Settings(this@ReceiveDataProgress)
        // The saved state is applied before the listener below is attached, so this assignment
        // fires no callback and does not start or stop TransferService on every launch.
        if (Utility.getServiceStatus(applicationContext)) {
            serviceSwitch.isChecked = true
        } else {
            serviceSwitch.isChecked = false
        }
        val switcher: SwitcherX = findViewById(R.id.switcher)
        // Same rule as above: setChecked runs before the listener exists, so the initial state
        // causes no service call.
        switcher.setChecked(Utility.getServiceStatus(applicationContext))
        switcher.setOnCheckedChangeListener { isChecked ->
            if (isChecked) {
                Utility.setServiceStatus(applicationContext, true)
                Toast.makeText(applicationContext, "Service Started", Toast.LENGTH_SHORT).show()
                TransferService.startStopService(this, true)
            } else {
                Utility.setServiceStatus(applicationContext, false)
                Toast.makeText(applicationContext, "Service Stopped", Toast.LENGTH_SHORT).show()
                TransferService.startStopService(this, false)
            }
        }
        serviceSwitch.setOnCheckedChangeListener { button: CompoundButton?, isChecked: Boolean ->
            if (isChecked) {
                Utility.setServiceStatus(applicationContext, true)
                Toast.makeText(applicationContext, "Service Started", Toast.LENGTH_SHORT).show()
                TransferService.startStopService(this, true)
            } else {
                Utility.setServiceStatus(applicationContext, false)
                Toast.makeText(applicationContext, "Service Stopped", Toast.LENGTH_SHORT).show()
                TransferService.startStopService(this, false)
            }
        }

        val ivReceivedView: AppCompatImageView = findViewById(R.id.ivReceivedFiles)
        ivReceivedView.setOnClickListener {
            startActivity(Intent(this@ReceiveDataProgress, RecievedFilesActivity::class.java))
        }

        // Every card, delete button and the spinner starts hidden; the poll shows a card only once
        // its file is found, and startThread shows the spinner.
        deleteSmeBtn.visibility = View.GONE
        deleteContactBtn.visibility = View.GONE
        deleteCallBtn.visibility = View.GONE
        contactBackupCard.visibility = View.GONE
        callBackBackupCard.visibility = View.GONE
        smsBackupCard.visibility = View.GONE
        progressBar.visibility = View.GONE
        progressBarBackground.visibility = View.GONE
        // Each delete button removes only its own fixed file name in TRANSFER_DIRECTORY and hides
        // its card; if that file appears again, the next poll shows the card again.
        deleteContactBtn.setOnClickListener {
            val dir = mSettings.getString(Settings.Key.TRANSFER_DIRECTORY)
            val filePath = "$dir/contactbackup.vcf"
            val file = File(filePath)
            deleteFile(file)
            contactBackupCard.visibility = View.GONE
            deleteContactBtn.visibility = View.GONE
        }
        deleteSmeBtn.setOnClickListener {
            val dir = mSettings.getString(Settings.Key.TRANSFER_DIRECTORY)
            val filePath = "$dir/smsbackup.txt"
            val file = File(filePath)
            deleteFile(file)
            smsBackupCard.visibility = View.GONE
            deleteSmeBtn.visibility = View.GONE
        }
        deleteCallBtn.setOnClickListener {
            val dir = mSettings.getString(Settings.Key.TRANSFER_DIRECTORY)
            val filePath = "$dir/calllogsbackup.txt"
            val file = File(filePath)
            deleteFile(file)
            callBackBackupCard.visibility = View.GONE
            deleteCallBtn.visibility = View.GONE
        }
        // On Android 4.4 and later only the default SMS app may write to the SMS provider, so the
        // restore starts only when this package holds that role; otherwise the user is offered to
        // make it default.
        smsBackupCard.setOnClickListener {
            defaultSmsApp = Telephony.Sms.getDefaultSmsPackage(this@ReceiveDataProgress)
            if (applicationContext.packageName.equals(
                    defaultSmsApp,
                    ignoreCase = true
                )
            ) {
                startThread(RESTORE_SMS_PID)
                Log.w("Default", "default")
            } else {
                openSMSappChooser()
                Log.w("Default", "not default")
            }
        }

        // Contacts are not written by this class; restoreContact passes the vCard file to
        // whichever app handles text/vcard.
        contactBackupCard.setOnClickListener {
            restoreContact()
        }
        callBackBackupCard.setOnClickListener {
            // Call logs need no default-app check, so the tap goes straight to the worker thread.
            startThread(RESTORE_CALLLOGS_PID)
        }
        apManager = APManager.getApManager(this@ReceiveDataProgress)
        hotspotSwitch = findViewById(R.id.hotspot_switch)


        wifiManager = applicationContext.getSystemService(WIFI_SERVICE) as WifiManager
        // Opens the system tethering screen by explicit component name so the user can turn the
        // hotspot on by hand.
        hotspotSwitch.setOnClickListener {
            val intent = Intent()
            intent.setClassName(
                "com.android.settings",
                "com.android.settings.TetherSettings"
            )
            startActivity(intent)
        }
        // Keep polling the transfer directory for received backups
        handler.postDelayed(object : Runnable {
            override fun run() {
                // The !! throws if no TRANSFER_DIRECTORY is stored; listFiles returns null when
                // the path is missing or not a directory, which the check below treats as no
                // files.
                val dir = mSettings.getString(Settings.Key.TRANSFER_DIRECTORY)!!
                val file = File(dir)
                val files = file.listFiles()
                if (files != null) {
                    for (f in files) {
                        // The name match ignores case, so a file named "ContactBackup.VCF" also
                        // reveals the card. The SMS and call-log cards are revealed the same way.
                        if (f.name.equals("contactbackup.vcf", ignoreCase = true)) {
                            contactsStatus = true
                            contactBackupCard.visibility = View.VISIBLE
                            deleteContactBtn.visibility = View.VISIBLE
                        }
                        if (f.name.equals("smsbackup.txt", ignoreCase = true)) {
                            smsStatus = true
                            smsBackupCard.visibility = View.VISIBLE
                            deleteSmeBtn.visibility = View.VISIBLE
                        }
                        if (f.name.equals("calllogsbackup.txt", ignoreCase = true)) {
                            calllogsStatus = true
                            callBackBackupCard.visibility = View.VISIBLE
                            deleteCallBtn.visibility = View.VISIBLE
                        }
                    }
                }
                // Reschedules itself every time, so polling lasts until onDestroy empties the
                // handler. delay is in milliseconds, so each rescan is about 2 ms after the last.
                handler.postDelayed(this, delay.toLong())
            }
        }, delay.toLong())
    }

    override fun onDestroy() {
        // Removing every pending callback stops the self-reposting poll; without it the Runnable
        // would keep running and keep this activity referenced after destruction.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Reached only when the network is available. Example: status "basic" shows adsLayout and
     * loads a banner, while "classic" and "premium" hide it.
     */
    fun checkPackage() {
        when (status) {
            "basic" -> {
                initializeAds()
            }
            "classic" -> {
                findViewById<View>(R.id.adsLayout).visibility = View.GONE
            }
            "premium" -> {
                findViewById<View>(R.id.adsLayout).visibility = View.GONE
            }
        }
    }

    fun initializeAds() {
        findViewById<View>(R.id.adsLayout).visibility = View.VISIBLE
        loadApplovinBannerAd()
    }

    fun restoreContact() {
        val dir = mSettings.getString(Settings.Key.TRANSFER_DIRECTORY)
        val filePath = "$dir/contactbackup.vcf"
        val file = File(filePath)
        if (file.exists()) {
            val uri: Uri
            val intent = Intent(Intent.ACTION_VIEW)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(
                    this@ReceiveDataProgress,
                    applicationContext.packageName + ".provider",
                    file
                )
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            } else {
                uri = Uri.fromFile(file)
            }
            intent.setDataAndType(uri, "text/vcard")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
    }

    /**
     * Reads the whole file, putting a newline before each line: lines "[{a}," and "{b}]" become
     * "\n[{a},\n{b}]", which JSONArray accepts because whitespace between tokens is ignored. A
     * missing or unreadable file leaves jsonStr empty, JSONArray then throws, and the exception
     * reaches startThread.
     */
    @Throws(JSONException::class)
    fun restoreSms() {
        val dir = mSettings.getString(Settings.Key.TRANSFER_DIRECTORY)
        val filePath = "$dir/smsbackup.txt"
        val file = File(filePath)
        var jsonStr =""
        if (file.exists()) {
            try {
                val fin = FileInputStream(file)
                val reader = BufferedReader(InputStreamReader(fin))
                val sBuffer = StringBuilder()
                var line: String?
                // use closes the file also when a read fails part way.
                fin.use {
                    while (reader.readLine().also { line = it } != null) {
                        sBuffer.append("\n").append(line)
                    }
                }
                jsonStr = sBuffer.toString()
            } catch (ex: FileNotFoundException) {
                Log.e("login activity", "File not found: $ex")
            } catch (ex: IOException) {
                Log.e("login activity", "Can not read file: $ex")
            }
        }
        val gson = Gson()
        val sms = Sms()
        // Rows inserted before a JSONException stay inserted, and nothing checks for existing
        // messages, so restoring the same file twice inserts every message twice.
        val rootArray = JSONArray(jsonStr)
        val listCount = rootArray.length()
        for (i in 0 until listCount) {
            val elementJson = rootArray[i].toString()
            // Each array element is parsed on its own into Sms and copied column by column into
            // the inbox provider; runs on the worker thread started by startThread.
            val smsLog = gson.fromJson(elementJson, Sms::class.java)
            val smsValue = ContentValues()
            smsValue.put(Telephony.Sms.Inbox.DATE, smsLog.smsDate)
            smsValue.put(Telephony.Sms.Inbox.ADDRESS, smsLog.phoneNumber)
            smsValue.put(Telephony.Sms.Inbox.BODY, smsLog.smsBody)
            smsValue.put(Telephony.Sms.Inbox.TYPE, smsLog.smsType)
            smsValue.put(Telephony.Sms.Inbox.STATUS, smsLog.status)
            smsValue.put(Telephony.Sms.Inbox.READ, smsLog.read)
            smsValue.put(Telephony.Sms.Inbox.SEEN, smsLog.seen)
            contentResolver.insert(Telephony.Sms.CONTENT_URI, smsValue)
        }
    }

    /**
     * Reads calllogsbackup.txt exactly as restoreSms reads its file, one newline before each line,
     * then inserts each element as a call-log row.
     */
    fun restoreCallLogs() {
        val dir = mSettings.getString(Settings.Key.TRANSFER_DIRECTORY)
        val filePath = "$dir/calllogsbackup.txt"
        val file = File(filePath)
        var jsonStr = ""
        if (file.exists()) {
            try {
                val fin = FileInputStream(file)
                val reader = BufferedReader(InputStreamReader(fin))
                val sBuffer = StringBuilder()
                var line: String?
                fin.use {
                    while (reader.readLine().also { line = it } != null) {
                        sBuffer.append("\n").append(line)
                    }
                }
                jsonStr = sBuffer.toString()
            } catch (ex: FileNotFoundException) {
                Log.e("login activity", "File not found: $ex")
            } catch (ex: IOException) {
                Log.e("login activity", "Can not read file: $ex")
            }
        }
        // Unlike restoreSms, this method handles its own JSONException. A missing, empty or
        // malformed file throws nothing to the caller: the user is told that the restore failed.
        val gson = Gson()
        val callLogs = CallLog()
        try {
            val rootArray = JSONArray(jsonStr)
            val listCount = rootArray.length()
            for (i in 0 until listCount) {
                val elementJson = rootArray[i].toString()
                // Only number, type, date and duration are copied into CallLog.Calls; writing
                // there needs the WRITE_CALL_LOG permission.
                val callLog = gson.fromJson(elementJson, CallLog::class.java)
                val callLogValue = ContentValues()
                callLogValue.put(android.provider.CallLog.Calls.NUMBER, callLog.phoneNumber)
                callLogValue.put(android.provider.CallLog.Calls.TYPE, callLog.callType)
                callLogValue.put(android.provider.CallLog.Calls.DATE, callLog.callDate)
                callLogValue.put(
                    android.provider.CallLog.Calls.DURATION, callLog.callDuration
                )
                contentResolver.insert(android.provider.CallLog.Calls.CONTENT_URI, callLogValue)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            // This runs on the worker thread, so the toast is posted to the main thread.
            runOnUiThread { Toast.makeText(applicationContext, "Unable to restore call logs", Toast.LENGTH_SHORT).show() }
        }
    }

    /**
     * Success is judged by checking existence again rather than by the Boolean from delete. A
     * non-empty directory of that name also stays and reports "Unable to delete file"; a missing
     * path reports "File not Found".
     */
    fun deleteFile(file: File) {
        if (file.exists()) {
            file.delete()
            if (file.exists()) {
                Toast.makeText(applicationContext, "Unable to delete file", Toast.LENGTH_SHORT)
                    .show()
            } else {
                Toast.makeText(applicationContext, "File Deleted", Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(applicationContext, "File not Found", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Property initializers run when the activity is constructed, before onCreate, so handler and
     * delay are ready when onCreate posts the poll even though they are declared below it. The
     * no-argument Handler binds to the constructing thread's looper, the main thread, which is why
     * the poll may touch views.
     */
    val handler = Handler()
    val delay = 2

    /**
     * Shows the spinner on the main thread, then runs the chosen restore on a new Thread so
     * provider inserts do not block the UI. Each branch posts "<pid>:success" to hand once the
     * restore returns, e.g. RESTORE_SMS_PID posts "10001:success"; the SMS branch also posts it
     * after a caught JSONException, so the spinner hides either way. A pid matching no constant
     * posts nothing, and the spinner stays visible.
     */
    fun startThread(pid: Int) {
        progressBar.visibility = View.VISIBLE
        progressBarBackground.visibility = View.VISIBLE
        val t = object : Thread() {
            override fun run() {
                if (pid == RESTORE_CALLLOGS_PID) {
                    restoreCallLogs()
                    val message = Message()
                    message.obj = "$pid:success"
                    hand.sendMessage(message)
                }
                if (pid == RESTORE_CONTACT_PID) {
                    restoreContact()
                    val message = Message()
                    message.obj = "$pid:success"
                    hand.sendMessage(message)
                }
                if (pid == RESTORE_SMS_PID) {
                    try {
                        restoreSms()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        runOnUiThread { Toast.makeText(applicationContext, "Unable to restore messages", Toast.LENGTH_SHORT).show() }
                    }
                    val message = Message()
                    message.obj = "$pid:success"
                    hand.sendMessage(message)
                }
            }
        }
        t.start()
    }

    /**
     * Built on the main thread, so handleMessage runs there and may change views. All three
     * matches hide the spinner; any other text leaves it showing. The cast to String holds for
     * every message startThread sends.
     */
    val hand: Handler = @SuppressLint("HandlerLeak") object : Handler() {
        override fun handleMessage(msg: Message) {
            val data = msg.obj as String
            if (data.equals("$RESTORE_CALLLOGS_PID:success", ignoreCase = true)) {
                progressBar.visibility = View.GONE
                progressBarBackground.visibility = View.GONE
            } else if (data.equals("$RESTORE_CONTACT_PID:success", ignoreCase = true)) {
                progressBar.visibility = View.GONE
                progressBarBackground.visibility = View.GONE
            } else if (data.equals("$RESTORE_SMS_PID:success", ignoreCase = true)) {
                progressBar.visibility = View.GONE
                progressBarBackground.visibility = View.GONE
            }
        }
    }

    /**
     * Compares package names exactly, unlike the ignore-case check at the card. The dialog cannot
     * be dismissed by back or outside taps, only by "No" or "Yes", and "Yes" goes to
     * makeMyAppDefaultRequest.
     */
    fun openSMSappChooser() {
        if (Telephony.Sms.getDefaultSmsPackage(this@ReceiveDataProgress) != packageName) {
            val builder = AlertDialog.Builder(this@ReceiveDataProgress)
            builder.setMessage("This app is not set as your default messaging app. Do you want to set it as default?")
                .setCancelable(false)
                .setTitle("Alert!")
                .setNegativeButton("No") { dialog, id -> dialog.dismiss() }
                .setPositiveButton("Yes") { dialog, id ->
                    makeMyAppDefaultRequest(packageName)
                }
            builder.show()
        }
    }

    /**
     * From Android Q the SMS role is requested through RoleManager; if the role is unavailable or
     * already held, only a warning is logged. Below Q the system change-default intent carries the
     * package in its "package" extra. Both paths use request code 101, so any result arrives in
     * onActivityResult with 101.
     */
    fun makeMyAppDefaultRequest(packageName: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val roleManager = getSystemService(
                RoleManager::class.java
            )
            if (roleManager.isRoleAvailable(RoleManager.ROLE_SMS)) {
                if (roleManager.isRoleHeld(RoleManager.ROLE_SMS)) {
                    Log.w("On Hold", "I Dont know")
                } else {
                    val roleRequestIntent = roleManager.createRequestRoleIntent(RoleManager.ROLE_SMS)
                    startActivityForResult(roleRequestIntent, 101)
                }
            } else {
                Log.w("Error", "I Dont know")
            }
        } else {
            val defaultSMSpkg = Telephony.Sms.getDefaultSmsPackage(this@ReceiveDataProgress)
            if (defaultSMSpkg != packageName) {
                val intent = Intent("android.provider.Telephony.ACTION_CHANGE_DEFAULT")
                intent.putExtra("package", packageName)
                startActivityForResult(intent, 101)
            }
        }
    }

    private fun displayQRCode(ssid: String, password: String) {
        Log.e("SSID", ssid)
        // Builds the common WIFI: join payload for a WPA, non-hidden network, so a phone camera
        // scanning the code can join with this SSID and password.
        val data = "WIFI:S:" + ssid + ";T:WPA;P:" + password + ";H:false;;"
        val builder = AlertDialog.Builder(this)
        builder.setCancelable(false)
        val view = layoutInflater.inflate(R.layout.hostpot_diloag_layout, null)
        builder.setView(view)
        val iv = view.findViewById<ImageView>(R.id.qr)
        val tv_ssid = view.findViewById<TextView>(R.id.ssid)
        val tv_password = view.findViewById<TextView>(R.id.password)
        val manager = getSystemService(WINDOW_SERVICE) as WindowManager
        val display = manager.defaultDisplay
        val point = Point()
        display.getSize(point)
        val width = point.x
        val height = point.y
        // The QR side is three quarters of the shorter screen side: a 1080 by 2340 display gives
        // 1080 * 3 / 4 = 810 pixels.
        var dimen = if (width < height) width else height
        dimen = dimen * 3 / 4
        val qrgEncoder = QRGEncoder(data, null, QRGContents.Type.TEXT, dimen)
        try {
            val bitmap = qrgEncoder.encodeAsBitmap()
            iv.setImageBitmap(bitmap)
        } catch (e: WriterException) {
            Log.e("Tag", e.toString())
        }
        tv_ssid.text = "SSID : $ssid"
        tv_password.text = "PASSWORD : $password"
        builder.setPositiveButton("Back") { dialog, which -> dialog.cancel() }

        val dialog = builder.create()
        dialog.show()
    }

    /**
     * The PIDs select the task in startThread and form the text hand matches, e.g. "10002:success"
     * for call logs, so each must stay distinct from the others.
     */
    companion object {
        const val RESTORE_CONTACT_PID = 10000
        const val RESTORE_SMS_PID = 10001
        const val RESTORE_CALLLOGS_PID = 10002
        const val PROCESS_INTENT_FILTER = "com.example.copymydatatcp.ui.proccess_intent_filter"
    }
}
