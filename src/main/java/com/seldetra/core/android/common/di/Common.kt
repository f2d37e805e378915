/*
 * Qualifier marking the shared OkHttpClient and Retrofit built in NetworkModule.
 */
package com.seldetra.core.android.common.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class Common
