package com.seldetra.core.android.profile.deleteAccount;

/**
 * Hilt_DeleteAccountFragment casts its generated component to this type to inject the fragment.
 */
public interface DeleteAccountFragment_GeneratedInjector {
  void injectDeleteAccountFragment(DeleteAccountFragment deleteAccountFragment);
}
