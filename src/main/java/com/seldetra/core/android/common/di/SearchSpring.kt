/*
 * Dagger qualifier tagging the SearchSpringModule OkHttpClient and Retrofit bindings.
 */
package com.seldetra.core.android.common.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class SearchSpring
