package com.seldetra.android.views.activity;

/**
 * The activity component must implement this, because Hilt_LoginSeldetraActivity.inject() casts to
 * it.
 */
public interface LoginSeldetraActivity_GeneratedInjector {
  void injectLoginSeldetraActivity(LoginSeldetraActivity loginSeldetraActivity);
}
