/*
 * Connects GroupProductFilterFragment, a bottom sheet, to Hilt. On attach it wraps the host
 * context once, records whether the getContext fix is disabled, and injects members once through a
 * lazily built component manager. getContext and the layout inflater both hand out wrapped
 * contexts, and Hilt's factory wraps the default view model factory.
 */
package com.seldetra.core.android.groupProduct.groupProductFilter;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.cms.ui.BaseBottomSheetFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

public abstract class Hilt_GroupProductFilterFragment extends BaseBottomSheetFragment implements GeneratedComponentManager {
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public Hilt_GroupProductFilterFragment() {
    }

    public Hilt_GroupProductFilterFragment(int layoutId) {
        super(layoutId);
    }

    private void initializeComponentContext() {
        // Only the first call builds the wrapper and later attaches reuse it. That reuse is why
        // onAttach(Activity) checks that the activity has not changed.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public GeneratedComponentManager componentManager() {
        return lazyComponentManager();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // While the base context is null, getContext returns null unless the fix flag was read as
        // disabled. The flag stays false until the first attach, so a fragment that was never
        // attached returns null.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (this.injected) {
            return;
        }
        // Setting the flag before the injector runs means repeated attach calls never inject
        // twice. The casts below need this instance to be a GroupProductFilterFragment.
        this.injected = true;
        ((GroupProductFilterFragment_GeneratedInjector) generatedComponent()).injectGroupProductFilterFragment((GroupProductFilterFragment) this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // androidx Fragment.onAttach(Context) calls this overload when an activity hosts the
        // fragment, so both overloads run on one attach. Reattaching to a different activity
        // throws IllegalStateException here.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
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
        // Views inflated by this fragment get a context wrapped around the inflater's own, so they
        // can reach the fragment's component.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Creates the component manager once, using double-checked locking.
    public final FragmentComponentManager lazyComponentManager() {
        // The field is volatile, so a thread that skips the lock still sees a fully built manager.
        // The second check stops a thread that waited on the lock from building another one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
}
