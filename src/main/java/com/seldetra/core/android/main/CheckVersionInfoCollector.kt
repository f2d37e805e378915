package com.seldetra.core.android.main

import kotlinx.coroutines.flow.FlowCollector


/**
 * Each tick asks the screen to reload the version info and the remote config.
 */
class CheckVersionInfoCollector(private val viewModel: MainViewModel) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        viewModel._checkVersionInfo.value = value
    }
}
