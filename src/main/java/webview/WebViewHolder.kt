/*
 * Wraps a single WebView in a holder whose field is visible to Java.
 */
package webview

import android.webkit.WebView

class WebViewHolder(@JvmField val webView: WebView)
