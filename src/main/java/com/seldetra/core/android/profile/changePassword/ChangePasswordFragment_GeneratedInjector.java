package com.seldetra.core.android.profile.changePassword;

/**
 * Hilt_ChangePasswordFragment casts its generated component to this type to inject the fragment.
 */
public interface ChangePasswordFragment_GeneratedInjector {
  void injectChangePasswordFragment(ChangePasswordFragment changePasswordFragment);
}
