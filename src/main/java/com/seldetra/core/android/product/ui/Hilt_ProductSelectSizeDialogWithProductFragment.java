/*
 * Injects the product-aware size dialog through Hilt before it is used. Attaching builds a context
 * wrapper once and then fetches the component from a FragmentComponentManager made on first
 * request. The component is cast to this dialog's injector so its fields are set. The wrapper then
 * stands in for the host context in getContext and in the layout inflater, and Hilt's factory
 * becomes the default ViewModel factory. Attaching to a different activity than the wrapper's
 * fails.
 */
package com.seldetra.core.android.product.ui;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_ProductSelectSizeDialogWithProductFragment extends app.cms.ui.BaseBottomSheetFragment implements GeneratedComponentManager {
    private ContextWrapper componentContext;
    /**
     * Left false unless the host context has the flag set; only getContext checks it.
     */
    private boolean disableGetContextFix;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock;
    private boolean injected;

    public Hilt_ProductSelectSizeDialogWithProductFragment() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    public Hilt_ProductSelectSizeDialogWithProductFragment(int layoutId) {
        super(layoutId);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            // The wrapper holds the host context from the first attach plus this fragment, so Hilt
            // can resolve fragment-level bindings from it.
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public GeneratedComponentManager componentManager() {
        return getOrCreateComponentManager();
    }

    public FragmentComponentManager createComponentManager() {
        // Not final, so a subclass may supply its own manager; getOrCreateComponentManager still
        // calls it only once.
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
        // Example: while attached, super.getContext() is non-null, so the wrapper is built if
        // needed and returned; when detached with the flag false, null comes back.
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((ProductSelectSizeDialogWithProductFragment_GeneratedInjector) generatedComponent()).injectProductSelectSizeDialogWithProductFragment((ProductSelectSizeDialogWithProductFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If super.onAttach already led to onAttach(Activity), both calls here return without
        // effect.
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // This wrapper is built from the inflater itself, so it uses the inflater's context rather
        // than componentContext.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager getOrCreateComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    // The lock object is final and set in both constructors, so it exists before
                    // any thread reaches this point.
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
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
