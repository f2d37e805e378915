package com.seldetra.core.android.product.fullScreenProductSlider;

import support.Preconditions;
import support.DefaultViewModelFactories;
import support.ContextFixHelper;

import app.cms.ui.BaseBottomSheetFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

import components.GeneratedComponentHolder;

/**
 * Base for the fragment that sets up its component context and injects fields when it is attached.
 */
public abstract class Hilt_FullScreenSliderFragment extends BaseBottomSheetFragment implements GeneratedComponentHolder {
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix;
    private boolean injected;
    private final Object componentManagerLock;

    public Hilt_FullScreenSliderFragment() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    public Hilt_FullScreenSliderFragment(int contentLayoutId) {
        super(contentLayoutId);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    /**
     * Runs once per fragment instance. Later calls keep the first wrapper even if the base context
     * changes.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = ContextFixHelper.isFixDisabled(super.getContext());
        }
    }

    public GeneratedComponentHolder componentManager() {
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
        // While detached, this returns null instead of a wrapper around an old context.
        // disableGetContextFix stays false until the first attach, so before then it is always
        // null.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory, so view models requested from this fragment go through the
        // injection-aware factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // Both onAttach overloads call this method. The flag keeps injection to a single run per
        // instance.
        if (!this.injected) {
            this.injected = true;
            ((FullScreenSliderFragment_GeneratedInjector) generatedComponent()).injectFullScreenSliderFragment((FullScreenSliderFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach must run first, so that super.getContext() is set before the wrapper is
        // built from it.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach( Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Reattaching to a different activity fails here, because the wrapper kept from the first
        // attach would still point at the old activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater( Bundle savedInstanceState) {
        LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment receive the fragment's wrapper context rather than the
        // plain activity one.
        return cloneInContext.cloneInContext(new FragmentContextWrapper(cloneInContext, this));
    }

    public final FragmentComponentManager lazyComponentManager() {
        // Double-checked locking. The volatile field lets other threads see the manager built
        // under the lock without locking again.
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
