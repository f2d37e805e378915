/*
 * Qualifier separating the Loqate OkHttpClient and Retrofit from the shared ones.
 */
package com.seldetra.core.android.common.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class Loqate
