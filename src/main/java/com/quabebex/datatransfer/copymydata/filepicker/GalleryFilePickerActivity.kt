/*
 * Runs a four-page file picker for images, documents, videos and audio, then leads the user on to
 * the upload screen. An interstitial ad gates tab switches and the send action. Tab taps and the
 * send button write a target into goto_ and call showIntersititalAdAdmob. The target then runs at
 * once if no ad is loaded, or from the ad's dismiss or show-failure callback. The activity passes
 * itself as ListSizeInterface to the pager adapter, and mPathsList holds the selection that the
 * count label and send checks read.
 */
package com.quabebex.datatransfer.copymydata.filepicker

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import android.widget.Toast.LENGTH_LONG
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager.widget.ViewPager
import com.amplifyframework.core.Amplify
import com.amplifyframework.storage.StorageAccessLevel
import com.amplifyframework.storage.StorageException
import com.amplifyframework.storage.options.StorageListOptions
import com.amplifyframework.storage.result.StorageListResult
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.quabebex.datatransfer.copymydata.R
import com.quabebex.datatransfer.copymydata.activities.SelectedFilesForUploadActivity
import com.quabebex.datatransfer.copymydata.models.ModelMessages
import com.quabebex.datatransfer.copymydata.tcp.ui.WifiTransferActivity
import com.quabebex.datatransfer.copymydata.utils.AppUtils
import com.quabebex.datatransfer.copymydata.utils.BaseActivity
import com.quabebex.datatransfer.copymydata.utils.Constant
import com.quabebex.datatransfer.copymydata.utils.Utility
import java.util.Locale

/**
 * Acts as its own ListSizeInterface. The interface getters return this activity's list fields, and
 * listSize ignores its argument.
 */
class GalleryFilePickerActivity : BaseActivity(), ListSizeInterface {

    /**
     * These lists are exposed through the ListSizeInterface getters below, and this class itself
     * only returns them.
     */
    private val fileNames = ArrayList<String>()
    private val filesLength = ArrayList<Long>()
    private val selectedfileName = ArrayList<String>()
    private val sendingItemsList = ArrayList<SendingFilesModel>()
    /**
     * Returned by getmArrayUri as the same list object, not a copy.
     */
    var mArrayUri = ArrayList<Uri>()


    /**
     * Holds item sizes in bytes from the storage listing in getListForSize, and is summed only for
     * log output.
     */
    var totalSize = ArrayList<Long>()


    private lateinit var fm_send:AppCompatTextView
    /**
     * Names the action to run after the interstitial. "fm_send21" starts the upload checks, the
     * four tab ids move the pager to pages 0 to 3, and any other value runs nothing. onCreate
     * first fills it from the "Type" extra, which becomes the text "null" when that extra is
     * absent.
     */
    @get:JvmName("getGoto")
    @set:JvmName("setGoto")
    var goto_: String = ""

    /**
     * Set from the "isBackup" extra in onCreate, and false when the extra is absent.
     */
    var isBackup: Boolean ?=null

    var onSelect: ListSizeInterface?=null
    /**
     * A progress dialog built once in onCreate and shown by confirmUploadDialog during its delay.
     */
    var dialogP: Dialog? = null

    private lateinit var pager:ViewPager

    lateinit var numOfFilesSelected:TextView
    var status = ""
    var file_type = ""

    companion object{
        /**
         * The number of pager pages. The tab handlers map pages 0 to 3 to images, docs, videos and
         * music.
         */
        val PAGE_COUNT:Int = 4
    }


    var position = 0
        private set
    lateinit var uri: Uri

    /**
     * The current selection. Its size drives the count label, and any size below 1 stops the
     * upload path with a toast.
     */
    public var mPathsList = ArrayList<SelectedFilesModel>()

    var contact = ArrayList<ModelMessages>()

    var interstitialAd1: InterstitialAd? = null


