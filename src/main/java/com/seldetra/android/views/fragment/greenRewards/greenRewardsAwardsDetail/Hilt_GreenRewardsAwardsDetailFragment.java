package com.seldetra.android.views.fragment.greenRewards.greenRewardsAwardsDetail;

import injection.ContextFixHelper;
import injection.PreconditionsUtil;
import injection.ViewModelFactories;

import app.cms.ui.BaseBottomSheetFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import managers.ComponentContextWrapper;
import managers.ComponentManager;

import components.GeneratedComponentHolder;

public abstract class Hilt_GreenRewardsAwardsDetailFragment extends BaseBottomSheetFragment implements GeneratedComponentHolder {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  /**
   * volatile so the unlocked read in getComponentManager never sees a partly built manager.
   */
  private volatile ComponentManager componentManager;

  private final Object componentManagerLock=new Object();

  public Hilt_GreenRewardsAwardsDetailFragment() {
    super();
  }

  public Hilt_GreenRewardsAwardsDetailFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initializeComponentContext() {
    // Built only once; later attaches reuse the first wrapper and the first disableGetContextFix
    // result.
    if (componentContext == null) {
      Context context = super.getContext();
      componentContext = new ComponentContextWrapper(context, this);
      disableGetContextFix = ContextFixHelper.shouldDisable(super.getContext());
    }
  }

  public GeneratedComponentHolder componentManager() {
    return getComponentManager();
  }

  public ComponentManager createComponentManager() {
    return new ComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // After detach super.getContext() is null and this returns null. With the fix disabled, the
    // wrapper from the earlier attach is returned instead.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }

    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models with injected constructors can be created.
    return ViewModelFactories.wrap(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // Both onAttach overloads call inject(); the flag makes the second call a no-op.
    if (!injected) {
      // The flag is set before injecting, so a failed injection is not retried.
      injected = true;
      ((GreenRewardsAwardsDetailFragment_GeneratedInjector) generatedComponent()).injectGreenRewardsAwardsDetailFragment((GreenRewardsAwardsDetailFragment) this);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater see the component-aware context instead of the plain
    // one.
    return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
  }

  public final ComponentManager getComponentManager() {
    // Lazily created once, with double-checked locking.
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
    ContextWrapper wrappedContext=componentContext;
    // A retained fragment reattached to a different activity would keep a wrapper over the old
    // activity; this check throws instead.
    PreconditionsUtil.check(wrappedContext == null||ComponentManager.getActivity(wrappedContext) == activity,"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  private boolean injected = false;
}
