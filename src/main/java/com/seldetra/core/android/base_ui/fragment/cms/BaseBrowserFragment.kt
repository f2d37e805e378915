/*
 * Hosts a WebView that opens the URL passed in its arguments, adding an Authorization header for
 * signed-in users, and routes every link tap through its own WebViewClient instead of letting the
 * WebView navigate by itself. onCreateView inflates the binding and records the selected store.
 * onViewCreated reads ARG_URL and calls loadGroup, which configures the WebView and either loads
 * the URL or restores the state bundle that onPause saved. Inside the client, the link_type query
 * parameter chooses between the mobile browser, an in-app page, or a CMS page, while tel and
 * mailto links go to an ACTION_VIEW intent. HTTP errors on the main frame send the page to the
 * not-found URL or the native not-found screen.
 */
package com.seldetra.core.android.base_ui.fragment.cms

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.navigator.BaseNavigator
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.common.isScreenReaderOn
import com.seldetra.core.android.databinding.FragmentBaseBrowserBinding
import com.seldetra.core.android.utils.UserStore
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import javax.inject.Inject

@AndroidEntryPoint
class BaseBrowserFragment : Hilt_BaseBrowserFragment() {
    /**
     * Null between onDestroyView and the next onCreateView; methods that can run outside that
     * window check it before touching binding.
     */
    private var _binding: FragmentBaseBrowserBinding? = null
    /**
     * Filled by onPause and read back when the view is rebuilt, so a re-created view shows the
     * saved history instead of reloading the argument URL.
     */
    private var webViewBundle: Bundle? = null
    private var mUrl: String? = null

    var savedUrl: String? = null
    /**
     * Store selected when the view was created; setupToolbar compares it with the current choice
     * to detect a store switch.
     */
    private var currentStore: String = ""

    @Inject
    lateinit var uiConfig: UIConfig
    /**
     * Throws when the view is gone, which is why showLoading, hideLoading and openNewUrl check
     * _binding first.
     */
    private val binding get() = _binding!!

    var baseNavigator: BaseNavigator? = null

    override fun setupToolbar() {
        val thisActivity = activity as BaseActivity
        thisActivity.setupBackToolbarDefaults(binding.sstoolbar, this, false, true)
        // For "Seldetra" and "Karmaloop", a store change made since the last check (compared
        // ignoring case) is recorded and the activity is told to open its home page. "Seldetra"
        // and "VNDS" also get the main-page menu.
        when (uiConfig.appInternalName){
            "Seldetra"->{
                binding.sstoolbar.setupOptionMenu(R.menu.menu_main_page) { item ->
                    onOptionsItemSelectedSeldetra(item!!)
                }
                val dataStore = UserStore.getUserSelectedStore()

                if (!dataStore.equals(this@BaseBrowserFragment.currentStore, ignoreCase = true)) {
                    this@BaseBrowserFragment.currentStore = dataStore
                    val thisActivity = activity as BaseActivity
                    thisActivity.openHomePage()
                }
            }
            "Karmaloop"->{
                val dataStore = UserStore.getUserSelectedStore()

                if (!dataStore.equals(this@BaseBrowserFragment.currentStore, ignoreCase = true)) {
                    this@BaseBrowserFragment.currentStore = dataStore
                    val thisActivity = activity as BaseActivity
                    thisActivity.openHomePage()
                }
            }
            "VNDS"->{
                binding.sstoolbar.setupOptionMenu(R.menu.menu_main_page) { item ->
                    onOptionsItemSelectedSeldetra(item!!)
                }
            }
        }
    }
    /**
     * Blocked or null URLs are dropped before savedUrl changes. Without a view, only savedUrl is
     * set; with one, the current load is stopped and history is cleared if asked, then the URL
     * loads with the auth header and the toolbar is rebuilt.
     */
    fun openNewUrl(url: String?, clearHistroy: Boolean) {
        if (needBlockUrl(url)) {
            return
        }
        savedUrl = url
        if (_binding != null){
            binding.webView.stopLoading()
            if (clearHistroy) {
                binding.webView.clearHistory()
            }
            binding.webView.loadUrl(savedUrl!!, getCustomHeaders())
            setupToolbar()
        }
    }

    private fun onOptionsItemSelectedSeldetra(item: MenuItem): Boolean {
        // Only the notification item is handled, opening in-app messages when the host is a
        // BaseActivity; any other item returns false.
        return if (item.itemId == R.id.action_notification) {
            val thisActivity = activity as? BaseActivity
            if (thisActivity != null){
                thisActivity.navigation.openMyAccountInAppMessages(thisActivity)
            }
            true
        } else false
    }

    fun showLoading() {
        if (_binding != null)
            binding.progressBar.visibility = View.VISIBLE
    }

