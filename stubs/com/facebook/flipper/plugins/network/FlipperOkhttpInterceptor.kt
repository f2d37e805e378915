// Stand-in for Flipper's OkHttp interceptor (com.facebook.flipper:flipper-network-plugin), a
// debug-only network inspector that is not served. It reports nothing to a desktop inspector and
// passes each request on unchanged.
package com.facebook.flipper.plugins.network

import okhttp3.Interceptor
import okhttp3.Response

class FlipperOkhttpInterceptor(private val plugin: NetworkFlipperPlugin) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
