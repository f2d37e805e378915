/*
 * Supplies the app's main HTTP stack: one Moshi with custom adapters, an OkHttpClient under the
 * Common qualifier that stamps app headers on each request, and a Retrofit on the configured
 * server. It also provides the MagentoService built from that Retrofit and an ErrorHandler with
 * the same Moshi setup. Other modules reuse the Flipper plugin and the Common client. No provider
 * is scoped, so each injection runs its factory again.
 */
package com.seldetra.core.android.common.di

import com.facebook.flipper.plugins.network.FlipperOkhttpInterceptor
import com.facebook.flipper.plugins.network.NetworkFlipperPlugin
import com.dalvitro.mobile_sdk.main.HSInterceptor
import com.seldetra.core.android.common.config.MainAppConfig
import com.seldetra.core.android.common.network.errorParser.ErrorHandler
import com.seldetra.core.android.common.network.magento.MagentoService
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.analytic.AnalyticsHelper
import com.seldetra.core.android.utils.converter.EnumIntSafeJsonAdapter
import com.seldetra.core.android.utils.converter.ForceToStringJsonAdapter
import com.seldetra.core.android.utils.converter.RelatedRenderAdapter
import com.seldetra.core.android.utils.converter.SPSwatchAdapter
import com.seldetra.core.android.utils.converter.SingleToArrayAdapter
import com.seldetra.core.android.utils.converter.SizeSimpleAdapter
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
object NetworkModule {

    @Provides
    fun provideFlipperNetwork(): NetworkFlipperPlugin {
        return NetworkFlipperPlugin()
    }

    @Common
    @Provides
    fun provideOkHttpClient(flipperNetwork: NetworkFlipperPlugin): OkHttpClient {
        // Application interceptors run in the order they are added. The header interceptor runs
        // first, so Flipper logs requests with those headers, and HSInterceptor runs last, after
        // Flipper.
        val clientBuilder = OkHttpClient.Builder().apply {
            // Adds the app version, app type and device token headers to every request
            addInterceptor { chain ->
                val request = chain.request().newBuilder()
                    .addHeader("app-version", UserStore.getAppVersionName())
                    .addHeader("app-type", "android")
                    .addHeader("token", UserStore.getDeviceToken())
                    .build()
                // UserStore is read on every request, so a changed device token or version applies
                // without rebuilding the client.
                chain.proceed(request)
            }
            addInterceptor(FlipperOkhttpInterceptor(flipperNetwork))
            // Zero disables the overall call timeout.
            callTimeout(0, TimeUnit.SECONDS)
        }

        // The name match ignores case, so any capitalization of VNDS leaves HSInterceptor out.
        if (UserStore.getInternalApplicationName().equals("VNDS", ignoreCase = true)) {
            return clientBuilder.build()
        } else {
            clientBuilder.addInterceptor(HSInterceptor()) // HUMAN Security interceptor, skipped for VNDS
            return clientBuilder.build()
        }
    }

    @Common
    @Provides
    fun provideRetrofit(
        @Common okHttpClient: OkHttpClient,
        moshi: Moshi,
        appConfig: MainAppConfig
    ): Retrofit {
        // asLenient lets this converter accept loosely formed JSON that the strict converters in
        // the legacy and Loqate Retrofits would reject.
        return Retrofit.Builder()
            .baseUrl(appConfig.selectedServer)
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi).asLenient())
            .build()
    }

    @Provides
    fun provideMagentoService(@Common retrofit: Retrofit): MagentoService =
        retrofit.create(MagentoService::class.java)

    @Provides
    fun provideMoshi(): Moshi {
        // Moshi tries added adapters in order, so an earlier one wins for a type that several
        // adapters could handle.
        return Moshi.Builder()
            .add(ForceToStringJsonAdapter())
            .add(SizeSimpleAdapter.INSTANCE)
            .add(SingleToArrayAdapter.INSTANCE)
            .add(EnumIntSafeJsonAdapter.INSTANCE)
            .add(SPSwatchAdapter.INSTANCE)
            .add(RelatedRenderAdapter.INSTANCE)
            .build()
    }

    @Provides
    fun provideNetworkErrorHandler(
        analyticsHelper: AnalyticsHelper,
        moshi: Moshi
    ): ErrorHandler {
        return ErrorHandler(analyticsHelper, moshi)
    }
}
