/*
 * Connects LoyaltyAvailableCouponsFragment, a BaseFragmentV2, to Hilt. The first attach builds a
 * wrapper around the host context and reads the getContext fix flag. Each attach then calls
 * inject, which runs the injector only once. A single FragmentComponentManager, created on first
 * demand, backs both generatedComponent and componentManager.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyAvailableCoupons;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.seldetra.core.android.common.arch.BaseFragmentV2;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_LoyaltyAvailableCouponsFragment extends BaseFragmentV2 implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public Hilt_LoyaltyAvailableCouponsFragment() {
    }

    private void initializeComponentContext() {
        // componentContext is assigned only here, so every later call returns the wrapper built at
        // the first attach.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public FragmentComponentManager componentManager() {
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
        // With no base context the method returns null, except when the fix flag was found
        // disabled. In that case it returns the stored wrapper instead.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is placed in front of the default one, which it receives as its
        // delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (this.injected) {
            return;
        }
        // Marking injected first keeps the two attach paths from injecting twice. The casts
        // require this object to be a LoyaltyAvailableCouponsFragment, or a ClassCastException
        // follows.
        this.injected = true;
        ((LoyaltyAvailableCouponsFragment_GeneratedInjector) generatedComponent()).injectLoyaltyAvailableCouponsFragment((LoyaltyAvailableCouponsFragment) this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The check passes on the first attach, when no wrapper exists yet, or when the new
        // activity matches the wrapper's activity. Otherwise Preconditions.checkState throws
        // IllegalStateException with this message.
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
        // cloneInContext returns a copy of the inflater bound to the wrapped context, so inflated
        // views see the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Creates the component manager once, using double-checked locking.
    public final FragmentComponentManager lazyComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // The manager is checked again under the lock because another thread may have
                // created it while this one waited.
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
}
