/*
 * Adapts static handlers of BaseBrowserFragment to a menu-click interface and a refresh interface,
 * so one object bound to a fragment and an id can serve as either callback.
 */
package com.seldetra.core.android.base_ui.fragment.cms;

import android.view.MenuItem;

import androidx.appcompat.widget.g1_2;

import refresh.ProductsListResultListener;

// Shared menu-click and refresh listener; the id selects which toolbar handler runs.
public final class BrowserToolbarListener implements g1_2, ProductsListResultListener {
    public final int listenerId;
    public final BaseBrowserFragment fragment;

    public BrowserToolbarListener(BaseBrowserFragment baseBrowserFragment, int id) {
        this.listenerId = id;
        this.fragment = baseBrowserFragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Only id 1 reaches the secondary-toolbar handler; any other id, 0 or negative included,
        // falls to the main toolbar handler, and the handler's boolean is returned as the click
        // result.
        switch (this.listenerId) {
            case 1:
                return BaseBrowserFragment.onSecondaryToolbarItemSelected(this.fragment, menuItem);
            default:
                return BaseBrowserFragment.onMainToolbarItemSelected(this.fragment, menuItem);
        }
    }

    @Override
    public void onRefresh() {
        // listenerId is ignored here: every instance reloads the same fragment's web view.
        BaseBrowserFragment.reloadWebView(this.fragment);
    }
}
