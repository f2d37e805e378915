/*
 * The application component must implement this, since hiltInternalInject() casts to it.
 */
package com.seldetra.android.views.application;

public interface SeldetraShoesAndroidApplication_GeneratedInjector {
  void injectSeldetraShoesAndroidApplication(SeldetraShoesAndroidApplication seldetraShoesAndroidApplication);
}
