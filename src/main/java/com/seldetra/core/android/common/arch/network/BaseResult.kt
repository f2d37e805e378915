/*
 * Generic network-call result: success data, loading with optional data, or authorization,
 * app-update and error cases carrying messages. These are typed Nothing so they match any T.
 */
package com.seldetra.core.android.common.arch.network

sealed class BaseResult<out T> {
    data class Success<out T : Any>(val data: T) : BaseResult<T>()
    data class Loading<T>(val data: T?) : BaseResult<T>()
    data class RequireAuthorization(val message: String) : BaseResult<Nothing>()
    data class RequireAppUpdate(val message: String) : BaseResult<Nothing>()
    data class Error(val exception: Exception? = null, val message: String?) : BaseResult<Nothing>()
}
