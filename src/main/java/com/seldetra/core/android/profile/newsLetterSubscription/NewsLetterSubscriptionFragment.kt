/*
 * Shows the newsletter subscription screen as a Compose page hosted in a Hilt-injected fragment.
 * In onViewCreated it sends unauthorized events to the host activity, passes the remote config's
 * newsletter settings to the view model and starts loading the subscription status and the user
 * profile. onCreateView builds the page and hands it the shared view model plus toolbar and
 * learn-more callbacks. The host activity is cast to BaseActivity and BaseMainActivity, so it must
 * be both, or the cast throws.
 */
package com.seldetra.core.android.profile.newsLetterSubscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.activity.BaseMainActivity
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar
import com.seldetra.core.android.common.config.MainAppConfig
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.utils.UserStore
import app.checkout.compose.AppTheme
import app.checkout.compose.FragmentComposeUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class NewsLetterSubscriptionFragment : Hilt_NewsLetterSubscriptionFragment() {

    private val viewModel: NewsLetterSubscriptionViewModel by viewModels()

    @Inject
    lateinit var uiConfig: UIConfig

    @Inject
    lateinit var appConfig: MainAppConfig

    companion object {
        const val TAG = "tag_newsletter_subscription"

        @JvmStatic
        fun newInstance(): NewsLetterSubscriptionFragment {
            // No parameters are passed: the fragment gets an empty argument Bundle.
            val bundle = Bundle()

            val fragment = NewsLetterSubscriptionFragment()
            fragment.arguments = bundle

            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each unauthorized emission from the view model is handled by the host activity.
        observe(viewModel.unauthorized) {
            (activity as BaseActivity).handleUnauthorized()
        }

        // The safe-call chain calls onSetNewsLetterConfig only when the remote config, its data,
        // account and newsletterAccount are all non-null.
        requireActivity().let { activity ->
            (activity as BaseMainActivity).getRemoteConfig()
        }?.data?.account?.newsletterAccount?.let { newsletterAccount ->
            viewModel.onSetNewsLetterConfig(newsletterAccount)
        }

        // The subscription status load is requested before the profile load, in call order.
        UserStore.getUserEmail().also { email ->
            viewModel.loadSubscribeStatus(email)
        }
        viewModel.loadUserProfile()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return FragmentComposeUtil.createComposeView(this) {
            // The consent delegate is read from the activity each time this content block runs.
            val consentDelegate = (activity as BaseActivity).htmlTextViewListener

            AppTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    val modifier = Modifier.fillMaxSize(1f)
                    // Keying remember on the fragment keeps the same lambda instance across
                    // recompositions, so the page sees a stable callback.
                    val onToolbarReady = remember(this@NewsLetterSubscriptionFragment) {
                        { toolbar: SSToolbar ->
                            (activity as BaseActivity).setupBackToolbarDefaults(
                                toolbar,
                                this@NewsLetterSubscriptionFragment,
                                true,
                                true
                            )
                        }
                    }
                    // requireActivity is called when the lambda runs, so it throws if the fragment
                    // is detached at that moment.
                    val onLearnMore = remember(this@NewsLetterSubscriptionFragment) {
                        {
                            (requireActivity() as BaseActivity).navigation.openMyAccountRewardsPointMore(
                                (requireActivity() as BaseActivity)
                            )
                        }
                    }

                    NewsLetterSubscriptionPage(
                        modifier,
                        viewModel,
                        onToolbarReady,
                        consentDelegate,
                        onLearnMore
                    )
                }
            }
        }
    }
}
