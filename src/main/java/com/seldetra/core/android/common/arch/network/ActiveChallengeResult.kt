/*
 * Sealed result of a challenge request. Besides success, loading and error, it can ask the caller
 * to enroll again or change the challenge. The message-only variants use Nothing so they fit any
 * result type.
 */
package com.seldetra.core.android.common.arch.network

sealed class ActiveChallengeResult<out T> {
    data class Success<out T : Any>(val data: T) : ActiveChallengeResult<T>()
    data class Loading<T>(val data: T?) : ActiveChallengeResult<T>()
    data class RequireEnrollAgain<T>(val data: T?) : ActiveChallengeResult<T>()
    data class RequireChangeChallenge<T>(val data: T?) : ActiveChallengeResult<T>()
    data class RequireAuthorization(val message: String) : ActiveChallengeResult<Nothing>()
    data class RequireAppUpdate(val message: String) : ActiveChallengeResult<Nothing>()
    data class Error(val exception: Exception?, val message: String?) : ActiveChallengeResult<Nothing>()
}
