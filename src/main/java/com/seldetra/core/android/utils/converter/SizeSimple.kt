/*
 * Moshi qualifier for fields: the field is read and written only by an adapter carrying this
 * annotation.
 */
package com.seldetra.core.android.utils.converter

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class SizeSimple
