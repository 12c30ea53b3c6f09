/*
 * Shows a selectable list of contacts in a RecyclerView and keeps several shared selection
 * collections in step with each checkbox. onBindViewHolder fills a row with name and number plus
 * either a Glide-loaded photo (cloud mode only) or a generated letter avatar, restores the check
 * state from the model and from comm.selectedName(), and makes row taps flip the checkbox. Each
 * checkbox change goes to updateSelection, which adds or removes copies of the contact in
 * AppUtils.transferedListToCloudNewContacts, comm.uploadedList() and comm.selectedName(), adjusts
 * count and, in three of its four branches, reports through contactsFinalListInterface.onAdded.
 * toggleSelection does similar bookkeeping for every shown row at once and then rebinds the whole
 * list.
 */
package com.quabebex.datatransfer.copymydata.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.avatarfirst.avatargenlib.AvatarGenerator
import com.bumptech.glide.Glide
import com.mikhaellopez.circularimageview.CircularImageView
import com.quabebex.datatransfer.copymydata.R
import com.quabebex.datatransfer.copymydata.listener.ContactsFinalListInterface
import com.quabebex.datatransfer.copymydata.listener.ContactsSizeInterface
import com.quabebex.datatransfer.copymydata.models.ContactsModel
import com.quabebex.datatransfer.copymydata.utils.AppUtils

import java.util.Random

/**
 * comm supplies selectedName() and uploadedList(), which this adapter mutates directly, so those
 * collections are shared with whatever implements ContactsSizeInterface.
 */
