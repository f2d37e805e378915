/*
 * Turns a WebView script result into a boolean, true only for the JSON string "ok".
 */
package webview

import android.webkit.ValueCallback

class ScriptResultCallback(
    @JvmField val callback: (Boolean) -> Unit
) : ValueCallback<String> {

    override fun onReceiveValue(value: String?) {
        callback(value == "\"ok\"")
    }

}
