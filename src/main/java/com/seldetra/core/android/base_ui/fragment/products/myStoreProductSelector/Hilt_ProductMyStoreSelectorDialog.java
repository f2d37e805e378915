/*
 * Connects a bottom-sheet dialog to Hilt dependency injection. On attach, the host context is
 * wrapped once and cached, then a lazily built FragmentComponentManager supplies the component
 * that injects the ProductMyStoreSelectorDialog, with injection running at most once per instance.
 * getContext and onGetLayoutInflater hand out fragment-bound wrapped contexts, and the default
 * view-model factory is routed through Hilt. Until the first onAttach, getContext returns null.
 */
package com.seldetra.core.android.base_ui.fragment.products.myStoreProductSelector;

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

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ProductMyStoreSelectorDialog extends BaseBottomSheetFragment implements GeneratedComponentManager {
  /**
   * Created on the first attach and kept for the life of the instance, so later attaches reuse it
   * instead of wrapping the new context.
   */
  private ContextWrapper componentContext;

  /**
   * Read from the host context when the wrapper is built; when true, getContext keeps returning
   * the cached wrapper after the fragment has lost its context.
   */
  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injector runs, so a second onAttach or a repeated call to inject does nothing.
   */
  private boolean injected = false;

  public Hilt_ProductMyStoreSelectorDialog() {
  }

  public Hilt_ProductMyStoreSelectorDialog(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Does work only while componentContext is null, so the first attach fixes both the wrapper and
   * the flag.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before the first attach the flag is still false, so this returns null. After detach it also
    // returns null, unless the flag was read as true, in which case the old wrapper is returned.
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
    // Throws if the instance is attached again to a different activity than its cached wrapper
    // belongs to. A first attach passes because no wrapper exists yet.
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
      // The component must implement this dialog's injector interface. The next cast throws
      // ClassCastException if this instance is not a ProductMyStoreSelectorDialog.
      ProductMyStoreSelectorDialog_GeneratedInjector injector = (ProductMyStoreSelectorDialog_GeneratedInjector) generatedComponent();
      ProductMyStoreSelectorDialog fragment = (ProductMyStoreSelectorDialog) this;
      injector.injectProductMyStoreSelectorDialog(fragment);
    }
  }

  @Override
  public final Object generatedComponent() {
    return fragmentComponentManager().generatedComponent();
  }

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

  /**
   * Called at most once per instance, under the lock in fragmentComponentManager.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the returned inflater get a context that wraps the inflater and
    // carries this fragment.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory is returned, with the superclass factory passed in as its delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
