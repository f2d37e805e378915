package com.seldetra.core.android.auth.signIn;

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

/**
 * Base for SignInFragment. It supplies a wrapped context, a component manager built on first use,
 * and member injection that runs once on attach.
 */
public abstract class Hilt_SignInFragment extends BaseFragmentV2 implements b_2 {

    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private volatile j_2 componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /**
     * Builds the wrapper only while componentContext is null. Later calls keep the first wrapper
     * even if super.getContext() has changed since.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = new n(super.getContext(), this);
            disableGetContextFix = r3_2.b(super.getContext());
        }
    }

    public b_2 componentManager() {
        return lazyComponentManager();
    }

    public j_2 createComponentManager() {
        return new j_2(this);
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With no host context and disableGetContextFix false, this returns null instead of
        // building a wrapper around a null context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Z3_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // Both onAttach overloads call inject(), so this flag keeps injection to at most once per
        // instance.
        if (!this.injected) {
            this.injected = true;
            ((SignInFragment_GeneratedInjector) generatedComponent()).injectSignInFragment((SignInFragment) this);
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
        // A repeated attach must come from the same activity the existing wrapper was built for.
        // Otherwise the check fails with this message.
        A4_2.a(contextWrapper == null || j_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned so that views inflated for this fragment get the n wrapper as
        // their context.
        return inflater.cloneInContext(new n(inflater, this));
    }

    /**
     * Uses double-checked locking. componentManager is volatile, so other threads never see a
     * half-built manager.
     */
    public final j_2 lazyComponentManager() {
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
