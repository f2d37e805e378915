/*
 * Adds restore, authorization and app-update signals to the three usual cases; the Nothing-typed
 * cases fit any T through the out variance.
 */
package com.seldetra.core.android.common.arch.network

sealed class GreenRewardsResult<out T> {
    data class Success<out T : Any>(val data: T) : GreenRewardsResult<T>()

    data class Error(val exception: Exception?, val message: String?) :
        GreenRewardsResult<Nothing>()

    data class Loading<out T>(val data: T) : GreenRewardsResult<T>()

    /**
     * Carries data like Loading, and its T is unbounded, so the data may be null.
     */
    data class RequireRestoreGreenRewards<out T>(val data: T) : GreenRewardsResult<T>()

    data class RequireAuthorization(val message: String) : GreenRewardsResult<Nothing>()

    data class RequireAppUpdate(val message: String) : GreenRewardsResult<Nothing>()
}
