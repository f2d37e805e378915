/*
 * Binds an item and a one-argument callback into a Function0. A row can then hold a no-argument
 * click handler that later forwards both values to the page handler picked by kind.
 */
package com.seldetra.core.android.profile.accountMainList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Shared no-argument callback bound to one item; kind selects the page handler.
public final class AccountMainListItemAction implements Function0 {
  public final int kind;
  public final Function1 callback;
  public final AccountMainItem item;

  public AccountMainListItemAction(Function1 callback, AccountMainItem item, int kind) {
    this.kind = kind;
    this.callback = callback;
    this.item = item;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        return AccountMainListPageKt.onItemClick(callback, item);
      case 1:
        return AccountMainListPageKt.onItemDetailsClick(callback, item);
      default:
        // Kinds other than 0 and 1 all route to the action-click handler.
        return AccountMainListPageKt.onItemActionClick(callback, item);
    }
  }
}
