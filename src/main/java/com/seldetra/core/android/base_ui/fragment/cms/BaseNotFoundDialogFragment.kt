/*
 * Shows a dialog whose WebView loads the URL that UserStore gives for the not-found page.
 * newInstance stores a page id in the arguments. onCreate picks the theme, and onCreateView
 * inflates the binding and keeps it. onViewCreated wires the toolbar, a WebView client that ends
 * both loading indicators, and swipe-to-reload, then starts the load. The binding exists only
 * between onCreateView and onDestroyView.
 */
package com.seldetra.core.android.base_ui.fragment.cms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.fragment.app.DialogFragment
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.listener.ToolbarFragmentListener
import com.seldetra.core.android.databinding.ActivityBaseNotFoundBinding
import com.seldetra.core.android.utils.UserStore

/**
 * The full-screen "page not found" dialog the in-app browser opens when the shop's not-found page
 * itself answers with an HTTP error: the not-found page in a WebView, closed with the toolbar's
 * back button, reloaded by a swipe.
 */
class BaseNotFoundDialogFragment : DialogFragment() {

    companion object {
        private const val ARG_CMS_PAGE_ID = "arg_cms_page_id"

        @JvmStatic
        fun newInstance(cmsPageId: Int): BaseNotFoundDialogFragment =
            BaseNotFoundDialogFragment().apply {
                arguments = Bundle().apply { putInt(ARG_CMS_PAGE_ID, cmsPageId) }
            }
    }

    private var binding: ActivityBaseNotFoundBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built, which is why it sits in onCreate; the
        // dialog then takes its window look from the app theme instead of the default dialog
        // style.
        setStyle(STYLE_NORMAL, R.style.Theme_Seldetra)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = ActivityBaseNotFoundBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listeners below capture this local binding, not the field that onDestroyView later
        // clears.
        val b = binding ?: return
        b.sstoolbar.showBackButton(true, R.drawable.ic_arrow_back)
        // The toolbar's back action dismisses only this dialog, leaving the hosting screen in
        // place.
        b.sstoolbar.attach(null, ToolbarFragmentListener { dismiss() })
        b.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: android.webkit.WebView?, url: String?) {
                // Runs after every finished page, so both indicators clear after the first load
                // and after each swipe reload.
                b.progressBar.visibility = View.GONE
                b.swipe.isRefreshing = false
            }
        }
        b.swipe.setOnRefreshListener { b.webView.reload() }
        b.webView.loadUrl(UserStore.getUrlWebNotFoundPage())
    }

    override fun onDestroyView() {
        // Dropping the binding lets the old view tree be collected while the fragment instance
        // stays alive.
        binding = null
        super.onDestroyView()
    }
}
