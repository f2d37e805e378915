package com.seldetra.core.android.groupProduct.groupProductDetail;

import A8.A4_2;
import A8.Z3_2;
import A8.r3_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.seldetra.core.android.common.arch.BaseFragmentV2;

import sd.j_2;
import sd.n;

import ud.b_2;

public abstract class Hilt_GroupProductDetailFragment extends BaseFragmentV2 implements b_2 {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private boolean injected = false;

  private volatile j_2 componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * The body runs once per fragment. r3_2.b is read from the same host context at that moment.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = new n(super.getContext(), this);
      disableGetContextFix = r3_2.b(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With no host context this returns null, unless disableGetContextFix is set. In that case the
    // wrapper is still built and returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public b_2 componentManager() {
    return componentManagerInternal();
  }

  /**
   * Creates a new component manager ({@link j_2}) in
   * {@link #componentManagerInternal()}.
   */
  public j_2 createComponentManager() {
    return new j_2(this);
  }

  /**
   * Returns the component manager, creating it on first use.
   */
  public final j_2 componentManagerInternal() {
    // This is double-checked locking. componentManager is volatile, so a thread that skips the
    // lock still sees a fully built manager.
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
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // The condition holds on the first attach, or when j_2.b of the existing wrapper is this same
    // activity.
    A4_2.a(wrapper == null || j_2.b(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");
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
    // The flag is set before injecting, so both onAttach overloads and repeated attaches inject
    // only once.
    if (!injected) {
      injected = true;
      ((GroupProductDetailFragment_GeneratedInjector) generatedComponent()).injectGroupProductDetailFragment((GroupProductDetailFragment) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerInternal().generatedComponent();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call clones the inflater into a new n built from it and this fragment.
    return inflater.cloneInContext(new n(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return Z3_2.a(this, super.getDefaultViewModelProviderFactory());
  }
}
