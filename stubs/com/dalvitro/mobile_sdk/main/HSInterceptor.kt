/*
 * Stand-in for the bot-protection SDK's OkHttp interceptor (HUMAN mobile SDK, shipped here as
 * com.dalvitro.mobile_sdk; not served by the registry). The SDK is never started in this build,
 * so there are no protection headers to add and no challenge to answer: requests pass unchanged.
 */
package com.dalvitro.mobile_sdk.main

import okhttp3.Interceptor
import okhttp3.Response

class HSInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
