package com.seldetra.core.android.search.search.sorting;

import app.compose.GetContextFix;
import app.compose.StateChecks;
import app.compose.ViewModelFactories;

import app.cms.ui.BaseBottomSheetFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import components.ComponentContextWrapper;
import components.ComponentManager;

/**
 * Base for the search sort sheet. It wraps the host context so the sheet and its views resolve
 * dependencies from this fragment's component, and it injects fields on the first attach.
 */
public abstract class Hilt_SPSearchSortingDialog extends BaseBottomSheetFragment implements generated.GeneratedComponentHolder {
    private boolean disableGetContextFix;
    private ContextWrapper componentContext;
    private volatile ComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public Hilt_SPSearchSortingDialog() {
    }

    /**
     * Passes the layout id to the bottom sheet base. The no-arg constructor leaves layout choice
     * to the base.
     */
    public Hilt_SPSearchSortingDialog(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = new ComponentContextWrapper(super.getContext(), this);
            disableGetContextFix = GetContextFix.isDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // A second attach must come from the same activity the wrapper was built from. A different
        // activity fails this check.
        StateChecks.check(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        // The wrapper must exist before injection. Repeat attaches skip injection.
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        // While detached, this returns null unless the fix is disabled. When the fix is disabled,
        // it returns the cached wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context tied to this fragment's component.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.fragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // The flag is set before the injector runs, so injection happens at most once per
            // instance.
            injected = true;
            ((SPSearchSortingDialog_GeneratedInjector) generatedComponent())
                    .injectSPSearchSortingDialog((SPSearchSortingDialog) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public ComponentManager createComponentManager() {
        return new ComponentManager(this);
    }

    public final ComponentManager componentManager() {
        // Double-checked locking. The volatile field publishes the manager safely without locking
        // on later reads.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
