/*
 * Prepares OrderStoreDetailFragment for injection on top of BaseFragmentV2. On attach, the host
 * context is wrapped once, then members are injected from the component that the component manager
 * builds on first request under a lock. getContext and the layout inflater hand out the wrapped
 * context, and the default ViewModel factory goes through Hilt's fragment factory. A flag keeps
 * injection to one run even when both onAttach overloads fire.
 */
package com.seldetra.core.android.order.orderStoreDetail;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.seldetra.core.android.common.arch.BaseFragmentV2;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base for OrderStoreDetailFragment. It supplies a wrapped context, a component manager built on first use,
 * and member injection that runs once on attach.
 */
public abstract class Hilt_OrderStoreDetailFragment extends BaseFragmentV2 implements GeneratedComponentManagerHolder {

    /**
     * Made once from the host context and kept for the fragment's life; after it is set, later
     * initialization calls change nothing.
     */
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Flipped before the injector call, so a second attach, including both overloads running for
     * one attach, skips injection.
     */
    private boolean injected = false;

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public GeneratedComponentManager<?> componentManager() {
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
        // When the fix is disabled this null check is skipped, so the wrapper is returned even
        // while the host context is null.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The cast requires this object to be an OrderStoreDetailFragment; any other subclass fails
     * here with ClassCastException.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((OrderStoreDetailFragment_GeneratedInjector) generatedComponent()).injectOrderStoreDetailFragment((OrderStoreDetailFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Fails if a wrapper already exists for a different activity, so a retained fragment
        // re-attached to a new activity is rejected.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned so that views inflated for this fragment get the fragment context wrapper as
        // their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked read see a fully built manager,
     * and the second check inside the lock stops concurrent first calls from creating two.
     */
    public final FragmentComponentManager lazyComponentManager() {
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
