/*
 * Builds a Retrofit MagentoServiceOld whose OkHttp client adds app-version, app-type and token
 * headers to every request. Unless the internal application name is VNDS, ignoring case, it also
 * adds an HSInterceptor after the header interceptor. Responses are parsed by Moshi with the
 * project's custom adapters, and calls can return RxJava 3 types. Each getMagentoService call
 * builds a new client, Moshi and service, and nothing is cached.
 */
package com.seldetra.core.android.networks.magento

import com.dalvitro.mobile_sdk.main.HSInterceptor
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.converter.EnumIntSafeJsonAdapter
import com.seldetra.core.android.utils.converter.ForceToStringJsonAdapter
import com.seldetra.core.android.utils.converter.SingleToArrayAdapter
import com.seldetra.core.android.utils.converter.SizeSimpleAdapter
import com.squareup.moshi.Moshi
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Because ForceToStringJsonAdapter is registered with addLast, the three factories registered with
 * add are asked first for each type.
 */
object MagentoClientOld {

    /** Retrofit Service を取得 */
    @JvmStatic
    @Deprecated(message = "")
    fun getMagentoService(baseUrl: String) =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(
                OkHttpClient.Builder().apply {
                    // Headerの設定
                    addInterceptor(::intercept)
                    // VNDS以外ではHSInterceptorを付与
                    if (!UserStore.getInternalApplicationName().equals("VNDS", ignoreCase = true)) {
                        // Added after the header interceptor, so it sees requests that already
                        // carry the three headers.
                        addInterceptor(HSInterceptor())
                    }
                    // Zero turns off OkHttp's whole-call timeout, so only the connect, read and
                    // write timeouts can end a call.
                    callTimeout(0, TimeUnit.SECONDS)
                }.build(),
            )
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(
                MoshiConverterFactory.create(
                    Moshi.Builder()
                        // 数値のみのものでも文字列として扱う
                        .addLast(ForceToStringJsonAdapter())
                        .add(SizeSimpleAdapter.SizeSimpleAdapterFactory())
                        // Singleの時に配列に直す
                        .add(SingleToArrayAdapter.SingleToArrayAdapterFactory())
                        // enumのエラーを無視
                        .add(EnumIntSafeJsonAdapter.EnumJsonAdapterFactory())
                        .build()
                )
            )
            .build()
            .create(MagentoServiceOld::class.java)

    /**
     * 全てのリクエストに以下のheaderをリクエストヘッダーに入れるインターセプタ
     * - app-version: Appのバージョン
     * - app-type: 固定値“android”
     * - token: AppのToken(UserStoreから取得)
     */
    private fun intercept(chain: Interceptor.Chain): Response {
        // addHeader appends rather than replaces, so a header the request already carries is sent
        // twice.
        val requestBuilder =
            chain.request()
                .newBuilder()
                .addHeader(
                    "app-version",
                    UserStore.getAppVersionName()
                ).addHeader(
                    "app-type",
                    "android"
                ).addHeader(
                    "token",
                    UserStore.getDeviceToken()
                )
        return chain.proceed(requestBuilder.build())
    }
}
