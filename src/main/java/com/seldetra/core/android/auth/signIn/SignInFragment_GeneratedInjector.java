package com.seldetra.core.android.auth.signIn;

/**
 * Hilt_SignInFragment casts its generated component to this type to inject the fragment.
 */
public interface SignInFragment_GeneratedInjector {
  void injectSignInFragment(SignInFragment signInFragment);
}
