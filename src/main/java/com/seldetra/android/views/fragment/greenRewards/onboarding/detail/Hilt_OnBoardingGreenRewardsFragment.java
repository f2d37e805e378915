/*
 * Bottom-sheet base class that ties OnBoardingGreenRewardsFragment to a Hilt component. Attaching
 * builds one context wrapper and runs field injection a single time, using a component manager
 * that obtainComponentManager creates on first use under a lock. getContext and
 * onGetLayoutInflater return the wrapped context, which lets inflated views and lookups find this
 * fragment's component. getDefaultViewModelProviderFactory routes view model creation through
 * Hilt.
 */
package com.seldetra.android.views.fragment.greenRewards.onboarding.detail;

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

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_OnBoardingGreenRewardsFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  private final Object componentManagerLock = new Object();

  /**
   * Volatile so a thread passing the unlocked null check in obtainComponentManager sees a
   * completely built manager.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * Taken from the flag when the wrapper is created, and controls getContext's result after the
   * host context is gone.
   */
  private boolean disableGetContextFix;

  public GeneratedComponentManager<?> componentManager() {
    return obtainComponentManager();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return obtainComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With no host context this gives null, unless the fix is disabled, in which case it keeps
    // returning the wrapper from attach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  private void initializeComponentContext() {
    // Only the first call builds the wrapper and reads the flag, and later calls reuse both.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  private ContextWrapper componentContext;

  /**
   * Stops a second onAttach from injecting fields again.
   */
  private boolean injected = false;

  public Hilt_OnBoardingGreenRewardsFragment() {
  }

  public Hilt_OnBoardingGreenRewardsFragment(int layoutId) {
    super(layoutId);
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
    ContextWrapper wrappedContext = componentContext;
    // Throws IllegalStateException when the fragment is attached to another activity than the one
    // its stored wrapper belongs to.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  /**
   * The lock is entered only while the manager is still null, and the inner check ensures only one
   * manager is ever created.
   */
  public final FragmentComponentManager obtainComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    // Marking injected first means a re-entrant call skips injection, and the cast requires this
    // to be an OnBoardingGreenRewardsFragment.
    if (!injected) {
      injected = true;
      ((OnBoardingGreenRewardsFragment_GeneratedInjector) generatedComponent()).injectOnBoardingGreenRewardsFragment(((OnBoardingGreenRewardsFragment) this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inherited = super.onGetLayoutInflater(savedInstanceState);
    // Returns a copy of the inflater bound to a wrapped context, so views inflated here can reach
    // the fragment's component.
    return inherited.cloneInContext(FragmentComponentManager.createContextWrapper(inherited, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands Hilt the default factory as a delegate, so component-bound view models come from Hilt
    // and others from the default.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
