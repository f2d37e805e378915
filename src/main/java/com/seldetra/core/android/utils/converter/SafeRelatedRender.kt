/*
 * Moshi qualifier that sends a RelatedRender field through RelatedRenderAdapter.
 */
package com.seldetra.core.android.utils.converter

import com.squareup.moshi.JsonQualifier

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class SafeRelatedRender
