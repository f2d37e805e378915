/*
 * Runs the login screen: onCreate inflates the layout, builds the authentication presenter from
 * loginConfig, and puts together a RemoteConfigResponse from intent extras. It then opens the
 * sign-up or sign-in fragment depending on the requested LoginType. Most of the BaseActivity and
 * view contract is met with empty bodies, false or null, so this activity has no payment clients,
 * cart counter or toolbar setup. Pause, resume, destroy and activity results are passed on to the
 * presenter, which handles Facebook sign-in. When confirmReceiveMagentoToken is called, the
 * activity returns RESULT_OK to its caller and finishes.
 */
package com.seldetra.core.android.base_ui.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ProgressBar
import androidx.activity.viewModels
import com.braintreepayments.api.card.Card
import com.braintreepayments.api.datacollector.DataCollector
import com.braintreepayments.api.googlepay.GooglePayClient
import com.braintreepayments.api.paypal.PayPalClient
import com.braintreepayments.api.paypal.PayPalLauncher
import com.seldetra.core.android.R
import com.seldetra.core.android.auth.loginActivity.LoginType
import com.seldetra.core.android.auth.loginActivity.LoginViewModel
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar
import com.seldetra.core.android.base_ui.fragment.BaseFragment
import com.seldetra.core.android.base_ui.presenter.BaseAuthenticationPresenter
import com.seldetra.core.android.base_ui.view.BaseAuthenticationView
import com.seldetra.core.android.cms.CMSPageInterface
import com.seldetra.core.android.common.config.LoginConfig
import com.seldetra.core.android.common.network.model.main.RCAccount
import com.seldetra.core.android.common.network.model.main.RCData
import com.seldetra.core.android.common.network.model.main.RCNewsletterSignup
import com.seldetra.core.android.common.network.model.main.RCProductLabels
import com.seldetra.core.android.common.network.model.main.RCTooltip
import com.seldetra.core.android.common.network.model.main.RemoteConfigResponse
import com.seldetra.core.android.databinding.BaseLoginActivityMainBinding
import com.google.android.material.snackbar.Snackbar

