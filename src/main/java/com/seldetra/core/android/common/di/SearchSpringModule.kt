/*
 * Builds an optional network stack. A qualified OkHttpClient feeds a Retrofit whose base URL is
 * read from UserStore, and that Retrofit produces the SearchSpringService which SearchSpringClient
 * wraps. A failure while building the Retrofit becomes null, and each later provider passes that
 * null on instead of failing injection. Nothing is scoped, so every injection reads the stored URL
 * again.
 */
package com.seldetra.core.android.common.di

import com.facebook.flipper.plugins.network.FlipperOkhttpInterceptor
import com.facebook.flipper.plugins.network.NetworkFlipperPlugin
import com.seldetra.core.android.common.network.searchSpring.SearchSpringClient
import com.seldetra.core.android.common.network.searchSpring.SearchSpringService
import com.seldetra.core.android.utils.UserStore
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

@Module
object SearchSpringModule {

    @SearchSpring
    @Provides
    fun provideOkHttpClient(
            flipperNetwork: NetworkFlipperPlugin
    ): OkHttpClient {
        val timeout = 60L
        return OkHttpClient.Builder().apply {
            connectTimeout(timeout, TimeUnit.SECONDS)
            addInterceptor(FlipperOkhttpInterceptor(flipperNetwork))
        }.build()
    }

    /**
     * A base URL that has a path must end in a slash, or Retrofit throws as well. For example, a
     * URL ending in /api fails and yields null, while one ending in /api/ succeeds.
     */
    @SearchSpring
    @Provides
    fun provideRetrofit(
        @SearchSpring okHttpClient: OkHttpClient,
        moshi: Moshi
    ): Retrofit? {

        // An invalid or missing search URL leaves SearchSpring without a client
        try {
            return Retrofit.Builder()
                    .baseUrl(UserStore.getSearchSpringSearchUrl())
                    .client(okHttpClient)
                    .addConverterFactory(
                            MoshiConverterFactory.create(moshi)
                    )
                    .build()
        } catch (e: Exception) {
            return null
        }
    }

    @Provides
    fun provideSPService(
            @SearchSpring retrofit: Retrofit?
    ): SearchSpringService? {

        return if (retrofit != null) retrofit.create(SearchSpringService::class.java) else null
    }

    @Provides
    fun provideSPClient(
            service: SearchSpringService?
    ): SearchSpringClient? {

        return if (service != null) SearchSpringClient(service) else null

    }

}
