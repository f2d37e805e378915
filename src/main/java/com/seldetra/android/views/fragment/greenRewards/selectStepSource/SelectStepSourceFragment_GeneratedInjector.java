/*
 * Declares the single method through which the fragment component injects a
 * SelectStepSourceFragment.
 */
package com.seldetra.android.views.fragment.greenRewards.selectStepSource;

public interface SelectStepSourceFragment_GeneratedInjector {
  void injectSelectStepSourceFragment(SelectStepSourceFragment selectStepSourceFragment);
}
