// Stand-in for Flipper's network plugin (com.facebook.flipper:flipper-network-plugin), a debug-only
// network inspector that is not served. It records nothing; the app only constructs it and hands it
// to FlipperOkhttpInterceptor.
package com.facebook.flipper.plugins.network

class NetworkFlipperPlugin
