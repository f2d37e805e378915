/*
 * Sets the UIConfig field of a PickupCheckoutDialogFragment. create keeps an InstanceProvider, and
 * each injectMembers call pulls a value from it and stores it through the static injectUIConfig.
 */
package com.seldetra.core.android.base_ui.fragment.products.pickupCheckout;

import com.seldetra.core.android.common.config.UIConfig;

import injectors.FieldInjector;

import providers.InstanceProvider;

public final class PickupCheckoutDialogFragment_MembersInjector implements FieldInjector {
  private final InstanceProvider uIConfigProvider;

  private PickupCheckoutDialogFragment_MembersInjector(InstanceProvider uIConfigProvider) {
    this.uIConfigProvider = uIConfigProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // A non-PickupCheckoutDialogFragment instance throws ClassCastException at this cast.
    injectMembers((PickupCheckoutDialogFragment) instance);
  }

  public void injectMembers(PickupCheckoutDialogFragment instance) {
    // The provider is queried on every call, so reinjecting may store a different object.
    injectUIConfig(instance, (UIConfig) uIConfigProvider.get());
  }

  public static FieldInjector create(
      InstanceProvider uIConfigProvider) {
    return new PickupCheckoutDialogFragment_MembersInjector(uIConfigProvider);
  }

  public static void injectUIConfig(PickupCheckoutDialogFragment instance, UIConfig UIConfig) {
    // Assigns the field directly, which requires the UIConfig field to be reachable from this
    // package.
    instance.UIConfig = UIConfig;
  }
}
