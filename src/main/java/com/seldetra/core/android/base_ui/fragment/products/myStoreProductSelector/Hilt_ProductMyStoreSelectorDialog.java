package com.seldetra.core.android.base_ui.fragment.products.myStoreProductSelector;

import injection.ContextFixSettings;
import injection.StateChecks;
import injection.ViewModelFactories;

import app.cms.ui.BaseBottomSheetFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import components.ComponentContextWrapper;
import components.FragmentComponentSupplier;

import componentholder.GeneratedComponentHolder;

/**
 * Base for ProductMyStoreSelectorDialog. It supplies a component-aware context and injects the
 * subclass's fields once, on first attach.
 */
public abstract class Hilt_ProductMyStoreSelectorDialog extends BaseBottomSheetFragment implements GeneratedComponentHolder {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private volatile FragmentComponentSupplier componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_ProductMyStoreSelectorDialog() {
  }

  public Hilt_ProductMyStoreSelectorDialog(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * The wrapper is built only once, so later calls keep the first base context and the disable
   * flag read from it.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = new ComponentContextWrapper(super.getContext(), this);
      disableGetContextFix = ContextFixSettings.isGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before attach this returns null, as a plain fragment does, unless the settings turned that
    // check off.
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
    // A repeated attach must come from the same activity as the first one; reuse across activities
    // fails this check.
    StateChecks.checkState(wrappedContext == null || FragmentComponentSupplier.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
    // Both onAttach overloads call this, and the flag keeps injection to a single run.
    if (!injected) {
      injected = true;
      ProductMyStoreSelectorDialog_GeneratedInjector injector = (ProductMyStoreSelectorDialog_GeneratedInjector) generatedComponent();
      // This cast requires every concrete subclass to be a ProductMyStoreSelectorDialog.
      ProductMyStoreSelectorDialog fragment = (ProductMyStoreSelectorDialog) this;
      injector.injectProductMyStoreSelectorDialog(fragment);
    }
  }

  @Override
  public final Object generatedComponent() {
    return fragmentComponentManager().generatedComponent();
  }

  public GeneratedComponentHolder componentManager() {
    return fragmentComponentManager();
  }

  // Lazily creates the component manager with double-checked locking.
  public final FragmentComponentSupplier fragmentComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentSupplier createComponentManager() {
    return new FragmentComponentSupplier(this);
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater see the component context, so they can reach the
    // fragment's bindings.
    return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models can be built with injected dependencies.
    return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
