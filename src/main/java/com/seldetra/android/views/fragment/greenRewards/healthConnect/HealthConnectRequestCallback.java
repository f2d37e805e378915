/*
 * Adapts one-argument callbacks to Kotlin's Function1 by switching on kind. Kinds 0 and 1 pass a
 * Boolean to two static HealthConnectRequestFragment handlers, and any other kind opens a URL
 * string through a ClickableHtmlTextViewListener.
 */
package com.seldetra.android.views.fragment.greenRewards.healthConnect;

import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HealthConnectRequestCallback implements Function1 {
  public final int kind;

  public final Object target;

  public HealthConnectRequestCallback(Object target, int kind) {
    this.kind = kind;
    this.target = target;}

  // Runs the lambda body selected by kind.
  @Override
  public final Object invoke(Object p1) {
    {
      // If the target's type doesn't match the cast for its kind, the cast throws
      // ClassCastException.
      if (this.kind == 0) {
        return HealthConnectRequestFragment.onGreenRewardsApplied((HealthConnectRequestFragment) this.target, (Boolean) p1);
      }
      if (this.kind == 1) {
        return HealthConnectRequestFragment.onHealthConnectUnavailable((HealthConnectRequestFragment) this.target, (Boolean) p1);
      }

      ((ClickableHtmlTextViewListener) this.target).openTextViewUrl((String) p1);
      return Unit.INSTANCE;
    }
  }
}
