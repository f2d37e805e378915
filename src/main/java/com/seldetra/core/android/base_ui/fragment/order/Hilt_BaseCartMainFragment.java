/*
 * Connects BaseCartMainFragment to Hilt. When the fragment attaches, the host context is wrapped
 * in a context bound to this fragment, and the fragment's fields are injected once through the
 * component of a FragmentComponentManager that is created on first request. getContext, the layout
 * inflater and the default ViewModel factory pass through Hilt-aware wrappers. Each onAttach
 * overload builds the wrapper before inject runs.
 */
package com.seldetra.core.android.base_ui.fragment.order;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.seldetra.core.android.base_ui.fragment.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

/**
 * A fragment that should be extended to have single Hilt injections.
 */
abstract class Hilt_BaseCartMainFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Never reset, so the fragment is injected at most once even if it attaches again or both
   * overloads fire.
   */
  private boolean injected = false;

  // When set, getContext() keeps returning the wrapped context even while the fragment is detached.
  private boolean disableGetContextFix;

  private ContextWrapper componentContext;

  public Hilt_BaseCartMainFragment() {
  }

  @Override
  public GeneratedComponentManager<?> componentManager() {
    return getComponentManager();
  }

  /**
   * Double-checked locking: the volatile read avoids the lock once the manager exists, and the
   * repeated check under the lock means only one manager is ever built.
   */
  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // Only the first attached context is wrapped. Afterwards the non-null field keeps that
      // wrapper, and the flag read alongside it, unchanged.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // A detached fragment reports no context unless the fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // With no base context this line runs only if the flag is set, which only happens once the
    // wrapper exists, so the stored wrapper is returned.
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

    // Cloning gives inflated views a context wrapper bound to this fragment, so they can reach its
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Called when the fragment is attached.
   *
   * @param context The context the fragment is being attached to.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  /**
   * Called when the fragment is attached.
   *
   * @param activity The activity the fragment is being attached to.
   */
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // The wrapper captured before initialization comes from an earlier attach, if any. Its
    // activity must equal the attaching one, otherwise checkState throws with the message below.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
            + "should not be retained.");
    initializeComponentContext();
    inject();
  }

  public void inject() {
    if (!injected) {
      // Marked before injecting, so a nested call returns at once and an injection that throws is
      // not retried.
      injected = true;
      ((BaseCartMainFragment_GeneratedInjector) generatedComponent()).injectBaseCartMainFragment(((BaseCartMainFragment) this));
    }
  }
}
