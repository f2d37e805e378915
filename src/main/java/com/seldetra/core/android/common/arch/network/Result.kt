/*
 * Two-case result whose Error requires a non-null Exception and fits any T.
 */
package com.seldetra.core.android.common.arch.network

sealed class Result<out T> {
    data class Success<out T : Any>(val data: T) : Result<T>()

    data class Error(val exception: Exception) : Result<Nothing>()
}
