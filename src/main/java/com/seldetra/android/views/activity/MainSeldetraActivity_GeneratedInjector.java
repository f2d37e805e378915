package com.seldetra.android.views.activity;

/**
 * The activity component must implement this, because Hilt_MainSeldetraActivity.inject() casts to
 * it.
 */
public interface MainSeldetraActivity_GeneratedInjector {
  void injectMainSeldetraActivity(MainSeldetraActivity mainSeldetraActivity);
}
