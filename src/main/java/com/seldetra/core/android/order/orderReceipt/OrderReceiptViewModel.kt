/*
 * Holds the receipt URL that the receipt page observes, set from outside through setReceiptUrl.
 */
package com.seldetra.core.android.order.orderReceipt

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.main.MainRepository

class OrderReceiptViewModel(private val mainRepository: MainRepository) : CoroutinesViewModel() {
    /**
     * The LiveData starts without a value, so observers see null at first.
     */
    private var _receiptUrl = MutableLiveData<String>()
    val receiptUrl: LiveData<String>
        get() = _receiptUrl

    private var _isPageRefresh = MutableLiveData(false)
    val isPageRefresh: LiveData<Boolean>
        get() = _isPageRefresh

    /**
     * Setting value must happen on the main thread.
     */
    fun setReceiptUrl(receiptUrl: String) {
        _receiptUrl.value = receiptUrl
    }
}