    fun hideLoading() {
        if (_binding != null)
            binding.progressBar.visibility = View.GONE
    }


    override fun updateProductCount() {
        when (UserStore.getInternalApplicationName()){
            "Seldetra"->{

            }
            "Karmaloop"->{

            }
        }
    }

    /**
     * Matches by substring anywhere in the URL, so a listed host inside a query string also blocks
     * it; null counts as blocked.
     */
    fun needBlockUrl(url: String?): Boolean {
        if (url == null) {
            return true
        }
        return url.contains("link.seldetra.com") ||
                url.contains("seldetra.onelink.me") ||
                url.contains("seldetra.page.link") ||
                url.contains("seldetra.app.link") ||
                url.contains("seldetra-alternate.app.link")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Taken before inflation so the first setupToolbar call has a baseline to compare against.
        currentStore = UserStore.getUserSelectedStore()
        _binding = FragmentBaseBrowserBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // A new bundle each pause replaces the previous snapshot.
        webViewBundle = Bundle()
        binding.webView.saveState(webViewBundle!!)
        hideLoading()
    }

    override fun onResume() {
        // Resumes the WebView before the fragment's own resume, then refreshes the screen-reader
        // banner.
        binding.webView.onResume()
        super.onResume()
        checkTalkBackEnabled()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Focus goes to the root view so a screen reader starts from the layout.
        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.setFocusable(true)// this will show the talkback focus on the layout

        baseNavigator = (activity as BaseActivity).navigation
        val args = arguments
        savedUrl = args?.getString(ARG_URL)

        // The spinner is shown only when there is something to load; onPageFinished hides it.
        if (savedUrl != null) {
            showLoading()
        }
        loadGroup()
        if (webViewBundle != null) {
            binding.webView.restoreState(webViewBundle!!)
        }
    }

    /**
     * With a screen reader on, the banner is shown and, one second later, made clickable and given
     * accessibility focus. The delayed block re-checks _binding because the view may have been
     * destroyed in that second.
     */
    private fun checkTalkBackEnabled() {
        if (requireContext().isScreenReaderOn()) {
            binding.accessibilityStatement.visibility = View.VISIBLE
            binding.accessibilityStatement.postDelayed( {
                if (_binding == null) return@postDelayed
                binding.accessibilityStatement.setOnClickListener {
                    baseNavigator?.openAccessibilityStatemant((activity as BaseActivity))
                }
                binding.accessibilityStatement.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
                binding.accessibilityStatement.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
            }, 1000)
        }else{
            binding.accessibilityStatement.visibility = View.GONE
        }

    }

    /**
     * The header is added only when UserStore reports a user; otherwise the map is empty.
     */
    private fun getCustomHeaders(): HashMap<String, String> {
        val extraHeaders = HashMap<String, String>()
        if (UserStore.checkUser()) {
            extraHeaders["Authorization"] = UserStore.getUserToken()
        }
        return extraHeaders
    }

    /**
     * Sends the token only to links on the page's own host. A saved page and a link on the same
     * host, even in different letter case, carry the header; a link to another host, or one with
     * no host, gets an empty map.
     */
    private fun getLinkHeaders(url: String?): HashMap<String, String> {
        val pageHost = Uri.parse(savedUrl ?: "").host
        val linkHost = Uri.parse(url ?: "").host
        return if (linkHost != null && linkHost.equals(pageHost, ignoreCase = true)) {
            getCustomHeaders()
        } else {
            HashMap()
        }
    }

