/*
 * Base class for SearchProductFragment that supplies Hilt dependency injection. On attach it wraps
 * the host context in a component-aware ContextWrapper and then injects the fragment once through
 * the generated component. getContext and the layout inflater both hand out that wrapper, so
 * lookups made through the context or through inflated views reach the fragment's component. The
 * component manager is created lazily behind a lock, and view models come from a Hilt factory
 * layered over the default one. The first attach fixes the wrapper, so attaching to a different
 * activity later fails a state check.
 */
package com.seldetra.core.android.consignment.searchProduct;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.seldetra.core.android.common.arch.BaseFragmentV2;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_SearchProductFragment extends BaseFragmentV2 implements GeneratedComponentManagerHolder {
   /**
    * Volatile so that the unlocked null check in obtainComponentManager sees a fully built manager
    * written by another thread.
    */
   private volatile FragmentComponentManager componentManager;
   /**
    * Set by the first initializeComponentContext call and kept afterwards. onAttach(Activity)
    * compares the activity behind it with the newly attached one.
    */
   private ContextWrapper componentContext;
   private boolean disableGetContextFix;
   private final Object componentManagerLock = new Object();
   private boolean injected = false;

   private void initializeComponentContext() {
      // Runs only while no wrapper exists, so the disable flag is also read just once, from the
      // same host context that the wrapper wraps.
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   public GeneratedComponentManager<?> componentManager() {
      return this.obtainComponentManager();
   }

   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   @Override
   public final Object generatedComponent() {
      return this.obtainComponentManager().generatedComponent();
   }

   @Override
   public Context getContext() {
      // Returns null while the fragment has no host context, unless the fix is disabled; in that
      // case the code falls through and returns the stored wrapper.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.initializeComponentContext();
         return this.componentContext;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public void inject() {
      // Both onAttach overloads call inject. The flag is set before injecting, so every call after
      // the first does nothing and fields are injected once.
      if (!this.injected) {
         this.injected = true;
         ((SearchProductFragment_GeneratedInjector)this.generatedComponent()).injectSearchProductFragment((SearchProductFragment)this);
      }
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext();
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Cloning the inflater with a wrapper gives inflated views a context that reaches this
      // fragment's component rather than only the activity's.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper context = this.componentContext;
      boolean sameContext;
      // sameContext is true when no wrapper exists yet, or when the wrapper's activity is this
      // activity. Otherwise it is false and the check fails with the retained-fragment message.
      if (context != null && FragmentComponentManager.findActivity(context) != activity) {
         sameContext = false;
      } else {
         sameContext = true;
      }

      Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      this.inject();
   }

   // Creates the component manager lazily, at most once.
   public final FragmentComponentManager obtainComponentManager() {
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }
}
