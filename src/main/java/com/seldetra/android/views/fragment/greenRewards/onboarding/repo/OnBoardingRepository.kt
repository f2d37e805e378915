/*
 * Declares a repository that is given a Magento service, the main app config and an error handler
 * through its constructor; its body is empty, so it adds no behavior of its own.
 */
package com.seldetra.android.views.fragment.greenRewards.onboarding.repo

import com.seldetra.core.android.common.arch.network.Repository
import com.seldetra.core.android.common.config.MainAppConfig
import com.seldetra.core.android.common.network.errorParser.ErrorHandler
import com.seldetra.core.android.common.network.magento.MagentoService

class OnBoardingRepository(
    private val magentoService: MagentoService,
    private val appConfig: MainAppConfig,
    private val errorHandler: ErrorHandler,
) : Repository
