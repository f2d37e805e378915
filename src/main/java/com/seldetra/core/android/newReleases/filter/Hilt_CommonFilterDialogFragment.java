/*
 * Makes CommonFilterDialogFragment, a bottom sheet dialog, injectable by Hilt. Both onAttach
 * overloads first build a Hilt context wrapper around the host context, then inject the fragment
 * once through the component of a lazily created FragmentComponentManager. getContext and
 * onGetLayoutInflater hand out wrapped contexts so lookups from this fragment reach its component,
 * and getDefaultViewModelProviderFactory sends view model creation through Hilt's fragment
 * factory.
 */
package com.seldetra.core.android.newReleases.filter;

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
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_CommonFilterDialogFragment extends BottomSheetDialogFragment implements GeneratedComponentManager {
  /**
   * Null until the first attach, then kept for the fragment's lifetime and returned by getContext.
   */
  private ContextWrapper componentContext;

  /**
   * Read from the base context together with componentContext; when true, getContext returns the
   * wrapper even while the base context is null.
   */
  private boolean disableGetContextFix;

  /**
   * Whether the fragment has been injected.
   */
  private boolean injected = false;

  /**
   * Volatile so the double-checked creation below publishes a fully built manager to other
   * threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  public Hilt_CommonFilterDialogFragment() {
    super();
  }

  public Hilt_CommonFilterDialogFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * The body runs only while componentContext is null, so later attaches keep the first wrapper
   * and flag.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // When super.getContext is null, as before attach or after detach, null is returned unless the
    // fix is disabled.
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
    // A repeat attach passes only if the existing wrapper belongs to this same activity; otherwise
    // checkState throws with this message.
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
    // Checked again inside the lock so two threads racing here still create just one manager.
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
    // The flag is set before the injector runs, so a call from the other onAttach overload or any
    // later call does nothing.
    if (!injected) {
      injected = true;
      ((CommonFilterDialogFragment_GeneratedInjector) generatedComponent()).injectCommonFilterDialogFragment((CommonFilterDialogFragment) this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a wrapped context lets views inflated for this fragment reach its
    // Hilt component.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public GeneratedComponentManager componentManager() {
    return getOrCreateComponentManager();
  }
}
