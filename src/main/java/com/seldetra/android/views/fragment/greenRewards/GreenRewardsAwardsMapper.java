/*
 * Passes one argument to one of three functions picked by the final kind field. Kind 0 casts it to
 * String for acceptAgreementText, kind 1 casts it to GreenRewardsAwards for matrixAwardClick, and
 * any other kind casts it to GreenRewardsAwards for multipleDevicesAwardClick.
 */
package com.seldetra.android.views.fragment.greenRewards;

import com.seldetra.core.android.common.network.model.greenRewards.GreenRewardsAwards;

import kotlin.jvm.functions.Function1;

public final class GreenRewardsAwardsMapper implements Function1 {
    public final int kind; // selects the target function

    public GreenRewardsAwardsMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0: return GreenRewardsComponentKt.acceptAgreementText((String) p0);
            case 1: return GreenRewardsTestKt.matrixAwardClick((GreenRewardsAwards) p0);
            default: return GreenRewardsTestKt.multipleDevicesAwardClick((GreenRewardsAwards) p0);
        }
    }
}
