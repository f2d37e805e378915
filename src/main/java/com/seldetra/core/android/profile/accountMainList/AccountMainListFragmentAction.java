/*
 * Wraps a zero-argument call as a Function0 whose target and kind are fixed when it is built.
 * invoke casts target to the type that the chosen handler needs.
 */
package com.seldetra.core.android.profile.accountMainList;

import kotlin.jvm.functions.Function0;

// Shared no-argument callback; kind selects the handler and how target is used.
public final class AccountMainListFragmentAction implements Function0 {
  public final int kind;
  public final Object target;

  public AccountMainListFragmentAction(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        return AccountMainListFragment$onCreateView$1$1$1.onPrimaryClick((AccountMainListFragment) target);
      case 1:
        return AccountMainListFragment$onCreateView$1$1$1.onSecondaryClick((AccountMainListFragment) target);
      default:
        // Every kind other than 0 or 1 lands here, so target must then be a Function0 or the cast
        // throws.
        return AccountMainListPageKt.invokeAction((Function0) target);
    }
  }
}
