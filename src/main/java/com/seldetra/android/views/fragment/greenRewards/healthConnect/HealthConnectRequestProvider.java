/*
 * Adapts no-argument callbacks to Kotlin's Function0 by switching on kind. Kind 0 calls
 * enrollFromPage and kind 1 calls dismissFragment on the
 * HealthConnectRequestFragment$onCreateView$1$1$1 helper with the fragment, and any other kind
 * passes target, as a Function0, to HealthConnectRequestPageKt.invokeAction.
 */
package com.seldetra.android.views.fragment.greenRewards.healthConnect;

import kotlin.jvm.functions.Function0;

public final class HealthConnectRequestProvider implements Function0 {
  public final int kind;

  public final Object target;

  public HealthConnectRequestProvider(Object target, int kind) {
    this.kind = kind;
    this.target = target;}

  // Runs the lambda body selected by kind.
  @Override
  public final Object invoke() {
    {
      if (this.kind == 0) {
        return HealthConnectRequestFragment$onCreateView$1$1$1.enrollFromPage((HealthConnectRequestFragment) this.target);
      }
      if (this.kind == 1) {
        return HealthConnectRequestFragment$onCreateView$1$1$1.dismissFragment((HealthConnectRequestFragment) this.target);
      }

      return HealthConnectRequestPageKt.invokeAction((Function0) this.target);
    }
  }
}
