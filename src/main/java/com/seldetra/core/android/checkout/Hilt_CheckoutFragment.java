package com.seldetra.core.android.checkout;

import A8.A4_2;
import A8.Z3_2;
import A8.r3_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.l0_2;

import com.seldetra.core.android.common.arch.BaseFragmentV2;

/**
 * Injects CheckoutFragment's fields once on attach and hands out a wrapped context in place of the
 * plain one.
 */
public abstract class Hilt_CheckoutFragment extends BaseFragmentV2 implements ud.b_2 {
  private volatile sd.j_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  @Override
  public Context getContext() {
    // When detached and disableGetContextFix is false, returns null instead of wrapping a null
    // context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  /**
   * Built once. Later calls keep the first wrapper even if the super context changes.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = new sd.n(super.getContext(), this);
      disableGetContextFix = r3_2.b(super.getContext());
    }
  }

  public ud.b_2 componentManager() {
    return getComponentManager();

  }

  public sd.j_2 createComponentManager() {
    return new sd.j_2(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // When no wrapper exists yet the condition is true, so the first attach always passes.
    A4_2.a(componentContext == null || sd.j_2.b(componentContext) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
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
    // The flag stops a second injection, since both onAttach overloads call this.
    if (!injected) {
      injected = true;
      ((CheckoutFragment_GeneratedInjector) generatedComponent()).injectCheckoutFragment((CheckoutFragment) this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(new sd.n(inflater, this));
  }

  public final sd.j_2 getComponentManager() {
    // Double-checked locking. The volatile field lets the unlocked read see a fully built manager.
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
  public l0_2 getDefaultViewModelProviderFactory() {
    return Z3_2.a(this, super.getDefaultViewModelProviderFactory());
  }
}
