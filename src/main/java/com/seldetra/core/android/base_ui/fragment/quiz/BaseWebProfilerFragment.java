/*
 * Sets up a web page screen whose views and URL rules come from a subclass. initView must run
 * after the fragment is attached to a BaseActivity, because it casts the host to get the
 * navigator. It gives the WebView a client that asks the BaseBrowserFragmentView whether to stop
 * each navigation and clears the loading indicators when a page finishes. It also hooks
 * swipe-to-refresh to a reload, then loads the argument URL if it is allowed.
 */
package com.seldetra.core.android.base_ui.fragment.quiz;

import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seldetra.core.android.base_ui.activity.BaseActivity;
import com.seldetra.core.android.base_ui.fragment.BaseFragment;
import com.seldetra.core.android.base_ui.navigator.BaseNavigator;

/**
 * Base of a subscription/quiz screen of another version: the app supplies the browser views and which
 * URLs are blocked; the base loads the "arg_url" argument into them.
 */
public abstract class BaseWebProfilerFragment extends BaseFragment {
    protected BaseNavigator baseNavigator;

    public interface BaseBrowserFragmentView {
        WebView getWebViewContainer();

        ProgressBar getProgressBar();

        SwipeRefreshLayout getSwipeRefreshLayout();

        boolean needBlockUrl(String url);
    }

    public void initView(View rootView, BaseBrowserFragmentView browserView) {
        baseNavigator = ((BaseActivity) requireActivity()).getNavigation();

        WebView webView = browserView.getWebViewContainer();
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning true cancels the navigation, so a blocked link does nothing. Returning
                // false lets the WebView load it in place.
                return browserView.needBlockUrl(request.getUrl().toString());
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // This runs for every finished page, including reloads, so both the bar and the
                // refresh spinner are cleared each time.
                browserView.getProgressBar().setVisibility(View.GONE);
                browserView.getSwipeRefreshLayout().setRefreshing(false);
            }
        });
        browserView.getSwipeRefreshLayout().setOnRefreshListener(webView::reload);

        // With no arguments, or no "arg_url" key, url is null, so whether anything loads depends
        // on what needBlockUrl answers for null.
        String url = getArguments() != null ? getArguments().getString("arg_url") : null;
        if (!browserView.needBlockUrl(url)) {
            // The bar is shown only for this first load. Later navigations and reloads do not show
            // it again.
            browserView.getProgressBar().setVisibility(View.VISIBLE);
            webView.loadUrl(url);
        }
    }
}
