/*
 * Three payload-free constants whose names match BaseViewResult's cases.
 */
package com.seldetra.core.android.common.arch.network

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
