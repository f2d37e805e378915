/*
 * Connects BaseSignUpFragment to Hilt. On attach, the host context is wrapped in a context tied to
 * this fragment, and the fragment is injected once through the component of a
 * FragmentComponentManager built on first use. getContext, the layout inflater and the default
 * ViewModel factory are all routed through Hilt-aware wrappers. Both onAttach overloads set up the
 * wrapper and the get-context flag before calling inject.
 */
package com.seldetra.core.android.base_ui.fragment.auth;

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
abstract class Hilt_BaseSignUpFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked null check in getComponentManager observes a fully built manager from
   * another thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Once true it stays true, so only the first attach, by either overload, injects fields.
   */
  private boolean injected = false;

  // When set, getContext() keeps returning the wrapped context even while the fragment is detached.
  private boolean disableGetContextFix;

  private ContextWrapper componentContext;

  public Hilt_BaseSignUpFragment() {
  }

  @Override
  public GeneratedComponentManager<?> componentManager() {
    return getComponentManager();
  }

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
      // Created only while the field is null, so the first attached context decides the wrapper
      // for the life of this object.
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
    // Reached while detached only when the flag is set, and the flag is set together with the
    // wrapper, so the earlier wrapper comes back unchanged.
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

    // Inflating through this clone gives views a context wrapper bound to this fragment instead of
    // the plain host context.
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
    // Uses the wrapper from a previous attach, if any. Its activity must match the one now
    // attaching, otherwise checkState throws with the message below.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
            + "should not be retained.");
    initializeComponentContext();
    inject();
  }

  public void inject() {
    if (!injected) {
      // Set ahead of the injection call, so nested calls skip it and a throwing injection is not
      // repeated.
      injected = true;
      ((BaseSignUpFragment_GeneratedInjector) generatedComponent()).injectBaseSignUpFragment(((BaseSignUpFragment) this));
    }
  }
}
