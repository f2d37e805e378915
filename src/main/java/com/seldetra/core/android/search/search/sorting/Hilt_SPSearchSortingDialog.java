/*
 * Sets up Hilt injection for SPSearchSortingDialog, a sheet built on BaseBottomSheetFragment.
 * Whichever onAttach overload runs, the superclass attaches first. Then the wrapper is built if it
 * is absent, and the fields are injected if they are not yet injected. The final componentManager
 * method creates the FragmentComponentManager on its first call, and generatedComponent and inject
 * reach the component through it.
 */
package com.seldetra.core.android.search.search.sorting;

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

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base for the search sort sheet. It wraps the host context so the sheet and its views resolve
 * dependencies from this fragment's component, and it injects fields on the first attach.
 */
public abstract class Hilt_SPSearchSortingDialog extends BaseBottomSheetFragment implements GeneratedComponentManagerHolder {
    private boolean disableGetContextFix;
    private ContextWrapper componentContext;
    /**
     * Volatile, so the unlocked check in componentManager never sees a manager that is only partly
     * built.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Both onAttach overloads call inject, so this flag keeps the injector to one run per
     * instance.
     */
    private boolean injected = false;

    public Hilt_SPSearchSortingDialog() {
    }

    public Hilt_SPSearchSortingDialog(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Acts only while no wrapper exists; disableGetContextFix is read at the same moment and stays
     * false until then.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // A second attach must come from the activity behind the existing wrapper; a different one
        // makes the check fail.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        // The superclass attaches first so the host context exists when the wrapper is made.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        // When the host context is gone and the fix is not disabled, getContext returns null
        // rather than the wrapper left from the last attach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call makes a new wrapper around the inflater and this fragment, so views from the
        // clone see this fragment rather than the bare host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // The flag is set before the injector call, so an exception from it leaves the dialog
            // marked injected, and it is not retried.
            injected = true;
            ((SPSearchSortingDialog_GeneratedInjector) generatedComponent())
                    .injectSPSearchSortingDialog((SPSearchSortingDialog) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final FragmentComponentManager componentManager() {
        // The first check avoids the lock once the manager exists, and the second check under the
        // lock stops two threads from both creating one.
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
