/*
 * Builds the Retrofit and service for the older Magento API on top of the shared Common
 * OkHttpClient, so its requests carry the same headers and interceptors. Unlike the Common
 * Retrofit, it adds an RxJava 3 call adapter and uses strict rather than lenient Moshi parsing.
 */
package com.seldetra.core.android.common.di

import com.seldetra.core.android.common.config.MainAppConfig
import com.seldetra.core.android.networks.magento.MagentoServiceOld
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
object LegacyNetworkModule {

    @LegacyMagento
    @Provides
    fun provideRetrofit(
        @Common okHttpClient: OkHttpClient,
        moshi: Moshi,
        appConfig: MainAppConfig
    ): Retrofit =
        Retrofit.Builder()
            .baseUrl(appConfig.selectedServer)
            .client(okHttpClient)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()

    /**
     * The LegacyMagento qualifier is needed here, because an unqualified Retrofit would not select
     * the instance built above.
     */
    @Provides
    fun provideMagentoServiceOld(@LegacyMagento retrofit: Retrofit): MagentoServiceOld =
        retrofit.create(MagentoServiceOld::class.java)
}
