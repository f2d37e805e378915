/*
 * Base ViewModel whose helper wraps a suspend block in a liveData builder on the IO dispatcher
 * within viewModelScope, re-emitting the LiveData that the block returns.
 */
package com.seldetra.core.android.common.arch.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers

abstract class LiveCoroutinesViewModel: ViewModel() {

    fun <T: Any> launchOnViewModelScope(
        block: suspend() -> LiveData<T>
    ): LiveData<T> = liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
        emitSource(block.invoke())
    }

}
