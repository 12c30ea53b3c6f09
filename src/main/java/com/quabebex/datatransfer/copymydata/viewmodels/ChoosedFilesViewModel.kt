/*
 * Keeps a ModelFileTransfer list in observable LiveData held by a ViewModel, outliving
 * configuration changes.
 */
package com.quabebex.datatransfer.copymydata.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quabebex.datatransfer.copymydata.models.ModelFileTransfer

class ChoosedFilesViewModel : ViewModel() {

    /**
     * Holds no value until one is set, and observers are sent each list assigned afterwards.
     */
    val fileList = MutableLiveData<List<ModelFileTransfer>>()


}
