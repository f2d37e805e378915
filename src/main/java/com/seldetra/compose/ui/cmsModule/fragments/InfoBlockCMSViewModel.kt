/*
 * Keeps a CategoryRepository given at construction and exposes two MutableLiveData slots of
 * BaseResult<Any>, on top of the inherited CoroutinesViewModel base.
 */
package com.seldetra.compose.ui.cmsModule.fragments

import androidx.lifecycle.MutableLiveData

import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.product.repo.CategoryRepository

class InfoBlockCMSViewModel(private val categoryRepository: CategoryRepository): CoroutinesViewModel(){

    val firstLiveData = MutableLiveData<BaseResult<Any>>()
    val secondLiveData = MutableLiveData<BaseResult<Any>>()



}
