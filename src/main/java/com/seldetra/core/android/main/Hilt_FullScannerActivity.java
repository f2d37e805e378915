/*
 * The constructor registers a listener that runs inject when the context becomes available, during
 * super.onCreate and before the subclass's onCreate body. getComponentManager creates the
 * ActivityComponentManager lazily, and generatedComponent and inject go through it. onCreate then
 * fetches the SavedStateHandleHolder, which onDestroy clears. The default view model factory is
 * wrapped so that Hilt view models can be created for this activity.
 */
package com.seldetra.core.android.main;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Injects FullScannerActivity. The cast in inject() means this class works only as that activity's
 * superclass.
 */
public abstract class Hilt_FullScannerActivity extends AppCompatActivity implements GeneratedComponentManager {
    /**
     * volatile is needed for the double-checked locking in getComponentManager, so no thread sees
     * a half-built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Keeps inject from running twice if the context-available callback fires again.
     */
    private boolean injected = false;

    public Hilt_FullScannerActivity() {
        _initHiltInternal();
    }

    /**
     * Injection waits for the context-available callback instead of running in the constructor.
     */
    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        // Only a Hilt application yields a holder; otherwise it stays null, and onDestroy checks
        // for that.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
            // An invalid holder has no extras yet, so it is given this activity's default creation
            // extras.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Public and not final, so a subclass can supply a different manager.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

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
            injected = true;
            // Throws ClassCastException if the generated component does not implement the injector
            // interface.
            FullScannerActivity_GeneratedInjector injector = (FullScannerActivity_GeneratedInjector) generatedComponent();
            injector.injectFullScannerActivity(((FullScannerActivity) this));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate, by which time injection has already happened.
        initSavedStateHandleHolder();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is passed in as the fallback for view models that Hilt does not
        // provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
