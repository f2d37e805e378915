package com.seldetra.core.android.newReleases.main;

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

import sd.n;

public abstract class Hilt_NewReleasesMainV2Fragment extends BaseFragmentV2 implements ud.b_2 {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  /**
   * Whether the fragment has been injected.
   */
  private boolean injected = false;

  /**
   * Volatile makes the double-checked locking below correct. Without it a thread could see a
   * manager before its construction completes.
   */
  private volatile sd.j_2 componentManager;

  private final Object componentManagerLock = new Object();

  public Hilt_NewReleasesMainV2Fragment() {
    super();
  }

  /**
   * This executes only while componentContext is null, so the first call fixes both the wrapper
   * and disableGetContextFix.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = new n(super.getContext(), this);
      disableGetContextFix = r3_2.b(super.getContext());
    }
  }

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
    return Z3_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Captured before initializeComponentContext so the condition sees the earlier wrapper. It
    // holds on first attach or when reattached to the same activity.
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
   * Called from both onAttach overloads. Setting the flag first, and never resetting it, means
   * injection runs once per instance.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((NewReleasesMainV2Fragment_GeneratedInjector) generatedComponent()).injectNewReleasesMainV2Fragment((NewReleasesMainV2Fragment) this);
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
