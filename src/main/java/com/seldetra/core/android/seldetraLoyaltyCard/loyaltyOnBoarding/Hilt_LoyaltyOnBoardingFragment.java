/*
 * Supplies the Hilt plumbing for the loyalty on-boarding bottom sheet. The first attach wraps the
 * host context with FragmentComponentManager and, through a cast to
 * LoyaltyOnBoardingFragment_GeneratedInjector, injects the subclass's fields once. After that,
 * getContext and onGetLayoutInflater expose the wrapped context so inflated views share the
 * fragment's component, and view models are built by Hilt's fragment factory. The component
 * manager is made lazily and once, and it is the single source of the component the injection
 * casts.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyOnBoarding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

/**
 * Base for LoyaltyOnBoardingFragment. It has only a no-argument constructor and injects the fields once, on first
 * attach.
 */
public abstract class Hilt_LoyaltyOnBoardingFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Assigned on the first attach and reused from then on; getContext returns this wrapper, not the
   * raw host context.
   */
  private ContextWrapper componentContext;

  /**
   * Read only once, alongside the wrapper; while it is false, a missing host makes getContext
   * return null.
   */
  private boolean disableGetContextFix;

  /**
   * Built once per fragment under componentManagerLock; volatile so a reader that sees it non-null
   * also sees its state.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_LoyaltyOnBoardingFragment() {
    super();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before the first attach this gives null, because the flag starts false and
    // super.getContext() is null; after detach it keeps returning the wrapper only if the flag was
    // read as true.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws if the same instance comes back attached to another activity, because its wrapper and
    // injected fields still point at the first.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  protected void inject() {
    if (!injected) {
      // Set ahead of the injector call, so a second onAttach or a failed injection does not inject
      // again.
      injected = true;
      ((LoyaltyOnBoardingFragment_GeneratedInjector) this.generatedComponent()).injectLoyaltyOnBoardingFragment((LoyaltyOnBoardingFragment) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater's context so inflated views can find this fragment's component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so viewModels() can create Hilt-bound view models such as
    // LoyaltyOnBoardingViewModel.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
