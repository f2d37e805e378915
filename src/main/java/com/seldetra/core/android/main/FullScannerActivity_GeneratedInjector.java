package com.seldetra.core.android.main;

/**
 * Hilt_FullScannerActivity casts its generated component to this type to inject the activity.
 */
public interface FullScannerActivity_GeneratedInjector {
  void injectFullScannerActivity(FullScannerActivity fullScannerActivity);
}
