/*
 * Qualifier marking the Retrofit that LegacyNetworkModule builds for MagentoServiceOld.
 */
package com.seldetra.core.android.common.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class LegacyMagento
