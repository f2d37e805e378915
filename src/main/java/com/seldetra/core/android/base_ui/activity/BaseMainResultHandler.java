/*
 * Kotlin Function1 that passes a single value to one of three BaseMainActivity handlers, chosen by
 * a callbackId fixed at construction, and returns that handler's result.
 */
package com.seldetra.core.android.base_ui.activity;

import com.seldetra.core.android.base_ui.model.ProductItem;
import com.seldetra.core.android.common.network.model.main.RemoteConfigResponse;

import kotlin.jvm.functions.Function1;

public final class BaseMainResultHandler implements Function1 {
    public final int callbackId;
    public final BaseMainActivity activity;

    public BaseMainResultHandler(BaseMainActivity baseMainActivity, int i) {
        this.callbackId = i;
        this.activity = baseMainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // 0 expects a RemoteConfigResponse, 1 a Boolean, and any other id a ProductItem. A value
        // of another type throws ClassCastException.
        switch (this.callbackId) {
            case 0:
                return BaseMainActivity.handleRemoteConfig(this.activity, (RemoteConfigResponse) obj);
            case 1:
                return BaseMainActivity.handleBooleanResult(this.activity, (Boolean) obj);
            default:
                return BaseMainActivity.handleProductItem(this.activity, (ProductItem) obj);
        }
    }
}
