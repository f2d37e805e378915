/*
 * Three-case sealed result, so a when over it needs no else branch.
 */
package com.seldetra.core.android.common.arch.network

sealed class BaseViewResult<out T> {
    data class Success<out T : Any>(val data: T) : BaseViewResult<T>()

    data class Error(val exception: Exception?, val message: String?) :
        BaseViewResult<Nothing>()

    /**
     * T lacks Success's Any bound, so data here may be null.
     */
    data class Loading<out T>(val data: T) : BaseViewResult<T>()
}
