/*
 * Supplies the legacy cart fragment's dependencies through a component manager that is created
 * lazily on first use. Attach builds the context wrapper, rejects re-attachment to a different
 * activity, and then triggers field injection. getContext, the layout inflater and the default
 * view model factory all go through the wrapper or the generated component rather than the plain
 * fragment state.
 */
package com.seldetra.core.android.cart.legacy;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.seldetra.core.android.common.arch.BaseFragmentV2;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

/**
 * Injects CartFragmentLegacy's fields once on attach and hands out a wrapped context in place of the
 * plain one.
 */
public abstract class Hilt_CartFragmentLegacy extends BaseFragmentV2 implements GeneratedComponentManagerHolder {
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  @Override
  public Context getContext() {
    // Before the first attach the fix flag is still false, so a null host context yields null
    // instead of a wrapper built around null. When the fix is disabled and the host context is
    // gone, the cached wrapper is returned instead.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  private void initializeComponentContext() {
    // The wrapper and the fix flag are computed together from the host context on the first call,
    // and later calls reuse them even after detach.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public FragmentComponentManager componentManager() {
    return getComponentManager();

  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails if an earlier attach left a wrapper whose activity differs from the new one, since the
    // cached wrapper and the injected fields would still belong to the old activity.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    // Both onAttach overloads inject, and the injected flag makes the second call a no-op when
    // both run for one attach.
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  public void inject() {
    // The flag is set before the injector runs, so if injection throws, the fields stay unset and
    // a later attach will not try again.
    if (!injected) {
      injected = true;
      ((CartFragmentLegacy_GeneratedInjector) generatedComponent()).injectCartFragmentLegacy((CartFragmentLegacy) this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with the wrapper makes views inflated through it see the wrapped
    // context instead of the plain host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked creation. The volatile field lets the unsynchronized first check see a fully
    // built manager, and the dedicated lock ensures that concurrent callers create only one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass's default factory is passed to DefaultViewModelFactories, which returns the
    // factory the fragment uses for its view models.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
