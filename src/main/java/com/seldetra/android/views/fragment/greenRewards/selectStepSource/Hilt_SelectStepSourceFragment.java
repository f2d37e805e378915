/*
 * Gives SelectStepSourceFragment its Hilt dependency injection. On attach, it wraps the fragment's
 * context in a component context, then injects the fragment once through the fragment component.
 * getContext and the layout inflater both hand out that wrapped context, and the default
 * view-model factory is routed through Hilt's fragment factory. The component manager is created
 * lazily, at most once, under a lock.
 */
package com.seldetra.android.views.fragment.greenRewards.selectStepSource;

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

/**
 * Base class that sets up Hilt injection for SelectStepSourceFragment.
 */
public abstract class Hilt_SelectStepSourceFragment extends BaseBottomSheetFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean disableGetContextFix;

  private boolean injected = false;

  public Hilt_SelectStepSourceFragment() {
  }

  public Hilt_SelectStepSourceFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Creates the wrapper only while componentContext is null, so later calls, including the one in
   * getContext, reuse the first wrapper and the first flag reading.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * If a wrapper already exists, it must belong to this same activity; a second attach to a
   * different activity fails the state check before anything is injected.
   */
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    final ContextWrapper componentContext = this.componentContext;
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
   * Clones the inflater so that views inflated for this fragment see the component-wrapped
   * context, not the plain one.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * With no host context, this returns null unless the fix flag is set; in that case the wrapper
   * already created is still returned.
   */
  @Override
  public Context getContext() {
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
  public final Object generatedComponent() {
    return fragmentComponentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public GeneratedComponentManager<?> componentManager() {
    return fragmentComponentManager();
  }

  /**
   * Double-checked locking: the volatile field lets callers skip the lock once the manager exists,
   * and the second null check inside the lock stops two threads from creating two managers.
   */
  public final FragmentComponentManager fragmentComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * The injected flag makes this run once, so repeated onAttach calls do not inject the fields
   * again.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((SelectStepSourceFragment_GeneratedInjector) generatedComponent()).injectSelectStepSourceFragment((SelectStepSourceFragment) this);
    }
  }
}
