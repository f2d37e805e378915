/*
 * Moshi qualifier that sends a String through ForceToStringJsonAdapter's lenient reading.
 */
package com.seldetra.core.android.utils.converter

import com.squareup.moshi.JsonQualifier

@Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class ForceToString
