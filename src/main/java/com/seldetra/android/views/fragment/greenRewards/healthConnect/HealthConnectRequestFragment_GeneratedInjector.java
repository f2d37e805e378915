/*
 * Declares the hook a Hilt component implements to inject HealthConnectRequestFragment's fields.
 */
package com.seldetra.android.views.fragment.greenRewards.healthConnect;

public interface HealthConnectRequestFragment_GeneratedInjector {
  void injectHealthConnectRequestFragment(HealthConnectRequestFragment healthConnectRequestFragment);
}
