/*
 * Builds the chain behind NextopiaClient. A qualified OkHttpClient feeds a qualified Retrofit,
 * which creates the NextopiaService interface, and NextopiaClient wraps that interface. The
 * @Nextopia qualifier keeps this client and this Retrofit apart from other bindings of the same
 * types. None of the four providers is scoped, so each injection builds a new chain.
 */
package com.seldetra.core.android.common.di

import com.facebook.flipper.plugins.network.FlipperOkhttpInterceptor
import com.facebook.flipper.plugins.network.NetworkFlipperPlugin
import com.seldetra.core.android.common.config.MainAppConfig
import com.seldetra.core.android.common.network.nextopia.NextopiaClient
import com.seldetra.core.android.common.network.nextopia.NextopiaService
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

@Module
object NextopiaModule {

    @Nextopia
    @Provides
    fun provideOkHttpClient(
            flipperNetwork: NetworkFlipperPlugin
    ): OkHttpClient {
        // Only the connect timeout is raised to 60 seconds, while read and write timeouts keep
        // OkHttp's defaults.
        val timeout = 60L
        return OkHttpClient.Builder().apply {
            addInterceptor(FlipperOkhttpInterceptor(flipperNetwork))
            connectTimeout(timeout, TimeUnit.SECONDS)
        }.build()
    }

    @Nextopia
    @Provides
    fun provideRetrofit(
            @Nextopia okHttpClient: OkHttpClient,
            moshi: Moshi,
            appConfig: MainAppConfig
    ): Retrofit {
        return Retrofit.Builder()
                .baseUrl("https://nextopiasoftware.com")
                .client(okHttpClient)
                .addConverterFactory(
                        MoshiConverterFactory.create(moshi)
                )
                .build()
    }

    @Provides
    fun provideNextopiaService(
            @Nextopia retrofit: Retrofit
    ): NextopiaService = retrofit.create(NextopiaService::class.java)

    @Provides
    fun provideNextopiaClient(
            nextopiaService: NextopiaService
    ) = NextopiaClient(nextopiaService)

}