class ContactsAdapter(
    contacts: List<ContactsModel>,
    var context: Context,
    call_type1: String,
    val comm: ContactsSizeInterface,
    val contactsFinalListInterface: ContactsFinalListInterface,
) :
    RecyclerView.Adapter<ContactsAdapter.ContactViewHolder>() {

    /**
     * Replaced wholesale by filterList; every position used in binding, in the listeners and in
     * updateSelection indexes this list, so after a filter positions refer to the filtered rows.
     */
    private var contactList: List<ContactsModel> = contacts

    /**
     * Running number of ticked contacts: +1 per tick, -1 per untick, and select-all resets it to 0
     * before counting up to the list size, e.g. select-all on 3 contacts gives 3, then unticking
     * one gives 2.
     */
    var count = 0

    private var c4 = false

    /**
     * Compared with "cloud_contacts" in onBindViewHolder and updateSelection to choose the cloud
     * path (photo loading, delete-list bookkeeping) or the plain path.
     */
    var call_type1 = call_type1


    var call_type = call_type1


    /**
     * attachToRoot is false because RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        val inflate =
        LayoutInflater.from(parent.context).inflate(R.layout.layout_contact_item, parent, false)

        return ContactViewHolder(inflate)

    }


    /**
     * Only swaps the shown list and rebinds; count, the shared lists and selectedName are left
     * untouched, so selections survive filtering.
     */
    fun filterList(filteredList: ArrayList<ContactsModel>) {
        contactList = filteredList
        notifyDataSetChanged()
    }



    /**
     * Fully opaque colour with each RGB channel drawn from 0..255; a new Random and a new colour
     * are made on every bind, so a row's avatar background changes whenever it is rebound.
     */
    fun getRandomColor(): Int {
        val rnd = Random()
        return Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256))
    }

    override fun onBindViewHolder(holder: ContactViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // Holders of these rows are kept out of the recycling pool, so the listeners set below
        // stay with the row they were bound for.
        holder.setIsRecyclable(false)
        holder.name.text = contactList[position].name


        // Starts from the model flag; select-all writes is_checked into every model before
        // rebinding, which is how its result reaches the screen.
        holder.check.isChecked = contactList[position].is_checked

        if (call_type1 == "cloud_contacts"){
            // Glide loads only a real path; any of the three excluded values falls back to the
            // generated avatar.
            if (contactList[position].image_path != "-" && contactList[position].image_path != "" && contactList[position].image_path != "image_path_url"){
                Glide
                    .with(context)
                    .load(contactList[position].image_path)
                    .into(holder.img)
            }else{
                val avatar = AvatarGenerator.AvatarBuilder(context)
                    .setTextSize(16)
                    .setLabel(contactList[position].name)
                    .setAvatarSize(100)
                    .toCircle()
                    .setBackgroundColor(getRandomColor())
                    .build()
                holder.img.setImageDrawable(avatar)
            }
        }else {
            val avatar = AvatarGenerator.AvatarBuilder(context)
                .setLabel(contactList[position].name)
                .setAvatarSize(100)
                .setTextSize(16)
                .toCircle()
                .setBackgroundColor(getRandomColor())
                .build()
            holder.img.setImageDrawable(avatar)
        }

        // A name found in selectedName() forces the box on even if is_checked is false, so single
        // ticks survive a rebind; the match is by name, so contacts sharing a name are ticked
        // together.
        if (comm.selectedName() != null) {
            for (name in comm.selectedName()) {
                if (name== contactList[position].name){
                    holder.check.isChecked = true
                }
            }
        }

        // Tapping anywhere on the row flips the checkbox, which fires the change listener below
        // and so runs updateSelection.
        holder.main.setOnClickListener {
            if(holder.check.isChecked){
                holder.check.isChecked = false
            }else{
                holder.check.isChecked = true
            }
        }


        holder.contact_number.text = contactList[position].phoneNumber
        holder.phone_dialer.setOnClickListener {

            val intent = Intent(Intent.ACTION_DIAL)
            // ACTION_DIAL only opens the dialer with the number filled in; it does not place the
            // call.
            intent.data = Uri.parse("tel:" + contactList[position].phoneNumber)
            context.startActivity(intent)
        }


        // Attached after the box state was restored above; both branches pass the new state on to
        // updateSelection.
        holder.check.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked){
                updateSelection(position,holder,isChecked)
            }else{
                updateSelection(position,holder,isChecked)
            }
        }

    }


    /**
     * Hands the current transfer list to contactsFinalListInterface.onAdded after each plain-mode
     * change and after select-all or uncheck-all.
     */
    fun onItemSizeCalculate(size: String) {

        contactsFinalListInterface.onAdded(
           AppUtils.transferedListToCloudNewContacts
        )

    }

    override fun getItemCount(): Int {
        return contactList.size
    }


    /**
     * Looks up each row view once when the row is inflated, so binding only sets values.
     */
    class ContactViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val main: ConstraintLayout = itemView.findViewById(R.id.main)
        val check: CheckBox = itemView.findViewById(R.id.checkbox_contacts)
        val img: CircularImageView = itemView.findViewById(R.id.imageView11)
        val contact_number: TextView = itemView.findViewById(R.id.contact_number)
        val name: TextView = itemView.findViewById(R.id.contact_name)
        val phone_dialer: ImageView = itemView.findViewById(R.id.phone_dialer)

    }

    // Keeps the selection, the count and the shared transfer lists in step with a contact's check state
    private fun updateSelection(
        position: Int,
        holder: ContactViewHolder,
        isChecked:Boolean,
    ) {
        // Cloud mode also keeps AppUtils.deleteListToCloudNewContacts: an unticked contact is
        // queued there and its entry is removed again when it is re-ticked.
        if (call_type1 == "cloud_contacts"){
        if (isChecked){

                // A copy of the row with its last two fields set empty; this is the form stored in
                // all the shared collections.
                val item = ContactsModel(
                    contactList[position].name,
                    contactList[position].phoneNumber,
                    contactList[position].id,
                    contactList[position].is_checked,
                    contactList[position].isUploaded,
                    "",
                    ""
                )

                // Any IndexOutOfBoundsException is swallowed, so steps after the throwing one are
                // skipped and the collections may be left partly updated.
                try {
                    AppUtils.transferedListToCloudNewContacts.add(item)

                    comm.uploadedList().add(item)


                    comm.selectedName().add(contactList[position].name)

                    count++

                    val deleteListEntry =
                        AppUtils.getReferenceForDeleteList(item)
                    AppUtils.deleteListToCloudNewContacts.remove(
                           deleteListEntry
                    )


                    // Unlike the plain path, this reports the delete list rather than the transfer
                    // list, and only on tick.
                    contactsFinalListInterface.onAdded(
                                        AppUtils.deleteListToCloudNewContacts
                                    )


                }catch (e:IndexOutOfBoundsException){
                    null
                }


        }else{

                // Built with is_checked false whatever the model holds, so the delete list records
                // the contact as unticked.
                val itemdelete = ContactsModel(
                    contactList[position].name,
                    contactList[position].phoneNumber,
                    contactList[position].id,
                    false,
                    contactList[position].isUploaded,
                    "",
                    ""
                )

            // Removal uses a freshly built copy, so it only drops an element the collection
            // considers equal to that copy.
            comm.uploadedList().remove(itemdelete)
            comm.selectedName().remove(contactList[position].name)

            count--

            AppUtils.deleteListToCloudNewContacts.add(itemdelete)

                // The transfer-list entry is looked up through AppUtils rather than removing the
                // new copy directly.
                val modelForDuplicate =
                    AppUtils.getReferenceForPreparedList(itemdelete)
            AppUtils.transferedListToCloudNewContacts.remove(
                   modelForDuplicate
                )


        }
        }else{
        if (isChecked){

                val item = ContactsModel(
                    contactList[position].name,
                    contactList[position].phoneNumber,
                    contactList[position].id,
                    contactList[position].is_checked,
                    contactList[position].isUploaded,
                    "",
                    ""
                )

                // Plain tick: the copy goes into both the transfer list and uploadedList, and the
                // name into selectedName.
                AppUtils.transferedListToCloudNewContacts.add(item)

                comm.uploadedList().add(item)

            comm.selectedName().add(contactList[position].name)

            count++
            onItemSizeCalculate(
                count.toString()
            )


            }else{

                    val item = ContactsModel(
                        contactList[position].name,
                        contactList[position].phoneNumber,
                        contactList[position].id,
                        contactList[position].is_checked,
                        contactList[position].isUploaded,
                        "",
                        ""
                    )
            // The try covers every step of the untick; a swallowed IndexOutOfBoundsException
            // leaves the remaining steps undone.
            try {
                    val preparedListEntry =
                        AppUtils.getReferenceForPreparedList(item)
                    AppUtils.transferedListToCloudNewContacts.remove(
                            preparedListEntry
                    )


                    Log.d("ncjch", item.toString())


                val item1 = ContactsModel(
                    contactList[position].name,
                    contactList[position].phoneNumber,
                    contactList[position].id,
                    contactList[position].is_checked,
                    contactList[position].isUploaded,
                    "",
                    ""
                )

                comm.uploadedList().remove(item1)
                comm.selectedName().remove(contactList[position].name)


                count--
                onItemSizeCalculate(
                    count.toString()
                )


            }catch (e:IndexOutOfBoundsException){
                null
            }


        }
        }

    }



    /**
     * Select-all or uncheck-all over the shown list: writes is_checked into every model, adds or
     * removes transfer-list entries, reports, then rebinds so each row shows its new flag.
     */
    fun toggleSelection(isChecked: Boolean) {
        if (isChecked) {
            // Clearing names first means rows follow only is_checked after the rebind; select-all
            // adds each contact to the transfer list but not to uploadedList or selectedName.
            comm.selectedName().clear()
            count = 0
            if (contactList.size > 0) {

                for (i in contactList.indices) {
                    contactList[i].is_checked = isChecked

                    val item1 = ContactsModel(
                        contactList[i].name,
                        contactList[i].phoneNumber,
                        contactList[i].id,
                        contactList[i].is_checked,
                        contactList[i].isUploaded,
                        "",
                        ""
                    )
                    // count ends at the list size whatever was ticked before, e.g. 4 shown
                    // contacts give 4.
                    count++
                    AppUtils.transferedListToCloudNewContacts.add(
                        item1
                    )

                }

            }
        } else {
            // Uncheck-all also forgets names ticked one by one, so no box is forced back on.
            comm.selectedName().clear()
            if (contactList.size > 0) {

                for (i in contactList.indices) {

                    contactList[i].is_checked = isChecked
                    val item1 = ContactsModel(
                        contactList[i].name,
                        contactList[i].phoneNumber,
                        contactList[i].id,
                        contactList[i].is_checked,
                        contactList[i].isUploaded,
                        "",
                        ""
                    )
                    // One decrement per shown contact, with no reset beforehand.
                    count--
                    val preparedListEntry =
                        AppUtils.getReferenceForPreparedList(item1)
                    AppUtils.transferedListToCloudNewContacts.remove(
                            preparedListEntry
                    )

                }


            }

        }
      // Reporting happens before the rebind; the rebind then re-reads the is_checked flags just
      // written.
      onItemSizeCalculate(count.toString())
        notifyDataSetChanged()
    }


}
