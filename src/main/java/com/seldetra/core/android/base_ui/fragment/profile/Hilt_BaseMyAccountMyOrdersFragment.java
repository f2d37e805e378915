/*
 * Gives BaseMyAccountMyOrdersFragment its Dagger Hilt wiring on top of BaseFragment. The first
 * attach wraps the host context and injects the orders fragment once through the component of a
 * lazily made FragmentComponentManager. The same wrapping is used for getContext and the layout
 * inflater, and the default ViewModel factory passes through Hilt's fragment factory. Being
 * package-private, only this package can extend it.
 */
package com.seldetra.core.android.base_ui.fragment.profile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.seldetra.core.android.base_ui.fragment.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

abstract class Hilt_BaseMyAccountMyOrdersFragment extends BaseFragment implements GeneratedComponentManagerHolder {

    private ContextWrapper componentContext;

    private volatile FragmentComponentManager componentManager;

    private boolean disableGetContextFix;

    private final Object componentManagerLock = new Object();

    /**
     * Keeps injection to the first attach, whichever onAttach overload runs.
     */
    private boolean injected = false;

    public Hilt_BaseMyAccountMyOrdersFragment() {   }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedActivity = componentContext;
        Preconditions.checkState(
                wrappedActivity == null ||
                        dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrappedActivity) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initializeComponentContext();
        inject();
    }

    /**
     * Idempotent, so attach callbacks and getContext can all call it; it reads the attached host
     * context.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloned = super.onGetLayoutInflater(savedInstanceState);
        return cloned.cloneInContext(FragmentComponentManager.createContextWrapper(cloned, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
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
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking on the volatile field, so at most one manager is made even under
     * concurrent calls.
     */
    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    /**
     * The cast requires the component to implement the orders injector and this to be a
     * BaseMyAccountMyOrdersFragment.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((BaseMyAccountMyOrdersFragment_GeneratedInjector) generatedComponent()).injectBaseMyAccountMyOrdersFragment(
                    (BaseMyAccountMyOrdersFragment) this);
        }
    }

}
