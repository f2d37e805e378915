package com.seldetra.core.android.notifications.service;

/**
 * Hilt_BaseFirebaseNotificationService casts its generated component to this type to inject the service.
 */
public interface BaseFirebaseNotificationService_GeneratedInjector {
  void injectBaseFirebaseNotificationService(BaseFirebaseNotificationService baseFirebaseNotificationService);
}
