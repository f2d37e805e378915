/*
 * Stateless one-argument function whose kind picks one of six page helpers. Each helper receives
 * the argument cast to its own type: a context, an integer, a store item, a camera state or a
 * boolean.
 */
package com.seldetra.core.android.store.storeLocatorMain;

import android.content.Context;

import com.seldetra.core.android.store.model.StoreLocatorItems;

import kotlin.jvm.functions.Function1;

import maps.CameraState;

public final class PageValueFunction1 implements Function1 {
    // Selects which page action this function forwards to.
    public final int kind;

    public PageValueFunction1(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        // Kinds 1 and 2 both take an Integer. Kinds 0 to 4 are matched exactly, and every other
        // value reaches the Boolean helper, so its argument must then be a Boolean.
        switch (this.kind) {
            case 0:
                return StoreLocatorMainPageKt$StoreLocatorMainPage$4.createToolbar((Context) arg);
            case 1:
                return StoreLocatorMainPageKt$StoreLocatorMainPage$4.identity((Integer) arg);
            case 2:
                return StoreLocatorMainPageKt$StoreLocatorMainPage$4.negate((Integer) arg);
            case 3:
                return StoreLocatorMainPageKt.ignoreStoreItemClick((StoreLocatorItems) arg);
            case 4:
                return StoreLocatorMainPageKt.initCameraPositionToSydney((CameraState) arg);
            default:
                return StoreLocatorMainPageKt.ignoreBooleanChange((Boolean) arg);
        }
    }
}