    private fun loadGroup() {
        mUrl = savedUrl
        binding.webView.visibility = View.VISIBLE

        // With no URL the WebView stays blank and no clients, settings or refresh listener are
        // installed.
        if (mUrl != null) {
            binding.webView.webChromeClient = object : WebChromeClient() {
                override fun onReceivedTitle(view: WebView, title: String) {
                    super.onReceivedTitle(view, title)

                    if (!TextUtils.isEmpty(title)) {
                        // Keeps mUrl following the page actually shown once a non-empty title
                        // arrives.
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
            binding.webView.scrollBarStyle = WebView.SCROLLBARS_OUTSIDE_OVERLAY
            CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true)
            // On first load there is no saved state to restore

            if (webViewBundle == null) {
                binding.webView.loadUrl(mUrl!!, getCustomHeaders())
            } else {
                binding.webView.restoreState(webViewBundle!!)
            }
            // Pull-to-refresh reloads the current page; onPageFinished stops the refresh
            // indicator.
            binding.swipe.setOnRefreshListener {
                binding.webView.reload()
                showLoading()
            }
        }

    }

    companion object {
        const val ARG_URL = "arg_url"

        const val TAG = "social_fragment"

        @JvmStatic
        fun newInstance(url: String?): BaseBrowserFragment {
            val args = bundleOf(ARG_URL to url)
            val fragment = BaseBrowserFragment()
            fragment.arguments = args
            return fragment
        }
    }

    inner class SwAWebClient : WebViewClient() {
        override fun onLoadResource(view: WebView?, url: String?) {
            super.onLoadResource(view, url)
        }

        /**
         * Returning true means the WebView never follows a link itself; only the loadUrl calls
         * made in cmsOvverideLoading navigate it.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            cmsOvverideLoading(view, request?.url.toString())
            return true
        }

        /**
         * Pre-request form of the same override, with the same routing.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            cmsOvverideLoading(view, url)
            return true
        }

        /**
         * Hierarchical URIs are routed by link_type. "external" opens the mobile browser.
         * "internal" with a non-empty page parameter hands that value to the activity, and unless
         * blocked the original URL still loads with host-matched headers. No link_type parses the
         * whole URI in the activity. Any other value opens it as a CMS deep-link page. Among
         * non-hierarchical URIs only tel and mailto are acted on.
         */
        fun cmsOvverideLoading(view: WebView?, url: String?) {
            var uri = Uri.parse(url)

            // Checking URI
            if (uri.isHierarchical) {
                if (UserStore.getDebugModeStatus()) {
                    // In debug mode, a random tag is appended: the first seven characters of a
                    // UUID, since the range 0..6 is inclusive.
                    val debugSID = UUID.randomUUID().toString().substring(0..6)
                    uri = uri.buildUpon().appendQueryParameter("SID", debugSID)
                        .build()
                }
                //Check if the link contains link_type
                val type = uri.getQueryParameter("link_type")
                // if we have link_type param external we will open it externally.
                if (type != null && type == "external") {
                    baseNavigator!!.openInMobileBrowser(activity as BaseActivity, uri)
                    return
                }
                // if we have link_type param internal we will open it context.
                else if (type != null && type == "internal") {
                    // The page parameter is what the activity parses and stores as its fallback
                    // page.
                    val viewId = uri.getQueryParameter("page")
                    if (viewId != null && !viewId.equals("", ignoreCase = true)) {
                        view?.stopLoading()
                        hideLoading()
                        val thisActivity = activity as BaseActivity
                        thisActivity.fallBackPage = viewId
                        thisActivity.parseWebUrl(viewId)
                    }
                    if (!needBlockUrl(url)) {
                        //Origin page
                        view?.loadUrl(url!!, getLinkHeaders(url))
                    }
                    return
                }
                // No link_type: handle the link as an internal page
                else if (type == null || type == "internal") {
                    // Reached only when link_type is absent, because "internal" is taken by the
                    // branch above.
                    val thisActivity = activity as BaseActivity
                    thisActivity.fallBackPage = uri.toString()
                    thisActivity.parseWebUrl(uri.toString())
                }else{
                    /*Default type */
                    baseNavigator!!.openCMSPage(
                        (activity) as BaseActivity,
                        url!!,
                        uiConfig.appInternalName,
                        "deep_link"
                    )
                }
            } else if (uri.scheme == "tel" || uri.scheme == "mailto") {
                // With no app to handle the intent, the link is ignored.
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: ActivityNotFoundException) {
                }
            }
        }

        /**
         * Left empty so the base class's page-start handling does not run.
         */
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {}

        override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
            // Only main frame requests; sub-resources such as images are ignored
            if (request != null && request.isForMainFrame) {
                // If the not-found page itself fails, it steps back and reloads, then shows the
                // native not-found screen with the status code (0 when there is no response). This
                // avoids redirecting it to itself in a loop.
                if (request.url.toString()
                        .equals(UserStore.getUrlWebNotFoundPage(), ignoreCase = true)
                ) {
                    // open Not Found Activity
                    view?.stopLoading()
                    view?.goBack()
                    mUrl = view?.url
                    view?.reload()
                    if(baseNavigator!=null)baseNavigator!!.openNotFoundPage(activity as BaseActivity, errorResponse?.statusCode ?: 0)
                } else {
                    view?.stopLoading()
                    // Otherwise the not-found page replaces the failing page through openNewUrl,
                    // which also updates savedUrl and the toolbar.
                    mUrl = UserStore.getUrlWebNotFoundPage()
                    openNewUrl(mUrl, false)
                }
            }
            super.onReceivedHttpError(view, request, errorResponse)
        }

        override fun onPageFinished(webView: WebView, url: String) {
            // Can run after the view is destroyed, when both binding and requireView throw; the
            // catch ignores that case.
            try {
                if (binding.swipe.isRefreshing) {
                    binding.swipe.isRefreshing = false
                }
                hideLoading()
                requireView().requestFocus()

            } catch (_: Exception) {
            }
        }

    }
}
