/*
 * Makes NewReleasesMainV2Fragment injectable by Hilt on top of BaseFragmentV2. Each onAttach
 * overload creates a Hilt context wrapper around the host context, then injects once through the
 * component held by a FragmentComponentManager built on first use. getContext and
 * onGetLayoutInflater expose the wrapped context, and getDefaultViewModelProviderFactory passes
 * the default factory to Hilt's fragment factory.
 */
package com.seldetra.core.android.newReleases.main;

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

public abstract class Hilt_NewReleasesMainV2Fragment extends BaseFragmentV2 implements GeneratedComponentManager {
  /**
   * Set on first attach and reused afterwards; null before any attach.
   */
  private ContextWrapper componentContext;

  /**
   * Captured with componentContext from the same base context; when true, getContext keeps
   * returning the wrapper while the base context is null.
   */
  private boolean disableGetContextFix;

  /**
   * Whether the fragment has been injected.
   */
  private boolean injected = false;

  /**
   * Volatile so threads that skip the lock still see a completely constructed manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  public Hilt_NewReleasesMainV2Fragment() {
    super();
  }

  /**
   * Guarded by the null check, so only the first attach decides the wrapper and the flag.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null while the base context is missing, unless the fix flag is set.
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

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // Rejects a second attach from a different activity than the one the existing wrapper belongs
    // to; the first attach passes because no wrapper exists yet.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  /**
   * Returns a new component manager.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Returns the component manager, creating it on first use.
   */
  public final FragmentComponentManager getOrCreateComponentManager() {
    // Double-checked locking: the inner check keeps a thread that waited on the lock from building
    // a second manager.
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
  public final Object generatedComponent() {
    return getOrCreateComponentManager().generatedComponent();
  }

  public void inject() {
    // Setting the flag first makes injection happen once per instance even though both attach
    // paths call this.
    if (!injected) {
      injected = true;
      ((NewReleasesMainV2Fragment_GeneratedInjector) generatedComponent()).injectNewReleasesMainV2Fragment((NewReleasesMainV2Fragment) this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this cloned inflater see a context wrapped for this fragment's
    // component.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public GeneratedComponentManager componentManager() {
    return getOrCreateComponentManager();
  }
}
