/*
 * A fragment that shows the single URL passed in its arguments inside a WebView, with a progress
 * bar, pull-to-refresh and a back toolbar, and hides the activity's bottom bar while it is
 * started. newInstance stores the URL under ARG_URL, onViewCreated reads it into savedUrl, and
 * loadGroup configures the WebView and either loads the URL or restores the state that onPause
 * saved. SwAWebClient sends each link the page tries to follow through needBlockUrl, so links
 * containing either app scheme from UIConfig are not loaded, and it clears the refresh spinner and
 * progress bar when a page finishes.
 */
package com.seldetra.core.android.base_ui.fragment.cms

import android.annotation.TargetApi
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf

import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.navigator.BaseNavigator
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.databinding.FragmentBaseBrowserBinding
import com.seldetra.core.android.utils.UtilFunction

import javax.inject.Inject

class BaseLightBrowserFragment : Hilt_BaseLightBrowserFragment() {
    companion object {
        const val TAG = "light_browser_fragment"
        const val ARG_URL = "arg_url"

        @JvmStatic
        fun newInstance(url: String?): BaseLightBrowserFragment {
            // A null URL is stored as is; onViewCreated then reads null, shows no progress bar,
            // and loadGroup leaves the WebView unconfigured.
            val args = bundleOf(ARG_URL to url)
            return BaseLightBrowserFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * Starts as savedUrl but is replaced by the WebView's current URL whenever a page reports a
     * non-empty title, so it follows navigation while savedUrl keeps the argument.
     */
    private var mUrl: String? = null
    var savedUrl: String? = null
    private var baseNavigator: BaseNavigator? = null

    @Inject
    lateinit var uiConfig: UIConfig

    private var _binding: FragmentBaseBrowserBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Kept on the fragment, not the view, so it outlives onDestroyView and lets a rebuilt view
     * restore the page history instead of reloading the start URL.
     */
    private var webViewBundle: Bundle? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = FragmentBaseBrowserBinding.inflate(inflater, container, false).also {
        _binding = it
    }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Shows the bottom bar again, undoing the hide done in onStart.
        _binding = null

        (activity as BaseActivity).apply {
            showBottomBar()
        }
    }

    override fun onPause() {
        super.onPause()
        // A fresh bundle on every pause, so only the latest WebView state is kept.
        webViewBundle = Bundle()
        webViewBundle?.let {
            binding.webView.saveState(it)
        }
        hideLoading()
    }

    override fun onResume() {
        binding.webView.onResume()
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        (activity as BaseActivity).apply {
            hideBottomBar()
        }
    }

    override fun setupToolbar() {
        (activity as BaseActivity).apply { setupBackToolbarDefaults(binding.sstoolbar, this@BaseLightBrowserFragment, true, true) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.apply {
            isFocusableInTouchMode = true
            requestFocus()
            isFocusable = true
        }
        baseNavigator = (activity as BaseActivity).navigation
        savedUrl = arguments?.getString(ARG_URL)

        // The progress bar is cleared later by onPageFinished or by onPause.
        if (savedUrl != null) {
            showLoading()
        }
        loadGroup()

        webViewBundle?.let {
            binding.webView.restoreState(it)
        }
    }

    override fun backScreen() {
        UtilFunction.hideSoftKeyboard(activity as BaseActivity)
        super.backScreen()
    }

    private fun loadGroup() {
        mUrl = savedUrl
        binding.webView.visibility = View.VISIBLE
        // With no URL, no clients, settings or refresh listener are set on the WebView.
        mUrl?.let { url ->
            binding.webView.webChromeClient = object : WebChromeClient() {
                override fun onReceivedTitle(view: WebView, title: String) {
                    super.onReceivedTitle(view, title)
                    if (!TextUtils.isEmpty(title)) {
                        mUrl = view.url
                    }
                }
            }
            binding.webView.webViewClient = SwAWebClient()
            binding.webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
            binding.webView.settings.setSupportZoom(false)
            binding.webView.settings.domStorageEnabled = true
            binding.webView.settings.databaseEnabled = true
            binding.webView.settings.useWideViewPort = true
            binding.webView.settings.loadWithOverviewMode = true
            binding.webView.settings.builtInZoomControls = false
            binding.webView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
            // The first display loads the URL; after a pause, the saved bundle brings back the
            // previous history and position instead.
            if (webViewBundle == null) {
                binding.webView.loadUrl(url)
            } else {
                // The local copy is checked once and then used as non-null.
                val webViewBundle = webViewBundle
                checkNotNull(webViewBundle)
                binding.webView.restoreState(webViewBundle)
            }
            // Pulling down reloads the current page, not the start URL; onPageFinished then stops
            // the spinner and hides the progress bar.
            binding.swipe.setOnRefreshListener {
                binding.webView.reload()
                showLoading()
            }
        }
    }

    /*=============================================================
     =========================== callback =========================
     =============================================================
     */
    inner class SwAWebClient : WebViewClient() {
        /**
         * Allowed URLs are loaded here by hand because both overrides return true; blocked ones,
         * including null, are dropped without any feedback.
         */
        fun cmsOvverideLoading(view: WebView, url: String?) {
            if (!needBlockUrl(url)) {
                view.loadUrl(url!!)
            }
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            cmsOvverideLoading(view, request.url.toString())
            // Returning true tells the WebView the app handled the link, so it does not load it
            // itself.
            return true
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            cmsOvverideLoading(view, url)
            return true
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {

        }

        override fun onPageFinished(view: WebView?, url: String?) {
            // If the page finishes after onDestroyView, binding or view throws, and the catch
            // absorbs it.
            try {
                if (binding.swipe.isRefreshing) {
                    binding.swipe.isRefreshing = false
                }
                hideLoading()
                this@BaseLightBrowserFragment.view!!.requestFocus()
            } catch (e: Exception) {

            }

        }

        override fun onLoadResource(view: WebView?, url: String?) {
            super.onLoadResource(view, url)
        }

        override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        }

    }

    /*=============================================================
     =========================== helper =========================
     =============================================================
     */
    fun needBlockUrl(url: String?): Boolean {
        // A substring match, so a URL that carries either scheme anywhere, for example inside a
        // query parameter, is blocked as well.
        return url == null || url.contains(uiConfig.appScheme) || url.contains(uiConfig.appSchemeAlternate)
    }

    fun hideLoading() {
        binding.progressBar.visibility = View.GONE
    }

    fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

}
