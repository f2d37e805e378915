package com.seldetra.core.android.auth.signUp;

/**
 * Hilt_SignUpFragment casts its generated component to this type to inject the fragment.
 */
public interface SignUpFragment_GeneratedInjector {
  void injectSignUpFragment(SignUpFragment signUpFragment);
}
