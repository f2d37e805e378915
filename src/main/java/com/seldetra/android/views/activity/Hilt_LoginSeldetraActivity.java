package com.seldetra.android.views.activity;

import entrypoints.EntryPointLookup;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import viewmodels.ActivityGeneratedComponent;
import viewmodels.HiltInternalFactoryFactory;
import viewmodels.InjectingViewModelFactory;

import componentmanagers.ActivityComponentProvider;
import componentmanagers.SavedStateExtrasHolder;

import componentholders.GeneratedComponentHolder;

/**
 * Injects LoginSeldetraActivity. The cast in inject() means this class works only as that activity's
 * superclass.
 */
public abstract class Hilt_LoginSeldetraActivity extends LoginActivity implements GeneratedComponentHolder {
    private volatile ActivityComponentProvider componentManager;
    private final Object componentManagerLock = new Object();
    private SavedStateExtrasHolder savedStateHandleHolder;
    private boolean injected = false;

    public Hilt_LoginSeldetraActivity() {
        _initHiltInternal();
    }

    /**
     * Injection waits for the context-available callback instead of running in the constructor.
     */
    private void _initHiltInternal() {
        addOnContextAvailableListener(new contextlisteners.ContextReadyListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        // The holder is set only when the application holds a component. Otherwise it stays null
        // and onDestroy skips clearing it.
        if (getApplication() instanceof GeneratedComponentHolder) {
            savedStateHandleHolder = getComponentManager().savedStateHandleHolder();
            // Extras that are already present are kept. Defaults fill in only when none are set.
            if (savedStateHandleHolder.extras == null) {
                savedStateHandleHolder.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public GeneratedComponentHolder componentManager() {
        return getComponentManager();
    }

    public ActivityComponentProvider createComponentManager() {
        return new ActivityComponentProvider(this);
    }

    // Lazily creates the component manager with double-checked locking.
    public final ActivityComponentProvider getComponentManager() {
        // The volatile field lets this unlocked check see a fully built manager. The second check
        // under the lock stops two threads from each creating one.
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
        // The flag turns repeat calls into no-ops, so fields are injected at most once per
        // instance.
        if (!injected) {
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
        HiltInternalFactoryFactory factoryFactory = EntryPointLookup.get(ActivityGeneratedComponent.class, this).getHiltInternalFactoryFactory();

        // The component lookup has already run, and this throws NullPointerException if the
        // superclass returned no factory.
        ViewModelProvider.Factory defaultFactory = Objects.requireNonNull(delegate);
        return new InjectingViewModelFactory(factoryFactory.keys, defaultFactory, factoryFactory.delegateFactory);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            // Drops the reference to the creation extras once the activity is destroyed.
            savedStateHandleHolder.extras = null;
        }
    }
}
