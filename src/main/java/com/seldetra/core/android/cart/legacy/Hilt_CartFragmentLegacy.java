package com.seldetra.core.android.cart.legacy;

import A8.A4_2;
import A8.Z3_2;
import A8.r3_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.seldetra.core.android.common.arch.BaseFragmentV2;

import sd.j_2;
import sd.n;

import ud.b_2;

public abstract class Hilt_CartFragmentLegacy extends BaseFragmentV2 implements b_2 {
    private ContextWrapper componentContext;
    private volatile j_2 componentManager;
    private final Object componentManagerLock = new Object();
    private boolean disableGetContextFix;
    private boolean injected = false;

    /**
     * Runs only once. Later calls keep the first wrapper, so it stays tied to the context that
     * super returned at first attach.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new n(super.getContext(), this);
            this.disableGetContextFix = r3_2.b(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManagerImpl().generatedComponent();
    }

    public j_2 createComponentManager() {
        return new j_2(this);
    }

    @Override
    public Context getContext() {
        // While detached this returns null, unless disableGetContextFix was set. In that case the
        // wrapper is created or reused even when super has no context.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Z3_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The flag keeps injection to a single run, since both onAttach overloads call this method.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((CartFragmentLegacy_GeneratedInjector) ((Object) generatedComponent())).injectCartFragmentLegacy((CartFragmentLegacy) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new n(onGetLayoutInflater, this));
    }

    public b_2 componentManager() {
        return componentManagerImpl();
    }

    /**
     * Double-checked creation. The field is volatile, so a thread that skips the lock still sees a
     * fully built manager.
     */
    public final j_2 componentManagerImpl() {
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
        // The condition holds only when no wrapper exists yet or j_2.b of the existing wrapper is
        // this same activity. Reattaching to a different activity fails the check, as the message
        // states.
        A4_2.a(contextWrapper == null || j_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
