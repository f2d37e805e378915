package com.seldetra.compose.ui.cmsModule.fragments

import androidx.lifecycle.u0_2

import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.product.repo.CategoryRepository

/**
 * Each holder carries BaseResult<Any>, leaving the payload type for observers to check and cast.
 */
class InfoBlockCMSViewModel(private val categoryRepository: CategoryRepository): CoroutinesViewModel(){

    val firstLiveData = u0_2<BaseResult<Any>>()
    val secondLiveData = u0_2<BaseResult<Any>>()



}
