package com.seldetra.core.android.profile.notificationSettings;

/**
 * Hilt_NotificationSettingsFragment casts its generated component to this type to inject the fragment.
 */
public interface NotificationSettingsFragment_GeneratedInjector {
  void injectNotificationSettingsFragment(NotificationSettingsFragment notificationSettingsFragment);
}