abstract class BaseLoginActivity : BaseActivity(),
    BaseAuthenticationView {

    /**
     * Stays null if the constructor in onCreate throws, so every use goes through a safe call and
     * is silently skipped in that case.
     */
    var baseAuthenticationPresenter: BaseAuthenticationPresenter? = null

    val loginPresenter: BaseAuthenticationPresenter?
        get() = baseAuthenticationPresenter

    private lateinit var binding: BaseLoginActivityMainBinding
    /**
     * Assigned once in onCreate from intent extras; it is the only source for getRemoteConfig and
     * productLabels.
     */
    private var remoteConfigResponse: RemoteConfigResponse? = null

    val viewModel by viewModels<LoginViewModel>()

    override val htmlTextViewListener: ClickableHtmlTextViewListener =
        object : ClickableHtmlTextViewListener {}

    override val cmsPageListener: CMSPageInterface =
        object : CMSPageInterface {}

    override fun getBraintreeStatus(): Boolean = false

    /**
     * Reads the lateinit binding, so this throws if accessed before onCreate has inflated the
     * layout; the same holds for mainView, progressBar and the loading methods.
     */
    override val containerViewId: Int
        get() = binding.fragment.id

    override fun getDataCollector(): DataCollector? = null

    override fun getGooglePayClient(): GooglePayClient? = null

    override val mainView: View
        get() = binding.activityMain

    override fun getPayPalClient(): PayPalClient? = null

    override fun getPayPalLauncher(): PayPalLauncher? = null

    /**
     * Falls back to an empty list if the config, its data, its product section or the labels are
     * null.
     */
    override val productLabels: List<RCProductLabels>
        get() = remoteConfigResponse?.data?.product?.labels ?: listOf()

    override val progressBar: ProgressBar
        get() = binding.progressBar

    override fun getRemoteConfig(): RemoteConfigResponse? = remoteConfigResponse

    override val alertDialogTheme: Int
        get() = R.style.AppCompatAlertDialogStyle

    override fun hideLoading() {
        binding.progressBar.visibility = View.GONE
    }

    override fun loadAndUpdateProductCounter() {

    }

    /**
     * The presenter gets the result first so a pending Facebook login can complete, and then the
     * superclass handles it as usual.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        baseAuthenticationPresenter?.confirmFacebook(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun addToCartFromLink(link: String?, sku: String?) {
    }

    override fun parseWebUrl(url: String?) {
    }

    /**
     * Must be assigned before onCreate runs; otherwise reading it throws inside the try block and
     * the presenter stays null.
     */
    lateinit var loginConfig: LoginConfig


    override fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun tokenizeCard(card: Card) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BaseLoginActivityMainBinding.inflate(layoutInflater)
        val view = binding.root
        // Any exception from building the presenter is swallowed, so the screen still opens, but
        // without authentication callbacks.
        try {
            baseAuthenticationPresenter =
                BaseAuthenticationPresenter(this, loginConfig.googleServerClientId)
        } catch (ex: Exception) {
        }
        baseAuthenticationPresenter?.setView(this)
        setContentView(view)

        // On API 34 and above the typed getters are used; older versions use the untyped getters
        // and a cast. A missing extra gives null in both paths.
        val remoteConfigTooltips = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
            intent.getParcelableArrayListExtra(ARG_TOOLTIP, RCTooltip::class.java)
        else intent.getParcelableArrayListExtra<RCTooltip>(ARG_TOOLTIP) as? List<RCTooltip>
        // The safe cast yields null when the extra is absent or is not an RCNewsletterSignup.
        val newsletterConfig = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
            intent.getParcelableExtra(ARG_NEWSLETTER_CONFIG, RCNewsletterSignup::class.java)
        else intent.getParcelableExtra<Parcelable>(ARG_NEWSLETTER_CONFIG)) as? RCNewsletterSignup
        val signInStatement = intent.getStringExtra(ARG_SIGN_IN_STATEMENT)
        val signUpStatement = intent.getStringExtra(ARG_SIGN_UP_STATEMENT)
        // Only the account terms, the newsletter settings and the tooltips are filled; any other
        // section is left to RCData's defaults.
        val remoteConfig = RemoteConfigResponse(
            data = RCData(
                account = RCAccount(
                    newsletterSignup = newsletterConfig,
                    termsSignin = signInStatement,
                    termsSignup = signUpStatement
                ),
                tooltips = remoteConfigTooltips
            )
        )
        remoteConfigResponse = remoteConfig
        // An absent extra or a value of the wrong type gives null, which is stored as
        // TYPE_LOGIN_MAIN. The branch below tests the raw value, so only TYPE_LOGIN_SIGN_UP opens
        // sign-up. For example, both null and TYPE_LOGIN_MAIN open sign-in.
        val loginType = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
            intent.getSerializableExtra(ARG_LOGIN_TYPE, LoginType::class.java)
        else intent.getSerializableExtra(ARG_LOGIN_TYPE)) as? LoginType?
        this.loginType = loginType ?: LoginType.TYPE_LOGIN_MAIN
        if (loginType == LoginType.TYPE_LOGIN_SIGN_UP) {
            navigation.openSignUpFragment(this, true)
        } else {
            navigation.openSignInFragment(this, true)
        }
    }


    override fun setupBackToolbarDefaults(toolbar: SSToolbar?,
                                          fragment: BaseFragment?,
                                          backIconDefault: Boolean,
                                          logoIconDefault: Boolean,
                                          cartIconDefault: Boolean,
                                          searchIconDefault: Boolean) {
    }

    override fun showError(message: String?) {
        // A null message still shows a snackbar, with empty text.
        Snackbar.make(binding.activityMain, message ?: "", Snackbar.LENGTH_SHORT).show()
    }

    override fun fetchPaymentMethods() {}

    /**
     * Finishing with RESULT_OK tells the launching screen that login completed.
     */
    override fun confirmReceiveMagentoToken() {
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Overwritten in onCreate with the type from the intent, or TYPE_LOGIN_MAIN if none is given.
     */
    var loginType = LoginType.TYPE_LOGIN_MAIN

    override fun updateProductCount(toolbar: SSToolbar?) {}

    override fun onDestroy() {
        // The presenter is released before the superclass tears down the activity.
        baseAuthenticationPresenter?.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        baseAuthenticationPresenter?.pause()
    }

    override fun onResume() {
        super.onResume()
        baseAuthenticationPresenter?.resume()
    }

    /**
     * Intent extra keys that onCreate reads. Callers must use these constants rather than literal
     * strings so that the keys match.
     */
    companion object {

        const val ARG_LOGIN_TYPE = "arg_login_type"

        const val ARG_TOOLTIP = "arg_remote_tooltip"

        const val ARG_NEWSLETTER_CONFIG = "arg_newsletter_config"

        const val ARG_LOGIN_DEEPLINK = "arg_login_deeplink"

        const val ARG_SIGN_IN_STATEMENT = "arg_sing_in_statement"

        const val ARG_SIGN_UP_STATEMENT = "arg_sign_up_statement"

    }


}
