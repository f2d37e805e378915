package com.seldetra.android.views.fragment.greenRewards.healthConnect;

import A8.A4_2;
import A8.Z3_2;
import A8.r3_2;

import Z8.j_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import sd.n;

import ud.b_2;

/**
 * Base of HealthConnectRequestFragment. Members are injected during onAttach, so they are unset
 * before the first attach.
 */
public abstract class Hilt_HealthConnectRequestFragment extends j_2 implements b_2 {
  private final Object componentManagerLock = new Object();

  private volatile sd.j_2 componentManager;

  private boolean disableGetContextFix;

  public b_2 componentManager() {
    return obtainComponentManager();
  }

  public sd.j_2 createComponentManager() {
    return new sd.j_2(this);
  }

  @Override
  public final Object generatedComponent() {
    return obtainComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With no host context this returns null, unless disableGetContextFix was set at first
    // initialization. In that case the cached wrapper is returned even after detach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  private void initializeComponentContext() {
    // Built only once, so disableGetContextFix reflects the first context only.
    if (componentContext == null) {
      componentContext = new n(super.getContext(), this);
      disableGetContextFix = r3_2.b(super.getContext());
    }
  }

  private ContextWrapper componentContext;

  private boolean injected = false;

  public Hilt_HealthConnectRequestFragment() {
  }

  public Hilt_HealthConnectRequestFragment(int layoutId) {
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
    // Passes on first attach (no wrapper yet) or when the existing wrapper resolves to this same
    // activity. Any other activity trips the message.
    A4_2.a(wrappedContext == null || sd.j_2.b(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  public final sd.j_2 obtainComponentManager() {
    // Double-checked locking. Because componentManager is volatile, the unlocked first read sees a
    // fully built manager.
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
    if (!injected) {
      // Set before injecting, so a second onAttach never injects again, and an injection that
      // throws is not retried.
      injected = true;
      ((HealthConnectRequestFragment_GeneratedInjector) generatedComponent()).injectHealthConnectRequestFragment(((HealthConnectRequestFragment) this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inherited = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context that wraps the inherited inflater together with this fragment.
    return inherited.cloneInContext(new n(inherited, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return Z3_2.a(this, super.getDefaultViewModelProviderFactory());
  }
}
