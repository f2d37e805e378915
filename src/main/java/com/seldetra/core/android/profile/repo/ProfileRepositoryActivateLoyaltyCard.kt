/*
 * Runs a loyalty card activation as a flow of results. It emits Loading, calls the activation
 * endpoint, waits delayMs, then reads the profile back to learn the card's actual state. Analytics
 * events mark the start or retry, each failure point and the final outcome. The function extends a
 * FlowCollector and reaches the service, mapper, error handler and analytics through the given
 * repository.
 */
package com.seldetra.core.android.profile.repo

import com.seldetra.core.android.base_ui.mapper.MagentoUserMapper
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.profile.model.LoyaltyCardStatus
import com.seldetra.core.android.utils.analytic.AnalyticsHelper
import java.net.HttpURLConnection
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<BaseResult<LoyaltyCardStatus>>.activateLoyaltyCard(
    repository: ProfileRepository,
    isRetry: Boolean,
    token: String?,
    delayMs: Long
) {
    try {
        if (isRetry) {
            repository.analyticsHelper.eventTrackLoyaltyCardActivation(AnalyticsHelper.LoyaltyCardActivationStatus.RETRY)
        } else {
            repository.analyticsHelper.eventTrackLoyaltyCardActivation(AnalyticsHelper.LoyaltyCardActivationStatus.STARTED)
        }
        emit(BaseResult.Loading(null))
        val loyaltyActivationResponse = repository.magentoService.activateLoyaltyCard(token!!)
        loyaltyActivationResponse.body()
        // An activation error body is only tracked, and the flow still reads the profile, so the
        // profile alone decides the emitted status.
        if (loyaltyActivationResponse.errorBody() != null) {
            repository.analyticsHelper.eventTrackLoyaltyCardActivation(AnalyticsHelper.LoyaltyCardActivationStatus.FAILED_IN_ACTIVATION)
        }
        // Give the backend time to apply the activation before re-reading the profile
        delay(delayMs)


        val getProfileResponse = repository.magentoService.getProfileInformation(token!!)
        var returnResponse = false
        // On an error response body() returns null, so this block is skipped and returnResponse
        // stays false.
        getProfileResponse.body()?.apply {
            val mapper = MagentoUserMapper()
            val mapped = mapper.apply(this)
            // A null flag means the profile gave no answer, so only a non-null flag counts as a
            // returned status.
            if (mapped.loyaltyCardActive != null) {
                returnResponse = true
                if (mapped.loyaltyCardActive == true) {
                    emit(BaseResult.Success(LoyaltyCardStatus.ACTIVATED))
                    repository.analyticsHelper.eventTrackLoyaltyCardActivation(AnalyticsHelper.LoyaltyCardActivationStatus.ACTIVATED)
                } else {
                    emit(BaseResult.Success(LoyaltyCardStatus.NOT_ACTIVATED))
                    repository.analyticsHelper.eventTrackLoyaltyCardActivation(AnalyticsHelper.LoyaltyCardActivationStatus.FAILED)
                }
            }
        }
        if (getProfileResponse.errorBody() != null) {
            val err = repository.errorHandler.parseError(getProfileResponse)
            // Only a 401 emits RequireAuthorization, and other profile errors are just tracked.
            if (err.code == HttpURLConnection.HTTP_UNAUTHORIZED) {
                emit(BaseResult.RequireAuthorization(err.message))
            }
            repository.analyticsHelper.eventTrackLoyaltyCardActivation(AnalyticsHelper.LoyaltyCardActivationStatus.FAILED_IN_PROFILE)
        }
        // Any run where the profile gave no flag, including a 401, still ends with NOT_ACTIVATED.
        if (!returnResponse) emit(BaseResult.Success(LoyaltyCardStatus.NOT_ACTIVATED))
    } catch (e: Exception) {
        // A null token or a failing call lands here, and the fixed text is used when the parsed
        // error has no message.
        emit(
            BaseResult.Error(
                e,
                repository.errorHandler.parseError(e).message ?: "Network Error"
            )
        )
    }
}
