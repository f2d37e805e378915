/*
 * Holds the data for the full-screen slider: the item list and a filter result key, both as
 * LiveData set by callers, plus the selected page index as Compose state that the pager writes.
 */
package com.seldetra.core.android.product.fullScreenProductSlider

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.product.model.ProductSliderItem

class FullScreenSliderViewModel : CoroutinesViewModel() {
    /**
     * Observable by Compose; starts at 0 and changes only through onSetSelectedPosition.
     */
    var selectedPosition: Int by mutableStateOf(0)
        private set

    private var _isPageRefresh = MutableLiveData(false)
    fun isPageRefresh(): LiveData<Boolean> = _isPageRefresh

    private var _filterResultKey = MutableLiveData<String>()
    val filterResultKey: LiveData<String> get() = _filterResultKey

    private var _productSlideItems = MutableLiveData<List<ProductSliderItem>>()
    val productSlideItems: LiveData<List<ProductSliderItem>> get() = _productSlideItems


    fun onSetSelectedPosition(position: Int) {
        this.selectedPosition = position
    }

    fun setProductSlideItems(items: List<ProductSliderItem>) {
        // Uses LiveData's value setter, so it must run on the main thread; observers, including
        // the page, then receive the new list.
        _productSlideItems.value = items
    }

    fun setResultKey(key: String) {
        _filterResultKey.value = key
    }
}
