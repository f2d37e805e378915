/*
 * Holds one rewards history entry for the detail screen, exposing it only as read-only LiveData
 * while setItem alone writes it.
 */
package com.seldetra.core.android.profile.balanceHistoryDetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.core.android.base_ui.model.RewardsHistoryItem
import com.seldetra.core.android.common.arch.CoroutinesViewModel

class BalanceHistoryDetailViewModel : CoroutinesViewModel() {

    private val _item = MutableLiveData<RewardsHistoryItem>()

    val item: LiveData<RewardsHistoryItem>
        get() = _item

    /**
     * Uses setValue, so callers must be on the main thread; active observers receive the new item
     * at once.
     */
    fun setItem(entity: RewardsHistoryItem?) {
        _item.value = entity
    }
}
