/*
 * Lets RaffleListFragment, a BaseFragmentV2, get its dependencies from a per-instance
 * FragmentComponentManager. Each onAttach first wraps the host context, then calls inject, which
 * takes the manager's component as a RaffleListFragment_GeneratedInjector and hands it the
 * fragment. getContext and the layout inflater both hand out wrappers tied to this fragment, and
 * the default ViewModel factory goes through DefaultViewModelFactories.
 */
package com.seldetra.core.android.raffle.raffleList;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.seldetra.core.android.common.arch.BaseFragmentV2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base for RaffleListFragment. It wraps the context for component lookup and injects
 * the subclass once, on first attach.
 */
public abstract class Hilt_RaffleListFragment extends BaseFragmentV2 implements GeneratedComponentManager<Object> {
  /**
   * Set on the first initializeComponentContext call and kept afterwards, so it stays tied to the
   * first host context.
   */
  private ContextWrapper componentContext;

  /**
   * False until that first call, so a detached fragment's getContext returns null; once read as
   * true, the old wrapper keeps being returned.
   */
  private boolean disableGetContextFix;

  /**
   * volatile so a thread that skips the lock in fragmentComponentManager still sees a fully built
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads call inject; this flag lets only the first call inject, and nothing
   * clears it.
   */
  private boolean injected = false;

  public Hilt_RaffleListFragment() {
  }


  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // On a later attach the existing wrapper must belong to the same activity, otherwise
    // checkState throws IllegalStateException.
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
      // Set before injecting, so a throwing injection is not retried later.
      injected = true;
      RaffleListFragment_GeneratedInjector injector = (RaffleListFragment_GeneratedInjector) generatedComponent();
      // Fails with ClassCastException unless the concrete subclass is
      // RaffleListFragment.
      RaffleListFragment fragment = (RaffleListFragment) this;
      injector.injectRaffleListFragment(fragment);
    }
  }

  @Override
  public final Object generatedComponent() {
    return fragmentComponentManager().generatedComponent();
  }

  public GeneratedComponentManager<Object> componentManager() {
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
    // Views inflated through this inflater get a context wrapper that carries this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
