package com.seldetra.android.views.fragment.greenRewards.greenRewards;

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

/**
 * Base for GreenRewardsFragment: lazily creates the component manager, wraps the context and
 * injects once on attach.
 */
public abstract class Hilt_GreenRewardsFragment extends BaseFragmentV2 implements ud.b_2 {
  private volatile j_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  public ud.b_2 componentManager() {
    return lazyComponentManager();
  }

  public j_2 createComponentManager() {
    return new j_2(this);
  }

  /**
   * Double-checked locking. Because componentManager is volatile, the unlocked read never sees a
   * half-built object, and the lock lets only one thread create it.
   */
  public final j_2 lazyComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  /**
   * Built only once. Later calls keep the first wrapper even if super.getContext() has changed
   * since.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = new n(super.getContext(), this);
      disableGetContextFix = r3_2.b(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // disableGetContextFix stays false until initializeComponentContext runs, so a detached
    // fragment that never initialised returns null. Once the flag is true, a wrapper is returned
    // even without a host context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory superFactory = super.getDefaultViewModelProviderFactory();
    return Z3_2.a(this, superFactory);
  }

  /**
   * Both onAttach overloads call this; the injected flag keeps injection to a single run.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((GreenRewardsFragment_GeneratedInjector) this.generatedComponent()).injectGreenRewardsFragment((GreenRewardsFragment) this);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper exists before inject(), so getContext() already returns it during injection.
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // The inflater is cloned around the fragment-aware wrapper, so views inflated from it get that
    // wrapper as their context.
    return inflater.cloneInContext(new n(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // A repeated attach passes only when j_2.b of the existing wrapper is this same activity.
    // Otherwise A4_2.a gets false together with the retained-fragment message.
    A4_2.a(componentContext == null || j_2.b(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initializeComponentContext();
    inject();
  }
}
