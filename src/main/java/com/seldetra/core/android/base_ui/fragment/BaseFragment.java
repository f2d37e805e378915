/*
 * Base fragment that pads its root view by status-bar insets once the view exists, and while
 * resumed listens on the shared RxBus for tagged UI-refresh events. onResume builds the toolbar
 * first and then registers the inner observer, and onPause unregisters it, so the empty hooks
 * setupToolbar, updateHomePages and updateProductCount react to bus events only between those two
 * calls, on the main thread. Subclasses override the hooks, and backScreen pops the host
 * activity's back stack, also reachable through the public toolbar listener.
 */
package com.seldetra.core.android.base_ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.seldetra.core.android.base_ui.event.EventUpdateLeftSideMenu;
import com.seldetra.core.android.base_ui.event.EventUpdateSalesTokenBanner;
import com.seldetra.core.android.base_ui.event.EventUpdateToolbar;
import com.seldetra.core.android.base_ui.listener.ToolbarFragmentListener;
import com.seldetra.core.android.common.RxEvent;
import com.hwangjr.rxbus.RxBus;

import androidx.core.graphics.Insets;

public abstract class BaseFragment extends Fragment {

    private String fragmentTag = "";

    public BaseFragment() {
    }

    // Pads the view by the insets of inset type 1 (status bars).
    public static WindowInsetsCompat applyInsetPadding(View view, WindowInsetsCompat insets) {
        Insets typeInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars());
        view.setPadding(typeInsets.left, typeInsets.top, typeInsets.right, typeInsets.bottom);
        // The insets are handed back as received rather than consumed.
        return insets;
    }

    public void backScreen() {
        FragmentActivity activity = getActivity();
        // Does nothing when the fragment is detached or the activity's back stack is empty, so
        // calling it on the first screen never closes the activity.
        if (activity != null && activity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
            activity.getSupportFragmentManager().popBackStack();
        }
    }

    public String getFragmentTag() {
        return this.fragmentTag;
    }

    @Override
    public void onPause() {
        // Unregistering before super mirrors the registration in onResume, so a paused fragment
        // gets no bus events.
        RxBus.get().unregister(this.toolbarEventObserver);
        super.onPause();
    }

    @Override
    public void onResume() {
        // The toolbar is built from the current state before registering, so later events only
        // refresh an already set-up toolbar.
        setupToolbar();
        RxBus.get().register(this.toolbarEventObserver);
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The listener runs on every inset dispatch to the root view, so padding follows changes
        // such as rotation.
        ViewCompat.setOnApplyWindowInsetsListener(view, BaseFragment::applyInsetPadding);
    }

    public void setFragmentTag(String fragmentTag) {
        this.fragmentTag = fragmentTag;
    }

    /**
     * Empty by default; subclasses override it, and the observer calls it for two different bus
     * tags.
     */
    public void setupToolbar() {
    }

    public void updateHomePages() {
    }

    public void updateProductCount() {
    }

    public void updateUI() {
    }

    /**
     * A single instance per fragment, so the object passed to unregister is the same one that was
     * registered.
     */
    private ToolbarEventObserver toolbarEventObserver = new ToolbarEventObserver();

    /**
     * Non-static inner class, so each handler calls the hooks of the fragment that owns it; the
     * event arguments are not read.
     */
    public class ToolbarEventObserver {

        @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                @Tag("action_update_sales_token_banner_state")
            }
        )
        public void actionUpdateSalesTokenBanner(RxEvent.EventUpdateSalesTokenBannerStatus eventUpdateSalesTokenBannerStatus) {
            setupToolbar();
        }

        @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                @Tag("action_update_left_menu")
            }
        )
        public void needUpdateMenu(EventUpdateLeftSideMenu eventUpdateMenu) {
            updateHomePages();
        }

        @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                @Tag("action_update_sal_tok_banner")
            }
        )
        public void needUpdateSalesToken(EventUpdateSalesTokenBanner eventUpdateSalesTokenBanner) {
            setupToolbar();
        }

        @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                @Tag("action_update_toolbar")
            }
        )
        public void needUpdateToolbar(EventUpdateToolbar eventUpdateToolbar) {
            // The toolbar tag triggers a product-count refresh, not setupToolbar.
            updateProductCount();
        }
    }

    /**
     * Forwards the toolbar's back action to backScreen on this fragment.
     */
    public ToolbarFragmentListener toolbarFragmentListener = new ToolbarFragmentListener() {

        @Override
        public void actionBackScreen() {
            backScreen();
        }
    };
}
