/*
 * Connects the filter bottom sheet fragment to Hilt dependency injection. On attach, the fragment
 * wraps its host context once. It then asks a lazily created FragmentComponentManager for the
 * component and casts it to the injector that fills the subclass's fields. getContext and
 * onGetLayoutInflater hand out that wrapped context so views and callers resolve bindings through
 * this fragment. Hilt's factory replaces the default ViewModel factory. The wrapper and the
 * injected flag last for the fragment's life, so reattaching to a different activity is rejected.
 */
package com.seldetra.core.android.product.searchCriteriaProductsFilter;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_SearchCriteriaProductsFilterFragment extends app.cms.ui.BaseBottomSheetFragment implements GeneratedComponentManager {
    /**
     * Context wrapper tied to this fragment, built on the first attach and reused afterwards; null
     * before then.
     */
    private ContextWrapper componentContext;
    /**
     * Read from the host context when the wrapper is built; when true, getContext returns the old
     * wrapper after detachment instead of null.
     */
    private boolean disableGetContextFix;
    /**
     * Volatile so a thread that sees it non-null also sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock;
    private boolean injected;

    public Hilt_SearchCriteriaProductsFilterFragment() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    public Hilt_SearchCriteriaProductsFilterFragment(int layoutId) {
        super(layoutId);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            // Uses super.getContext, since the getContext override below calls back into this
            // method and would recurse while the wrapper is still null.
            Context context = super.getContext();
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public GeneratedComponentManager componentManager() {
        return getOrCreateComponentManager();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getOrCreateComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory handles the view models it knows and falls back to the base fragment
        // factory for the rest.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // Set before the injector runs, so repeated attach callbacks inject only once and a
            // failed injection is not retried.
            injected = true;
            ((SearchCriteriaProductsFilterFragment_GeneratedInjector) generatedComponent()).injectSearchCriteriaProductsFilterFragment((SearchCriteriaProductsFilterFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager getOrCreateComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Passes on the first attach, when no wrapper exists yet, and on a reattach to the same
        // activity; an attach to another activity throws IllegalStateException.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
