/*
 * In-app browser screen built on BaseWebProfilerFragment. It inflates the shared browser layout
 * and passes itself to initView as the BaseBrowserFragmentView, so the base reaches the web view,
 * progress bar and swipe layout through this class's getters. It also decides which URLs are
 * blocked. Toolbar and menu actions go through the host BaseActivity and baseNavigator. The
 * binding exists only between onCreateView and onDestroyView, so the getters work only in that
 * window.
 */
package com.seldetra.android.views.fragment.subscription;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seldetra.android.R;
import com.seldetra.core.android.base_ui.activity.BaseActivity;
import com.seldetra.core.android.base_ui.fragment.quiz.BaseWebProfilerFragment;
import com.seldetra.core.android.databinding.FragmentBaseBrowserBinding;
import com.seldetra.core.android.utils.UtilFunction;

public class SeldetraWebProfilerFragment extends BaseWebProfilerFragment implements BaseWebProfilerFragment.BaseBrowserFragmentView {
    public SeldetraWebProfilerFragment() {
    }

    /**
     * Set in onCreateView and cleared in onDestroyView. The view getters read it directly.
     */
    private FragmentBaseBrowserBinding binding;

    public static SeldetraWebProfilerFragment newInstance(String url) {
        Bundle args = new Bundle();
        // The page address is stored under "arg_url".
        args.putString("arg_url", url);

        SeldetraWebProfilerFragment fragment = new SeldetraWebProfilerFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentBaseBrowserBinding.inflate(inflater, container, false);

        // Runs after inflate so the getters that initView may call already have a binding to read
        // from.
        initView(binding.getRoot(), this);

        return binding.getRoot();
    }

    @Override
    public void updateProductCount() {
        if((BaseActivity) requireActivity() != null) {
            ((BaseActivity) requireActivity()).updateProductCount(null);
        }
    }

    @Override
    public WebView getWebViewContainer() {
        return binding.webView;
    }

    @Override
    public ProgressBar getProgressBar() {
        return binding.progressBar;
    }

    @Override
    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return binding.swipe;
    }

    @Override
    public boolean needBlockUrl(String url) {
        if(url != null) {
            if (url.contains("link.retailer.example")) {
                return true;
            }
            if (url.contains("retailer-onelink.example")) {
                return true;
            }
            if (url.contains("retailer-page.example")) {
                return true;
            }
            if (url.contains("retailer-app.example")) {
                return true;
            }
            if (url.contains("retailer-alternate.example")) {
                return true;
            }
        } else {
            return true;
        }

        // Reached only for a non-null URL that contains none of the five strings.
        return false;
    }

    @Override
    public void setupToolbar() {
        ((BaseActivity) requireActivity()).setupBackToolbarDefaults(binding.sstoolbar, this, true, true, false, false);

        // Refreshes the cart count right after the toolbar is built. This is the same call that
        // updateProductCount makes.
        if((BaseActivity) requireActivity() != null) {
            ((BaseActivity) requireActivity()).updateProductCount(null);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // action_cart hides the keyboard, opens the cart and consumes the event. action_search
        // opens search with an empty query and then continues to super, whose result is returned.
        switch (item.getItemId()) {
            case R.id.action_cart:
                UtilFunction.hideSoftKeyboard(requireActivity());
                baseNavigator.openCartMainFragment((BaseActivity) requireActivity());
                return true;
            case R.id.action_search:
                baseNavigator.openAutoCompleteSearchPage((BaseActivity) requireActivity(), "", false);
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Dropped so the web view and the toolbar views are not kept after the view is destroyed.
        binding = null;
    }
}
