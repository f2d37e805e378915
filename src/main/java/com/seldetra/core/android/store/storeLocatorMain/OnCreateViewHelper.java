/*
 * Passes a toolbar result straight on to the view-creation handler, adding no logic.
 */
package com.seldetra.core.android.store.storeLocatorMain;

import toolbar.ToolbarResult;

public final class OnCreateViewHelper {
    public static void applyOnCreateView(ToolbarResult result) {
        StoreLocatorMainFragment$onCreateView$1.acceptToolbarResult(result);
    }
}
