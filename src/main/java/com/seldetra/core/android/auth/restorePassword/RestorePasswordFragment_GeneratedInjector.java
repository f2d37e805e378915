package com.seldetra.core.android.auth.restorePassword;

/**
 * Hilt_RestorePasswordFragment casts its generated component to this type to inject the fragment.
 */
public interface RestorePasswordFragment_GeneratedInjector {
  void injectRestorePasswordFragment(RestorePasswordFragment restorePasswordFragment);
}
