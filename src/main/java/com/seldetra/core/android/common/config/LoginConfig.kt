/*
 * Holds the login logo drawable, the server client ID and the privacy settings.
 */
package com.seldetra.core.android.common.config

import androidx.annotation.DrawableRes

data class LoginConfig(
    @DrawableRes val logoResId: Int,
    val googleServerClientId: String,
    val privacyConfig: PrivacyConfig
)
