/*
 * Attaches dependency injection to the catalog main fragment. Each onAttach overload first wraps
 * the fragment's base context once in an n_2 held in componentContext, then calls inject, which
 * casts the component from getComponentManager to the injector interface and runs it. The k_2
 * manager is built lazily on first use and shared by generatedComponent and inject. getContext and
 * onGetLayoutInflater hand out wrapped contexts instead of the raw host context, and the view
 * model factory is routed through f_2.j.
 */
package com.seldetra.android.views.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.q1_2;

import com.bumptech.glide.d_2;
import com.seldetra.core.android.menu.BaseMenuFragment;

import dagger.hilt.android.internal.managers.k_2;
import dagger.hilt.android.internal.managers.n_2;

import fj.b_2;

import k0.i1_2;

import v6.f_2;

/**
 * Abstract base that sets up dependency injection for the catalog main fragment. The cast in
 * inject() requires every concrete instance to be SeldetraCatalogMainFragment.
 */
public abstract class Hilt_SeldetraCatalogMainFragment extends BaseMenuFragment implements b_2 {
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    /**
     * Volatile so a thread reading it outside the lock in getComponentManager sees a fully built
     * manager.
     */
    private volatile k_2 componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public b_2 componentManager() {
        return getComponentManager();
    }

    public final k_2 getComponentManager() {
        // Double-checked locking: the outer test skips the lock once the field is set, and the
        // inner test stops two racing threads from each creating a manager.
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
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Passes i1_2.z the condition that no context is held yet or that k_2.b of the held one is
        // this activity, so the condition is false when a second attach brings a different
        // activity.
        i1_2.z(wrapper == null || k_2.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = new n_2(super.getContext(), this);
            disableGetContextFix = d_2.b0(super.getContext());
        }
    }

    public k_2 createComponentManager() {
        return new k_2(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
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
    public q1_2 getDefaultViewModelProviderFactory() {
        return f_2.j(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // Set before injecting so the other onAttach overload or a repeat attach does not
            // inject again.
            injected = true;
            ((SeldetraCatalogMainFragment_GeneratedInjector) generatedComponent()).injectSeldetraCatalogMainFragment((SeldetraCatalogMainFragment) this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new n_2(inflater, this));
    }
}
