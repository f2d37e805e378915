/*
 * Adapts a c0_2 value to Kotlin's no-argument Function0: invoke passes source to
 * KotlinUtilKt$createComposeIconWithTooltip$1$1$1.toggleValue when variant is 0, or to its
 * resetValue for any other variant, and returns that call's result.
 */
package com.seldetra.core.android.utils;

import M0.c0_2;

import kotlin.jvm.functions.Function0;

public final class ComposeIconSupplier implements Function0 {
    public final int variant;
    public final c0_2 source;

    public ComposeIconSupplier(c0_2 mutableState, int variant) {
        this.variant = variant;
        this.source = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return KotlinUtilKt$createComposeIconWithTooltip$1$1$1.toggleValue(this.source);
            default:
                return KotlinUtilKt$createComposeIconWithTooltip$1$1$1.resetValue(this.source);
        }
    }
}
