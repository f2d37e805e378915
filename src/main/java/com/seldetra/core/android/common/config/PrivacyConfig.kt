/*
 * Holds the privacy name plus the privacy policy and terms of use links.
 */
package com.seldetra.core.android.common.config

data class PrivacyConfig(
    val privacyName: String,
    val privacyPolicyLink: String,
    val termOfUseLink: String
)
