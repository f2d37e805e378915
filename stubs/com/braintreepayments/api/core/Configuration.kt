// Stand-in for Braintree Android v5 `com.braintreepayments.api.core.Configuration` and
// `ConfigurationCallback` (v5 is not served). The app only passes them through.
package com.braintreepayments.api.core

class Configuration

fun interface ConfigurationCallback {
    fun onResult(configuration: Configuration?, error: Exception?)
}