    /**
     * Loads one interstitial asynchronously into interstitialAd1. The content callback set on it
     * runs the pending goto_ action after the ad closes or fails to show, then loads the next ad.
     */
    fun createInterstitialAd(){
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(applicationContext, getString(R.string.interstitial_ad_id), adRequest , object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                // interstitialAd1 stays null until an ad is loaded.
                interstitialAd1 = interstitialAd
                // The callback is attached before the ad can be shown, so showIntersititalAdAdmob
                // can call show directly.
                interstitialAd1!!.fullScreenContentCallback =
                    object : FullScreenContentCallback() {
                        // Clearing the reference and reloading keeps each loaded ad to a single
                        // showing. The goto_ dispatch then takes the user to the tab or upload
                        // they tapped.
                        override fun onAdDismissedFullScreenContent() {
                            interstitialAd1 = null
                            createInterstitialAd()
                            if (goto_.equals("fm_send21")){
                                if (mPathsList!!.size < 1) {
                                    Toast.makeText(
                                        this@GalleryFilePickerActivity,
                                        "Please select files to upload.",
                                        LENGTH_LONG
                                    ).show()
                                }
                                else {
                                    if (isNetworkAvailable(applicationContext)){
                                        confirmUploadDialog()
                                    }
                                    else{
                                        Toast.makeText(this@GalleryFilePickerActivity, "No Internet Connectivity.", LENGTH_LONG).show()
                                    }
                                }
                            }
                            else if (goto_.equals("ic_svg_tab_images")){
                                pager.setCurrentItem(0)
                            }
                            else if (goto_.equals("ic_svg_tab_docs")){
                                pager.setCurrentItem(1)
                            }
                            else if (goto_.equals("ic_svg_tab_videos")){
                                pager.setCurrentItem(2)
                            }
                            else if (goto_.equals("ic_svg_tab_music")){
                                pager.setCurrentItem(3)
                            }




                        }

                        // Repeats the dismissal steps, so a failed showing still carries out the
                        // pending action and a new ad starts loading.
                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            interstitialAd1 = null
                            createInterstitialAd()
                            if (goto_.equals("fm_send21")){
                                if (mPathsList!!.size < 1) {
                                    Toast.makeText(
                                        this@GalleryFilePickerActivity,
                                        "Please select files to upload.",
                                        LENGTH_LONG
                                    ).show()
                                }
                                else {
                                    if (isNetworkAvailable(applicationContext)){
                                        confirmUploadDialog()
                                    }
                                    else{
                                        Toast.makeText(this@GalleryFilePickerActivity, "No Internet Connectivity.", LENGTH_LONG).show()
                                    }
                                }
                            }
                            else if (goto_.equals("ic_svg_tab_images")){
                                pager.setCurrentItem(0)
                            }
                            else if (goto_.equals("ic_svg_tab_docs")){
                                pager.setCurrentItem(1)
                            }
                            else if (goto_.equals("ic_svg_tab_videos")){
                                pager.setCurrentItem(2)
                            }
                            else if (goto_.equals("ic_svg_tab_music")){
                                pager.setCurrentItem(3)
                            }
                        }

                        override fun onAdShowedFullScreenContent() {
                            Log.d("TAG", "The ad was shown.")
                        }
                    }
            }

