package com.seldetra.core.android.main.commonDialog;

/**
 * Hilt_CommonOptionDialog casts its generated component to this type to inject the fragment.
 */
public interface CommonOptionDialog_GeneratedInjector {
  void injectCommonOptionDialog(CommonOptionDialog commonOptionDialog);
}
