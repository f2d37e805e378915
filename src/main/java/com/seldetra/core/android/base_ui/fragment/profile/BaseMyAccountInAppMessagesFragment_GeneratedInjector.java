package com.seldetra.core.android.base_ui.fragment.profile;

/**
 * Hilt_BaseMyAccountInAppMessagesFragment casts its generated component to this type to inject the fragment.
 */
public interface BaseMyAccountInAppMessagesFragment_GeneratedInjector {
  void injectBaseMyAccountInAppMessagesFragment(BaseMyAccountInAppMessagesFragment baseMyAccountInAppMessagesFragment);
}
