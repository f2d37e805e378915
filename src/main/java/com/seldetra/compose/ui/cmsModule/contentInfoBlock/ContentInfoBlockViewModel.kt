package com.seldetra.compose.ui.cmsModule.contentInfoBlock

import androidx.lifecycle.u0_2

import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.product.repo.CategoryRepository

/**
 * Both holders are typed BaseResult<Any>, so observers must cast the payload themselves.
 */
class ContentInfoBlockViewModel(private val categoryRepository: CategoryRepository): CoroutinesViewModel(){

    val firstLiveData = u0_2<BaseResult<Any>>()
    val secondLiveData = u0_2<BaseResult<Any>>()



}
