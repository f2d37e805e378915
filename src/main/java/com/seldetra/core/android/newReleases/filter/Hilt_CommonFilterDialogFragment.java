package com.seldetra.core.android.newReleases.filter;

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

public abstract class Hilt_CommonFilterDialogFragment extends j_2 implements ud.b_2 {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  /**
   * Whether the fragment has been injected.
   */
  private boolean injected = false;

  /**
   * Volatile is required by the double-checked locking in getOrCreateComponentManager. Without it
   * another thread could see a partly built manager.
   */
  private volatile sd.j_2 componentManager;

  private final Object componentManagerLock = new Object();

  public Hilt_CommonFilterDialogFragment() {
    super();
  }

  public Hilt_CommonFilterDialogFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * The body runs once. disableGetContextFix is computed from the context at that moment and is
   * never updated.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = new n(super.getContext(), this);
      disableGetContextFix = r3_2.b(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before attach this returns null, unless disableGetContextFix was set at initialization.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return Z3_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // This is read before initializing, so the check compares against the wrapper from any earlier
    // attach. It holds only on first attach or when the same activity returns.
    ContextWrapper wrappedActivity = componentContext;
    A4_2.a(wrappedActivity == null || sd.j_2.b(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
   * Returns a new component manager.
   */
  public sd.j_2 createComponentManager() {
    return new sd.j_2(this);
  }

  /**
   * Returns the component manager, creating it on first use.
   */
  public final sd.j_2 getOrCreateComponentManager() {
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
  public final Object generatedComponent() {
    return getOrCreateComponentManager().generatedComponent();
  }

  /**
   * Both onAttach overloads call this. The flag is set before injecting and never cleared, so
   * injection happens once per instance.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((CommonFilterDialogFragment_GeneratedInjector) generatedComponent()).injectCommonFilterDialogFragment((CommonFilterDialogFragment) this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(new n(inflater, this));
  }

  public ud.b_2 componentManager() {
    return getOrCreateComponentManager();
  }
}
