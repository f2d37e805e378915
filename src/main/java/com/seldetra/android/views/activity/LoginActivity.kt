package com.seldetra.android.views.activity

import com.seldetra.core.android.base_ui.activity.BaseLoginActivity

/**
 * The app's login host, between the flavour's LoginSeldetraActivity and the shared
 * BaseLoginActivity.
 */
abstract class LoginActivity : BaseLoginActivity()
