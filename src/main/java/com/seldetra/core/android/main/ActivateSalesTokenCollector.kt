/*
 * Writes a successful sales token activation into MainViewModel's _salesTokenActivationStatus, so
 * that backing LiveData must stay reachable from this class.
 */
package com.seldetra.core.android.main

import kotlinx.coroutines.flow.FlowCollector

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.network.model.raffle.SalesTokenActivateStatus

/**
 * Passes the activation status to the view model on success; other results send nothing.
 */
class ActivateSalesTokenCollector(private val viewModel: MainViewModel) : FlowCollector<BaseResult<*>> {

    override suspend fun emit(result: BaseResult<*>) {
        when (result) {
            is BaseResult.Loading -> {}
            is BaseResult.Success -> {
                // The flow is typed BaseResult<*>, so this cast is checked only at run time;
                // Success data of another type throws ClassCastException here.
                viewModel._salesTokenActivationStatus.value = result.data as SalesTokenActivateStatus
            }
            is BaseResult.Error -> {}
            is BaseResult.RequireAppUpdate -> {}
            is BaseResult.RequireAuthorization -> {}
        }
    }
}
