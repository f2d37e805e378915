/*
 * Hosts the account menu page in Compose. It feeds the fragment's view model, the injected UI
 * config, the app version and the guest content from remote config into AccountMainListPage. Taps
 * on entries go to the view model's selectAccountOption, which the fragment observes in order to
 * navigate. The guest join and sign-in actions open the login activity directly.
 */
package com.seldetra.core.android.profile.accountMainList

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener
import com.seldetra.core.android.cms.CMSPageInterface
import com.seldetra.core.android.common.network.model.main.RemoteConfigResponse
import com.seldetra.core.android.auth.loginActivity.LoginType
import com.seldetra.core.android.utils.Constant
import com.seldetra.core.android.utils.UserStore

/**
 * Callers must pass non-null listeners, because both are asserted with !!. guestContent is null
 * when the config or its account section is missing.
 */
@Composable
fun AccountMainListFragmentContent(
    fragment: AccountMainListFragment,
    appConfig: RemoteConfigResponse?,
    htmlTextViewListener: ClickableHtmlTextViewListener?,
    cmsPageInterface: CMSPageInterface?,
    showBackButton: Boolean) {
    Surface(modifier = Modifier.fillMaxSize()) {
        Box(modifier = Modifier.fillMaxSize()) {
            val viewModel = fragment.viewModel
            val appVersion = UserStore.getAppVersionName()
            val uiConfig = fragment.UIConfig
            val guestContent = appConfig?.data?.account?.guestContent


            AccountMainListPage(
                model = viewModel,
                setupBackToolbarDefaults = {
                    (fragment.activity as BaseActivity).setupBackToolbarDefaults(it, fragment, showBackButton, true)
                },
                versionName = appVersion,
                clickableHtmlTextViewListener = htmlTextViewListener!!,
                cmsPageInterface = cmsPageInterface!!,
                onSelect = { viewModel.selectAccountOption(it) },
                uiConfig = uiConfig,
                onOpenJoin = { openSignUpLogin(fragment) },
                onOpenSignIn = { openMainLogin(fragment) },
                content = guestContent
            )
        }
    }
}

/**
 * Both guest login entry points use request code SIGN_IN_MAIN_REQUEST_CODE and differ only in LoginType.
 */
private fun openSignUpLogin(fragment: AccountMainListFragment) {
    (fragment.activity as BaseActivity).navigation.openLoginActivity(
        fragment.activity as BaseActivity,
        Constant.Main.SIGN_IN_MAIN_REQUEST_CODE,
        LoginType.TYPE_LOGIN_SIGN_UP,
        (fragment.activity as BaseActivity).getRemoteConfig()
    )
}

/**
 * The same as the sign-up entry except for TYPE_LOGIN_MAIN.
 */
private fun openMainLogin(fragment: AccountMainListFragment) {
    (fragment.activity as BaseActivity).navigation.openLoginActivity(
        fragment.activity as BaseActivity,
        Constant.Main.SIGN_IN_MAIN_REQUEST_CODE,
        LoginType.TYPE_LOGIN_MAIN,
        (fragment.activity as BaseActivity).getRemoteConfig()
    )
}
