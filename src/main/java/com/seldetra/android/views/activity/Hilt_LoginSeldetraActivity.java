/*
 * Fills the login activity's injected fields once its context is available and wires saved-state
 * and view-model support into its lifecycle. The constructor registers a listener that calls
 * inject(), and inject(), generatedComponent() and initSavedStateHandleHolder() all reach the same
 * lazily built ActivityComponentManager. onCreate sets up the SavedStateHandleHolder after the
 * superclass runs and onDestroy clears it. getDefaultViewModelProviderFactory wraps the superclass
 * factory with Hilt's.
 */
package com.seldetra.android.views.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;


import java.util.Objects;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Injects LoginSeldetraActivity. The cast in inject() means this class works only as that activity's
 * superclass.
 */
public abstract class Hilt_LoginSeldetraActivity extends LoginActivity implements GeneratedComponentManager {
    /**
     * Volatile so a thread that sees a non-null value in getComponentManager's unlocked check also
     * sees the finished object.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * Used only as the monitor in getComponentManager.
     */
    private final Object componentManagerLock = new Object();
    /**
     * Stays null when the application is not a GeneratedComponentManager or onCreate has not run;
     * onDestroy checks for that.
     */
    private SavedStateHandleHolder savedStateHandleHolder;
    private boolean injected = false;

    public Hilt_LoginSeldetraActivity() {
        // Registering in the constructor puts the listener in place before the activity's context
        // is dispatched to listeners.
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
            // Only an invalid holder receives the activity's default view-model creation extras; a
            // valid one keeps what it has.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    // Lazily creates the component manager with double-checked locking.
    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public void inject() {
        if (!injected) {
            // Set before the cast, so if the cast or the injection throws, later calls do not try
            // again.
            injected = true;
            // Throws ClassCastException unless the component implements
            // LoginSeldetraActivity_GeneratedInjector.
            LoginSeldetraActivity_GeneratedInjector injector = (LoginSeldetraActivity_GeneratedInjector) generatedComponent();
            injector.injectLoginSeldetraActivity(((LoginSeldetraActivity) this));
        }
    }

    @Override
    public void onCreate(Bundle bundle){
        super.onCreate(bundle);
        initSavedStateHandleHolder();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory delegate = super.getDefaultViewModelProviderFactory();
        // This throws NullPointerException if the superclass returned no factory.
        ViewModelProvider.Factory defaultFactory = Objects.requireNonNull(delegate);
        return DefaultViewModelFactories.getActivityFactory(this, defaultFactory);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
