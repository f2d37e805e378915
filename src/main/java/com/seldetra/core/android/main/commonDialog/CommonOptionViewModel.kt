/*
 * Holds the dialog's option list and exposes the mutable backing field only as read-only LiveData.
 * setOption assigns it directly, so it must be called on the main thread.
 */
package com.seldetra.core.android.main.commonDialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.core.android.common.arch.CoroutinesViewModel

class CommonOptionViewModel : CoroutinesViewModel() {

    private val _options = MutableLiveData<List<String>>()
    val options: LiveData<List<String>>
        get() = _options

    fun setOption(options: List<String>) {
        _options.value = options
    }
}
