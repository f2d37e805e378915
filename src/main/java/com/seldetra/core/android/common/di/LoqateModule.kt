/*
 * Provides a separate HTTP stack for the Loqate address lookup API. Its own OkHttpClient and
 * Retrofit, both under the Loqate qualifier, feed LoqateService, which LoqateClient wraps. This
 * client skips the header interceptor and HSInterceptor that the Common client adds, so Loqate
 * calls carry none of the app's headers.
 */
package com.seldetra.core.android.common.di

import com.facebook.flipper.plugins.network.FlipperOkhttpInterceptor
import com.facebook.flipper.plugins.network.NetworkFlipperPlugin
import com.seldetra.core.android.common.network.loqate.LoqateClient
import com.seldetra.core.android.common.network.loqate.LoqateService
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
object LoqateModule {

    @Loqate
    @Provides
    fun provideOkHttpClient(flipperNetwork: NetworkFlipperPlugin): OkHttpClient {
        val clientBuilder = OkHttpClient.Builder().apply {
            // A zero call timeout means no limit on the whole call, while connect, read and write
            // timeouts keep OkHttp's defaults.
            callTimeout(0, TimeUnit.SECONDS)
            addInterceptor(FlipperOkhttpInterceptor(flipperNetwork))
        }

        return clientBuilder.build()
    }

    @Loqate
    @Provides
    fun provideRetrofit(
        @Loqate okHttpClient: OkHttpClient,
        moshi: Moshi
    ): Retrofit {
        // The base URL is fixed and ends with a slash, as Retrofit requires. With no call adapter,
        // service methods can only use Retrofit's built-in return types.
        return Retrofit.Builder()
            .baseUrl("https://api.addressy.com/Capture/Interactive/")
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }

    @Provides
    fun provideLoqateService(@Loqate retrofit: Retrofit): LoqateService =
        retrofit.create(LoqateService::class.java)


    @Provides
    fun provideLoqateClient(loqateService: LoqateService): LoqateClient {
        return LoqateClient(loqateService)
    }
}