            // Leaves interstitialAd1 null, so showIntersititalAdAdmob runs the pending action at
            // once. No reload starts from here.
            override fun onAdFailedToLoad(adError: LoadAdError) {
                interstitialAd1 = null
            }
        })
    }

    /**
     * Either shows the loaded ad, which defers the goto_ action to its callbacks, or runs that
     * action immediately.
     */
    fun showIntersititalAdAdmob(){

        if (interstitialAd1 != null){
            interstitialAd1!!.show(this)
        }
        else{
            // Without a loaded ad the same dispatch runs right away. For example, goto_
            // "ic_svg_tab_videos" moves the pager straight to page 2.
            if (goto_.equals("fm_send21")){
                if (mPathsList!!.size < 1) {
                    Toast.makeText(
                        this,
                        "Please select files to upload.",
                        LENGTH_LONG
                    ).show()
                }
                else {
                    if (isNetworkAvailable(applicationContext)){
                        confirmUploadDialog()
                    }
                    else{
                        Toast.makeText(this, "No Internet Connectivity.", LENGTH_LONG).show()
                    }
                }
            }
            else if (goto_.equals("ic_svg_tab_images")){
                pager.setCurrentItem(0)
            }
            else if (goto_.equals("ic_svg_tab_docs")){
                pager.setCurrentItem(1)
            }
            else if (goto_.equals("ic_svg_tab_videos")){
                pager.setCurrentItem(2)
            }
            else if (goto_.equals("ic_svg_tab_music")){
                pager.setCurrentItem(3)
            }
        }

    }

    /**
     * Builds the dialog and starts the ad load, reads the launch extras, sets the ads area by
     * package status and network, wires the pager and tabs, opens the page named by file_type,
     * starts the storage listing, then wires the send button.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_custom_file_picker)

        onSelect = this
        // The dialog cannot be cancelled by the user, so only the delayed task in
        // confirmUploadDialog dismisses it.
        dialogP = Dialog(this@GalleryFilePickerActivity)
        dialogP!!.setContentView(R.layout.app_progress_dialog)
        dialogP!!.setCancelable(false)
        dialogP!!.window!!.setBackgroundDrawable(this.resources.getDrawable(R.drawable.transparent))

        createInterstitialAd()


        pager = findViewById(R.id.pager); // ViewPager
        numOfFilesSelected = findViewById(R.id.tv_selectedfile); // TextView
        fm_send = findViewById(R.id.fm_send21); // AppCompatTextView

        // mPathsList is still empty here, so the label starts at 0 until UpdateView refreshes it.
        numOfFilesSelected.text = "${mPathsList.size} "+getString(R.string.files_selected)

        isBackup = intent.getBooleanExtra("isBackup", false)
        // Casting to String? and calling toString turns a missing extra into the text "null". That
        // matches no file_type branch below and leaves the pager on page 0.
        file_type = (intent.getStringExtra("file_type") as String?).toString()
        goto_ = (intent.getStringExtra("Type") as String?).toString()


        // The package status string. The checks below act only on "basic", "classic" and
        // "premium".
        status = Utility.getPackageStatus(this)

        // When offline, the ads area is hidden for all three known statuses; when online,
        // checkPackage decides.
        if (!isNetworkAvailable(applicationContext)) {
            if (status == "basic") {

                findViewById<View>(R.id.adsLayout).visibility = View.GONE
            } else if (status == "classic") {

                findViewById<View>(R.id.adsLayout).visibility = View.GONE


            } else if (status == "premium") {

                findViewById<View>(R.id.adsLayout).visibility = View.GONE
            }
        }else{
            checkPackage()
        }

        findViewById<AppCompatImageView>(R.id.iv_back_file_manager).setOnClickListener {
            onBackPressed()
        }



        // onSelect was set to this activity above, so the !! here cannot fail.
        val adapter = FragmentPagerAdapter(this,supportFragmentManager, onSelect!!, PAGE_COUNT)
        // A limit of PAGE_COUNT keeps all four pages alive instead of recreating them on swipes.
        pager.offscreenPageLimit = PAGE_COUNT
        pager.adapter = adapter
        pager.adapter!!.notifyDataSetChanged()
        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // Runs repeatedly while swiping, with position being the leftmost visible page. It
            // highlights that page's tab and shows or hides the ads area by the AppUtils flag for
            // that page. When the flag is neither "yes" nor "no", visibility stays unchanged.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                //set the tabs according to pager swiper
                when(position){
                    0->{findViewById<RelativeLayout>(R.id.ic_svg_tab_imagesLayout).setBackgroundResource(R.drawable.round_buttons_blue)
                        findViewById<RelativeLayout>(R.id.ic_svg_tab_docsLayout).setBackgroundResource(R.drawable.round_buttons)
                        findViewById<RelativeLayout>(R.id.ic_svg_tab_videosLayout).setBackgroundResource(R.drawable.round_buttons)
                        findViewById<RelativeLayout>(R.id.ic_svg_tab_musicLayout).setBackgroundResource(R.drawable.round_buttons)
                        if (AppUtils.isImageorNot().equals("no")){
                            findViewById<View>(R.id.adsLayout).visibility = View.GONE
                        }
                        else if (AppUtils.isImageorNot().equals("yes")){
                            findViewById<View>(R.id.adsLayout).visibility = View.VISIBLE
                        }

                    }
                    1->{findViewById<RelativeLayout>(R.id.ic_svg_tab_imagesLayout).setBackgroundResource(R.drawable.round_buttons)
                        findViewById<RelativeLayout>(R.id.ic_svg_tab_docsLayout).setBackgroundResource(R.drawable.round_buttons_blue)
                        findViewById<RelativeLayout>(R.id.ic_svg_tab_videosLayout).setBackgroundResource(R.drawable.round_buttons)
                        findViewById<RelativeLayout>(R.id.ic_svg_tab_musicLayout).setBackgroundResource(R.drawable.round_buttons)
                        if (AppUtils.isDocsorNot().equals("no")){
                            findViewById<View>(R.id.adsLayout).visibility = View.GONE
                        }
                        else if (AppUtils.isDocsorNot().equals("yes")){
                            findViewById<View>(R.id.adsLayout).visibility = View.VISIBLE
                        }
                    }
                    2->{findViewById<RelativeLayout>(R.id.ic_svg_tab_imagesLayout).setBackgroundResource(R.drawable.round_buttons)
                        findViewById<RelativeLayout>(R.id.ic_svg_tab_docsLayout).setBackgroundResource(R.drawable.round_buttons)
                        findViewById<RelativeLayout>(R.id.ic_svg_tab_videosLayout).setBackgroundResource(R.drawable.round_buttons_blue)
                        findViewById<RelativeLayout>(R.id.ic_svg_tab_musicLayout).setBackgroundResource(R.drawable.round_buttons)
                        if (AppUtils.isVideosorNot().equals("no")){
                            findViewById<View>(R.id.adsLayout).visibility = View.GONE
                        }
                        else if (AppUtils.isVideosorNot().equals("yes")){
                            findViewById<View>(R.id.adsLayout).visibility = View.VISIBLE
                        }
                    }
                    3->{findViewById<RelativeLayout>(R.id.ic_svg_tab_imagesLayout).setBackgroundResource(R.drawable.round_buttons)
                        findViewById<RelativeLayout>(R.id.ic_svg_tab_docsLayout).setBackgroundResource(R.drawable.round_buttons)
                        findViewById<RelativeLayout>(R.id.ic_svg_tab_videosLayout).setBackgroundResource(R.drawable.round_buttons)
                        findViewById<RelativeLayout>(R.id.ic_svg_tab_musicLayout).setBackgroundResource(R.drawable.round_buttons_blue)
                        if (AppUtils.isAuidioorNot().equals("no")){
                            findViewById<View>(R.id.adsLayout).visibility = View.GONE
                        }
                        else if (AppUtils.isAuidioorNot().equals("yes")){
                            findViewById<View>(R.id.adsLayout).visibility = View.VISIBLE
                        }
                    }
                }

            }
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageSelected(position: Int) {

            }
        })


        // Each tab tap only records the target and goes through the ad helper. The pager moves
        // when that helper, or the ad callback, runs the goto_ dispatch.
        findViewById<AppCompatImageView>(R.id.ic_svg_tab_images).setOnClickListener {
            goto_ = "ic_svg_tab_images"
            showIntersititalAdAdmob()
        }
        findViewById<AppCompatImageView>(R.id.ic_svg_tab_docs).setOnClickListener {
            goto_ = "ic_svg_tab_docs"
            showIntersititalAdAdmob()
        }
        findViewById<AppCompatImageView>(R.id.ic_svg_tab_videos).setOnClickListener {
            goto_ = "ic_svg_tab_videos"
            showIntersititalAdAdmob()
        }
        findViewById<AppCompatImageView>(R.id.ic_svg_tab_music).setOnClickListener {
            goto_ = "ic_svg_tab_music"
            showIntersititalAdAdmob()
        }

        // Opens on the page named by the file_type extra: Images is page 0, Docs 1, Videos 2 and
        // Audios 3.
        if(file_type == "Images"){
            pager.setCurrentItem(0)
            //set the tabs according to pager
            findViewById<RelativeLayout>(R.id.ic_svg_tab_imagesLayout).setBackgroundResource(R.drawable.round_buttons_blue)
            findViewById<RelativeLayout>(R.id.ic_svg_tab_docsLayout).setBackgroundResource(R.drawable.round_buttons)
            findViewById<RelativeLayout>(R.id.ic_svg_tab_videosLayout).setBackgroundResource(R.drawable.round_buttons)
            findViewById<RelativeLayout>(R.id.ic_svg_tab_musicLayout).setBackgroundResource(R.drawable.round_buttons)

        }else if (file_type =="Videos"){
            pager.setCurrentItem(2)
            //set the tabs according to pager
            findViewById<RelativeLayout>(R.id.ic_svg_tab_imagesLayout).setBackgroundResource(R.drawable.round_buttons)
            findViewById<RelativeLayout>(R.id.ic_svg_tab_docsLayout).setBackgroundResource(R.drawable.round_buttons_blue)
            findViewById<RelativeLayout>(R.id.ic_svg_tab_videosLayout).setBackgroundResource(R.drawable.round_buttons)
            findViewById<RelativeLayout>(R.id.ic_svg_tab_musicLayout).setBackgroundResource(R.drawable.round_buttons)
        }else if (file_type =="Audios"){
            pager.setCurrentItem(3)
            //set the tabs according to pager
            findViewById<RelativeLayout>(R.id.ic_svg_tab_imagesLayout).setBackgroundResource(R.drawable.round_buttons)
            findViewById<RelativeLayout>(R.id.ic_svg_tab_docsLayout).setBackgroundResource(R.drawable.round_buttons)
            findViewById<RelativeLayout>(R.id.ic_svg_tab_videosLayout).setBackgroundResource(R.drawable.round_buttons_blue)
            findViewById<RelativeLayout>(R.id.ic_svg_tab_musicLayout).setBackgroundResource(R.drawable.round_buttons)
        }else if (file_type == "Docs"){
            pager.setCurrentItem(1)
            //set the tabs according to pager
            findViewById<RelativeLayout>(R.id.ic_svg_tab_imagesLayout).setBackgroundResource(R.drawable.round_buttons)
            findViewById<RelativeLayout>(R.id.ic_svg_tab_docsLayout).setBackgroundResource(R.drawable.round_buttons)
            findViewById<RelativeLayout>(R.id.ic_svg_tab_videosLayout).setBackgroundResource(R.drawable.round_buttons)
            findViewById<RelativeLayout>(R.id.ic_svg_tab_musicLayout).setBackgroundResource(R.drawable.round_buttons_blue)
        }

        // Runs after the UI is set up, and its results arrive asynchronously through the Amplify
        // callbacks.
        getListForSize()



        // Only the "basic" package goes through the ad. With no selection it shows a toast and
        // skips the ad; otherwise the ad path rechecks the selection and the network. Other
        // statuses skip the ad and check only the network, not the selection size.
        findViewById<AppCompatTextView>(R.id.fm_send21).setOnClickListener {
            goto_ = "fm_send21"

            if (Utility.getPackageStatus(applicationContext) == "basic") {
                if (mPathsList!!.size < 1) {
                    Toast.makeText(
                        this,
                        "Please select files to upload.",
                        LENGTH_LONG
                    ).show()
                } else {
                    showIntersititalAdAdmob()
                }
            }
            else {
                if (isNetworkAvailable(applicationContext)){
                    confirmUploadDialog()
                }
                else{
                    Toast.makeText(this, "No Internet Connectivity.", LENGTH_LONG).show()
                }
            }

        }

    }

    /**
     * Only "basic" shows the ads area and loads a banner through initializeAds. "classic" and
     * "premium" hide it, and any other status leaves visibility as the layout set it.
     */
    fun checkPackage() {
        if (status == "basic") {

            findViewById<View>(R.id.adsLayout).visibility = View.VISIBLE

            initializeAds()
        } else if (status == "classic") {

            findViewById<View>(R.id.adsLayout).visibility = View.GONE


        } else if (status == "premium") {

            findViewById<View>(R.id.adsLayout).visibility = View.GONE
        }
    }

    /**
     * Makes the ads area visible and requests the banner. checkPackage calls it only for the
     * "basic" status.
     */
    fun initializeAds() {


        findViewById<View>(R.id.adsLayout).visibility = View.VISIBLE

        loadApplovinBannerAd()


    }


    /**
     * The progress dialog is shown for 2500 ms before the upload screen opens. The "Type" extra is
     * "cloud" only when this screen was opened with "Type" "cloud", and "wifi" otherwise: goto_
     * holds the last tap by then.
     */
    fun confirmUploadDialog(){
        dialogP!!.show()
        Handler().postDelayed({
            // The isShowing guard skips dismissal when the dialog is no longer on screen.
            if (dialogP!!.isShowing()) dialogP?.dismiss()
            // This reads the activity's own launch intent, because the local val intent below
            // shadows it only inside each branch.
            if (intent.getStringExtra("Type") == "cloud"){
                val intent=Intent(this, SelectedFilesForUploadActivity::class.java)
                intent.putExtra("data_type","other")
                intent.putExtra("Type","cloud")
                startActivity(intent)
            }
            else{
                val intent=Intent(this, SelectedFilesForUploadActivity::class.java)
                intent.putExtra("data_type","other")
                intent.putExtra("Type","wifi")
                startActivity(intent)
            }
        }, 2500)

    }

    /**
     * Searches linearly by path and returns the stored entry rather than the argument, so callers
     * act on the object held in mPathsList. It returns null when that path is not selected.
     */
    public fun getRefference(selectedFilesModel: SelectedFilesModel): SelectedFilesModel? {
        for (entry in mPathsList) {
            if (entry.path == selectedFilesModel.path) return entry
        }
        return null
    }

    /**
     * Refreshes the selection count from mPathsList and the header total from
     * AppUtils.getTransferedListToCloudNew(). The send button ends up visible for any list size.
     */
    fun UpdateView() {
        numOfFilesSelected.text = "${mPathsList.size} "+getString(R.string.files_selected)
        findViewById<TextView>(R.id.tv_header_count).text="Total ${AppUtils.getTransferedListToCloudNew().size} "+getString(R.string.total_selected)
        if (mPathsList!!.size <1){
            fm_send.visibility = View.VISIBLE
        }
        else {
            fm_send.visibility = View.VISIBLE
        }




    }

    /**
     * Opens WifiTransferActivity without calling super, so this activity is not finished here. The
     * back arrow in the layout takes the same path.
     */
    override fun onBackPressed() {
        startActivity(Intent(this@GalleryFilePickerActivity,WifiTransferActivity::class.java))
    }

    /**
     * These getters return the activity's own mutable lists, so any change made through
     * ListSizeInterface lands in these fields.
     */
    override fun getFilesLength(): ArrayList<Long> {
        return filesLength
    }

    override fun getFilesNames(): ArrayList<String> {
        return fileNames
    }
    override fun getSelectedfileName(): ArrayList<String> {
        return selectedfileName
    }
    override fun get_SendingItemsList(): ArrayList<SendingFilesModel> {
        return sendingItemsList
    }

    override fun listSize(size: Int) {

    }

    override fun getmArrayUri(): ArrayList<Uri> {
        return mArrayUri
    }

    /**
     * Runs only when online. It lists every key at the private access level under an empty path
     * prefix and adds each item size to totalSize; a failure is only logged.
     */
    private fun getListForSize() {
        if (Constant.isNetworkAvailable(applicationContext)) {
            val options = StorageListOptions.builder().accessLevel(StorageAccessLevel.PRIVATE).build()
            Amplify.Storage.list("",
                options,
                { result: StorageListResult ->
                    if (!isFinishing) {
                        // Each item posts its own UI-thread task, and the summary task is posted
                        // after the loop. Because the main looper runs posts in order, the sum is
                        // printed after all additions.
                        for (item in result.items) {
                            Log.i("MyAmplifyApp", "Item: " + item.key)
                            runOnUiThread {
                                // Items with an empty key are left out of the total.
                                if (item.key != "") {
                                    totalSize.add(item.size)
                                }
                            }

                        }
                        // Prints the byte sum and its formatted size. For example, three items of
                        // 1,048,576 bytes give 3145728 and "3.00 MB".
                        runOnUiThread{
                            System.out.println("size::>" + totalSize.sum())
                            System.out.println("totalsizeinmb::>>" + getBytesString(totalSize.sum()))

                        }
                    }
                },
                { error: StorageException? ->
                    Log.e(
                        "MyAmplifyApp",
                        "List failure",
                        error
                    )
                }
            )
        }
    }

    /**
     * Divides by 1024 once per unit and stops at the first result under 512, starting from KB. For
     * example, 500 bytes gives "0.49 KB". 614,400 bytes gives 600 KB, which is not under 512, so
     * it divides again to "0.59 MB".
     */
    public fun getBytesString(bytes: Long): String {
        val unit = arrayOf("KB", "MB", "GB", "TB")
        var value = bytes.toDouble()
        for (i in 0..3) {
            value /= 1024.0
            if (value < 512) return String.format(Locale.US, "%.2f", value) + " " + unit[i]
        }
        // Reached only when the value is still 512 or more after the TB division, that is at least
        // 512 × 1024⁴ bytes.
        return ""
    }

}
