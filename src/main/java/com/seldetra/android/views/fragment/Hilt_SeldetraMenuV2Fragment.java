/*
 * Sets up dependency injection for the menu fragment when it attaches. Either onAttach overload
 * builds the wrapped component context once and then calls inject(). inject() gets the generated
 * component from a ComponentManager that is created lazily under a lock, and it injects the
 * fragment only once. getContext and onGetLayoutInflater hand out wrappers around this fragment
 * instead of the plain host context. ViewModels use a factory built by HiltViewModelFactory around
 * the default one.
 */
package com.seldetra.android.views.fragment;

import Cc.FragmentContextWrapper;

import Z7.ContextFixUtil;
import Z7.HiltViewModelFactory;
import Z7.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.seldetra.core.android.menu.BaseMenuFragment;

import wc.ComponentManager;

import yc.GeneratedComponentManager;

/**
 * Injection base for SeldetraMenuV2Fragment. inject() casts this to SeldetraMenuV2Fragment, so that
 * must be the only concrete subclass.
 */
public abstract class Hilt_SeldetraMenuV2Fragment extends BaseMenuFragment implements GeneratedComponentManager {
    /**
     * Built once and then kept. The Activity overload of onAttach compares against it to catch an
     * attach to a different activity.
     */
    private ContextWrapper componentContext;
    /**
     * Set together with componentContext. When false, getContext returns null while the fragment
     * has no host context.
     */
    private boolean disableGetContextFix;
    /**
     * Volatile so the unlocked first read in getComponentManager sees a manager that another
     * thread has fully published.
     */
    private volatile ComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set before the injector runs, so a second onAttach call does not inject the fields again.
     */
    private boolean injected = false;

    public GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    public final ComponentManager getComponentManager() {
        // Double-checked locking. The outer test skips the lock once a manager exists, and the
        // inner test stops two threads from each creating one.
        if (componentManager == null) {
            Object componentManagerLock;
            componentManagerLock = this.componentManagerLock;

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

        // Passes when no wrapper exists yet or when the wrapper's activity is the one being
        // attached. A fragment reattached to a new activity fails here.
        Preconditions.checkState(componentContext == null || ComponentManager.unwrapActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        // The null guard lets both onAttach overloads and getContext call this freely. Only the
        // first call builds the wrapper.
        if (this.componentContext == null) {
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = ContextFixUtil.shouldDisableGetContextFix(super.getContext());
        }
    }

    public ComponentManager createComponentManager() {
        return new ComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // When there is no host context, this returns null by default. If disableGetContextFix is
        // set, it instead returns the existing wrapper, or builds one.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactory.createInternal(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((SeldetraMenuV2Fragment_GeneratedInjector) generatedComponent()).injectSeldetraMenuV2Fragment((SeldetraMenuV2Fragment) this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);

        // Each call wraps the inflater in a new FragmentContextWrapper, so inflated views see this
        // fragment's context and not componentContext.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }
}
