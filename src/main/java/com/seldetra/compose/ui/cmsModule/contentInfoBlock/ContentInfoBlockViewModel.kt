/*
 * Holds two observable result slots, each a MutableLiveData of BaseResult<Any>, beside a
 * CategoryRepository passed in at construction and coroutine support inherited from
 * CoroutinesViewModel.
 */
package com.seldetra.compose.ui.cmsModule.contentInfoBlock

import androidx.lifecycle.MutableLiveData

import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.product.repo.CategoryRepository

class ContentInfoBlockViewModel(private val categoryRepository: CategoryRepository): CoroutinesViewModel(){

    val firstLiveData = MutableLiveData<BaseResult<Any>>()
    val secondLiveData = MutableLiveData<BaseResult<Any>>()



}
