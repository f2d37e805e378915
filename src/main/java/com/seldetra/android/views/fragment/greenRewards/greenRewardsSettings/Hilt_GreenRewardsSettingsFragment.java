/*
 * Base class for the green rewards settings bottom sheet that adds Hilt injection. On attach it
 * wraps the host context in a component context, then injects the subclass once through the
 * generated component. getContext and the layout inflater both hand out wrapped contexts, so
 * lookups and inflated views reach the fragment's component. The component manager is created
 * lazily under a lock, and view models come from Hilt's fragment factory built over the default
 * one.
 */
package com.seldetra.android.views.fragment.greenRewards.greenRewardsSettings;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_GreenRewardsSettingsFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Created on the first attach or getContext call that reaches initializeComponentContext, then
     * reused.
     */
    private ContextWrapper componentContext;
    private final Object componentManagerLock;
    private volatile FragmentComponentManager componentManager;
    /**
     * Read from the host context at the moment the wrapper is made; false until then.
     */
    private boolean disableGetContextFix;
    /**
     * Guards inject so that dependencies are set at most once, even though both onAttach overloads
     * call it.
     */
    private boolean injected;

    public Hilt_GreenRewardsSettingsFragment() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    /**
     * Only the first call, while the wrapper is null, does any work; later calls keep the existing
     * wrapper and flag.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getOrCreateComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // When the fragment is detached and the fix is active, returns null instead of building a
        // wrapper around a missing context.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass default factory to Hilt's fragment factory; the result is what
        // this fragment reports as its default ViewModel factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Requires this object to be a GreenRewardsSettingsFragment, because the injector call casts
     * to that subclass. The flag is set before the call, so a second call is skipped even if the
     * first one throws.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((GreenRewardsSettingsFragment_GeneratedInjector) generatedComponent()).injectGreenRewardsSettingsFragment((GreenRewardsSettingsFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        // The superclass attach runs first so that super.getContext returns the host context when
        // the wrapper is built.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater around a component wrapper so that views inflated for this fragment
        // resolve the same injection context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    /**
     * Double-checked locking: the volatile read skips the lock once the manager is set, and the
     * second null check inside the lock stops two threads from each creating a manager.
     */
    public final FragmentComponentManager getOrCreateComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Overridable hook; getOrCreateComponentManager calls it at most once per fragment instance.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public Hilt_GreenRewardsSettingsFragment(int contentLayoutId) {
        super(contentLayoutId);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    public GeneratedComponentManager<?> componentManager() {
        return getOrCreateComponentManager();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // If a wrapper already exists, its activity must be the one now attaching, so reattaching
        // to a different activity fails this check with the given message. The first attach always
        // passes because the wrapper is still null.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
