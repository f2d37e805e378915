/*
 * Wires Hilt into GreenRewardsAwardsFragment on top of a bottom-sheet base: attaching wraps the
 * host context, a FragmentComponentManager is created lazily, and the fragment is injected once
 * through the component's injector interface. getContext and the layout inflater expose the
 * wrapped context, and view model creation goes through Hilt.
 */
package com.seldetra.android.views.fragment.greenRewards.greenRewardsAwards;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.cms.ui.BaseBottomSheetFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_GreenRewardsAwardsFragment extends BaseBottomSheetFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * Set on first attach; while false, getContext returns null when no base context exists.
   */
  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock=new Object();

  public Hilt_GreenRewardsAwardsFragment() {
    super();
  }

  public Hilt_GreenRewardsAwardsFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initializeComponentContext() {
    // The body runs at most once per instance, so the wrapper from the first attach is kept
    // afterwards.
    if (componentContext == null) {
      Context context = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(context, this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public GeneratedComponentManager<?> componentManager() {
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
  public Context getContext() {
    // Before any attach the flag is still false, so a detached fragment returns null rather than a
    // wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }

    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory receives the superclass factory as its delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // Both onAttach overloads call this; the flag limits injection to one pass. The casts need the
    // component to implement the injector and this object to be a GreenRewardsAwardsFragment.
    if (!injected) {
      injected = true;
      ((GreenRewardsAwardsFragment_GeneratedInjector) generatedComponent()).injectGreenRewardsAwardsFragment((GreenRewardsAwardsFragment) this);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a wrapper so views inflated here see the fragment's component
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager getComponentManager() {
    // Lazily created once, with double-checked locking.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // Volatile on the field lets readers outside the lock see the finished manager.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext=componentContext;
    // A wrapper left from an earlier attach must belong to this same activity, otherwise the check
    // fails with the given message.
    Preconditions.checkState(wrappedContext == null||FragmentComponentManager.findActivity(wrappedContext) == activity,"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  private boolean injected = false;
}
