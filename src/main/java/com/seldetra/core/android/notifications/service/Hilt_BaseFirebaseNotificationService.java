/*
 * Injects BaseFirebaseNotificationService through a Hilt ServiceComponentManager, which is built
 * on first request and then reused. Both onCreate, through inject, and generatedComponent go
 * through componentManager, so they share that one manager.
 */
package com.seldetra.core.android.notifications.service;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base for BaseFirebaseNotificationService: injects the service's members once, in onCreate,
 * before the messaging service starts handling messages.
 */
public abstract class Hilt_BaseFirebaseNotificationService extends FirebaseMessagingService implements GeneratedComponentManager<Object> {
  /**
   * Volatile so that, with the double-checked lock in componentManager, a thread that sees a
   * non-null value also sees a fully built manager.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_BaseFirebaseNotificationService() {
    super();
  }

  @Override
  public void onCreate() {
    // inject runs before super.onCreate, so the fields are already set when the parent's onCreate
    // runs.
    inject();
    super.onCreate();
  }

  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Overridable hook. componentManager calls it at most once per instance, and only while holding
   * the lock.
   */
  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void inject() {
    // Injection happens once, even if onCreate runs again on the same instance.
    if (!injected) {
      injected = true;
      ((BaseFirebaseNotificationService_GeneratedInjector) generatedComponent()).injectBaseFirebaseNotificationService((BaseFirebaseNotificationService) this);
    }
  }
}
