/*
 * Moshi qualifier that routes a swatch list through SPSwatchAdapter.
 */
package com.seldetra.core.android.utils.converter

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class SPSwatch
