/*
 * Publishes the outcome of re-activating a sales token: the data of a Success goes into the view
 * model's _salesTokenReActivationStatus, and the other four result kinds leave it unchanged.
 */
package com.seldetra.core.android.main

import kotlinx.coroutines.flow.FlowCollector

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.network.model.raffle.SalesTokenActivateStatus

class ReActivateSalesTokenCollector(private val viewModel: MainViewModel) : FlowCollector<BaseResult<*>> {

    override suspend fun emit(result: BaseResult<*>) {
        when (result) {
            is BaseResult.Loading -> {}
            is BaseResult.Success -> {
               // The collector accepts BaseResult<*>, so data is cast here; a Success carrying
               // anything other than SalesTokenActivateStatus throws ClassCastException.
               viewModel._salesTokenReActivationStatus.value = result.data as SalesTokenActivateStatus
            }
            is BaseResult.Error -> {}
            is BaseResult.RequireAppUpdate -> {}
            is BaseResult.RequireAuthorization -> {}
        }
    }
}
