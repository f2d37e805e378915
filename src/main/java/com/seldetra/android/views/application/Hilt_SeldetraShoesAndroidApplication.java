/*
 * Builds the application's singleton component on demand and injects the application's fields at
 * the start of onCreate, before the base class's onCreate runs. The component manager holds a
 * supplier that builds the component with an ApplicationContextModule wrapping this application.
 * generatedComponent() and hiltInternalInject() both read that manager.
 */
package com.seldetra.android.views.application;

import com.seldetra.core.android.base_ui.activity.BaseApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_SeldetraShoesAndroidApplication extends BaseApplication implements GeneratedComponentManager {
    /**
     * Field initialization only stores the supplier; the component is built when the manager calls
     * get().
     */
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return DaggerSeldetraShoesAndroidApplication_HiltComponents_SingletonC.builder()
                    .applicationContextModule(new ApplicationContextModule(Hilt_SeldetraShoesAndroidApplication.this))
                    .build();
        }
    });
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    public final ApplicationComponentManager getComponentManager() {
        return componentManager;
    }

    public void hiltInternalInject() {
        if (!injected) {
            // Set before the cast, so a failed injection is not retried.
            injected = true;
            ((SeldetraShoesAndroidApplication_GeneratedInjector) generatedComponent())
                    .injectSeldetraShoesAndroidApplication((SeldetraShoesAndroidApplication) this);
        }
    }

    @Override
    public void onCreate() {
        hiltInternalInject();
        super.onCreate();
    }
}
