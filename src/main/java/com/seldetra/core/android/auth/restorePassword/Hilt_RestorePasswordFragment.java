/*
 * Base fragment that connects RestorePasswordFragment to Hilt dependency injection. On attach, it
 * wraps the host context in a component context and then injects the fragment once, using the
 * component from a FragmentComponentManager that is created lazily. getContext and the layout
 * inflater both hand out that wrapped context, and the default ViewModel factory is routed through
 * DefaultViewModelFactories. Both onAttach overloads call initializeComponentContext before
 * inject, so the wrapper exists before any members are filled.
 */
package com.seldetra.core.android.auth.restorePassword;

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

public abstract class Hilt_RestorePasswordFragment extends BaseFragmentV2 implements GeneratedComponentManagerHolder {
    /**
     * Null until the first attach, then set once and reused afterwards.
     */
    private ContextWrapper componentContext;
    /**
     * volatile, so the double-checked locking in componentManagerInstance hands other threads a
     * fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Read by getContext. When it is true, getContext keeps returning the stored wrapper even
     * after super.getContext() becomes null.
     */
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    /**
     * Keeps inject from running more than once, even though both onAttach overloads call it.
     */
    private boolean injected = false;

    private void initializeComponentContext() {
        // The body runs only while no wrapper exists. Later attaches keep the first wrapper, which
        // onAttach(Activity) compares with the new activity.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public GeneratedComponentManager<?> componentManager() {
        return componentManagerInstance();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManagerInstance().generatedComponent();
    }

    @Override // com.seldetra.core.android.common.arch.BaseFragmentV2
    public Context getContext() {
        // Example: after detach, super.getContext() is null. With disableGetContextFix false this
        // returns null; with it true, the method falls through and returns the wrapper kept from
        // attach.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // com.seldetra.core.android.common.arch.BaseFragmentV2
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the fragment's default factory, so view models obtained through it go through
        // DefaultViewModelFactories.getFragmentFactory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (this.injected) {
            return;
        }
        // Because the flag is set before the injector runs, any later call returns at once.
        this.injected = true;
        ((RestorePasswordFragment_GeneratedInjector) generatedComponent()).injectRestorePasswordFragment((RestorePasswordFragment) this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Runs after initializeComponentContext, so the component context is in place before
        // members are injected.
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater around a wrapper context, so views inflated for this fragment see
        // the component context and not the plain host context.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    public final FragmentComponentManager componentManagerInstance() {
        // Double-checked locking: the unlocked read skips the lock once the manager exists, and
        // the second check under componentManagerLock stops two threads from each creating a
        // manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // On a repeat attach, the stored wrapper must resolve to the same activity; otherwise
        // checkState throws with this message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
