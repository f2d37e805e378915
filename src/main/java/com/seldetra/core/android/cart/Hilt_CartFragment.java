/*
 * Base class for CartFragment that ties dependency injection to the fragment lifecycle. Either
 * onAttach overload first wraps the host context in a FragmentContextWrapper, which happens once.
 * It then calls inject, which casts the component from the lazily created FragmentComponentManager
 * to CartFragment_GeneratedInjector and injects this fragment at most once. getContext and
 * onGetLayoutInflater hand out wrapped contexts, so views are built against this fragment. The
 * default ViewModel factory is routed through HiltViewModelFactory.
 */
package com.seldetra.core.android.cart;

import Cc.FragmentContextWrapper;

import Z7.GetContextFix;
import Z7.HiltViewModelFactory;
import Z7.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.seldetra.core.android.common.arch.BaseFragmentV2;

import wc.FragmentComponentManager;

import yc.GeneratedComponentManager;

public abstract class Hilt_CartFragment extends BaseFragmentV2 implements GeneratedComponentManager {
  private ContextWrapper componentContext;

  /**
   * Volatile so a thread that skips the lock in fragmentComponentManager still sees a fully built
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private boolean disableGetContextFix;

  @Override
  public final Object generatedComponent() {
    return fragmentComponentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public GeneratedComponentManager componentManager() {
    return fragmentComponentManager();
  }

  /**
   * Double-checked locking: the unlocked read avoids the lock once the manager exists, and the
   * second check under the lock stops two threads from each creating one.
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

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // componentContext is never replaced once set, so attaching to a different activity afterward
    // would leave it wrapping the old one; this check rejects that case.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public Context getContext() {
    // While detached, the base returns null and so does this method, unless disableGetContextFix
    // was set when the wrapper was built, in which case the earlier wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = new FragmentContextWrapper(super.getContext(), /* fragment= */ this);
      // Evaluated only on the first initialization, together with the wrapper, so the flag
      // reflects the first context seen.
      disableGetContextFix = GetContextFix.isNeeded(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater onto a context that wraps the fragment, so views inflated through it get
    // this fragment's context rather than the bare activity.
    return inflater.cloneInContext(new FragmentContextWrapper(inflater, /* fragment= */ this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return HiltViewModelFactory.createInternal(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // Set before injecting, so a second onAttach, or a call from inside injection, does not
      // inject again.
      injected = true;
      ((CartFragment_GeneratedInjector) generatedComponent()).injectCartFragment(((CartFragment) this));
    }
  }
}
