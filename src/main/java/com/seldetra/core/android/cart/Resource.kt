package com.seldetra.core.android.cart

/** Outcome of a wish-list change sent to the server: the server's answer or the failure. */
sealed class Resource<out T> {
    data class Success<out T>(val data: T) : Resource<T>()
    data class Failure(val throwable: Throwable?) : Resource<Nothing>()
}
