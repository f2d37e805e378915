/*
 * Adds Hilt field injection to BaseProductDetailFragment, a BaseFragmentV2 subclass. Either
 * onAttach overload first builds the context wrapper if absent. inject() then obtains the
 * component from fragmentComponentManager and passes this fragment to
 * BaseProductDetailFragment_GeneratedInjector. getContext returns that wrapper,
 * onGetLayoutInflater clones the inflater into a fresh wrapper, and
 * getDefaultViewModelProviderFactory hands the superclass factory to Hilt's
 * DefaultViewModelFactories as its delegate. The class itself implements
 * GeneratedComponentManager, so generatedComponent can be reached from the fragment directly.
 */
package com.seldetra.core.android.base_ui.fragment.products;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.seldetra.core.android.common.arch.BaseFragmentV2;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base for BaseProductDetailFragment. It has only a no-argument constructor and injects the
 * fields once, on first attach.
 */
public abstract class Hilt_BaseProductDetailFragment extends BaseFragmentV2 implements GeneratedComponentManager {
  /**
   * Created on the first initializeComponentContext call and kept for the fragment's lifetime; the
   * Activity attach check compares against it.
   */
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_BaseProductDetailFragment() {
  }

  private void initializeComponentContext() {
    // Only the first call builds the wrapper and reads the flag; later calls leave both unchanged,
    // even if the host context differs.
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Until a wrapper exists the flag is false, so a null host context returns null here. After
    // the flag is set true, the saved wrapper is returned regardless.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Re-attaching to a different activity would keep a wrapper tied to the old one, so the check
    // throws when the stored wrapper resolves to another activity.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  public void inject() {
    if (!injected) {
      injected = true;
      BaseProductDetailFragment_GeneratedInjector injector = (BaseProductDetailFragment_GeneratedInjector) generatedComponent();
      // Concrete subclasses must be BaseProductDetailFragment, or this cast fails.
      BaseProductDetailFragment fragment = (BaseProductDetailFragment) this;
      injector.injectBaseProductDetailFragment(fragment);
    }
  }

  @Override
  public final Object generatedComponent() {
    return fragmentComponentManager().generatedComponent();
  }

  /**
   * Returns the same lazily built manager that generatedComponent uses, so callers of either get
   * one component.
   */
  public GeneratedComponentManager componentManager() {
    return fragmentComponentManager();
  }

  // Lazily creates the component manager with double-checked locking.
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

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
