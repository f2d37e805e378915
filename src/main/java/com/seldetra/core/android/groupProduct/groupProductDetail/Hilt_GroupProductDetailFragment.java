/*
 * Connects GroupProductDetailFragment to Hilt injection. On attach it builds a wrapped context for
 * the fragment once, then injects the fragment through the component held by a lazily created
 * FragmentComponentManager. getContext, the layout inflater and the default view model factory are
 * overridden to go through that wrapper or Hilt's factory. The injected flag limits injection to
 * one per instance. The manager is created under a lock so concurrent callers share one.
 */
package com.seldetra.core.android.groupProduct.groupProductDetail;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.seldetra.core.android.common.arch.BaseFragmentV2;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_GroupProductDetailFragment extends BaseFragmentV2 implements GeneratedComponentManager {
  /**
   * Stays null until first built in initializeComponentContext; once set it is never replaced.
   */
  private ContextWrapper componentContext;

  /**
   * Read only when componentContext is first built. True keeps getContext returning the wrapper
   * even when the host context is null.
   */
  private boolean disableGetContextFix;

  private boolean injected = false;

  /**
   * volatile so a manager stored inside the lock is fully visible to threads that read it without
   * locking.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * The body runs once per fragment. The get-context fix flag is read from the same host context at that moment.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // super.getContext() is null while the fragment has no host. Unless the fix is disabled,
    // callers then get null rather than the wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public GeneratedComponentManager componentManager() {
    return componentManagerInternal();
  }

  /**
   * Creates a new component manager ({@link FragmentComponentManager}) in
   * {@link #componentManagerInternal()}.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Returns the component manager, creating it on first use.
   */
  public final FragmentComponentManager componentManagerInternal() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again inside the lock, so two threads that both saw null still create only one
        // manager.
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
    ContextWrapper wrapper = componentContext;
    // The condition holds on the first attach, or when FragmentComponentManager.b of the existing wrapper is this same
    // activity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");
    // After the check passes, a repeated attach to the same activity keeps the existing wrapper.
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper must exist before inject, and inject's flag stops later attaches through either
    // overload from injecting again.
    initializeComponentContext();
    inject();
  }

  public void inject() {
    if (!injected) {
      // The flag is set before the call, so a failed injection is not retried. The casts require
      // this to be a GroupProductDetailFragment and the component to implement its injector;
      // otherwise they throw ClassCastException.
      injected = true;
      ((GroupProductDetailFragment_GeneratedInjector) generatedComponent()).injectGroupProductDetailFragment((GroupProductDetailFragment) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    // Creates the component manager on first use; the component itself comes from
    // FragmentComponentManager.
    return componentManagerInternal().generatedComponent();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call clones the inflater into a new FragmentContextWrapper built from it and this fragment.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the factory from super so view models bound in Hilt modules, such as
    // GroupProductDetailViewModel, can be created, with the wrapped factory as fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
