/*
 * Adds a `venmo_installed` INTEGER column to `analytics_event`, and its DEFAULT 0 lets existing
 * rows meet the NOT NULL rule.
 */
package com.braintreepayments.api;

import androidx.annotation.NonNull;

import f5.b_2;

class AnalyticsDatabase_AutoMigration_3_4_Impl extends b_2 {
    public AnalyticsDatabase_AutoMigration_3_4_Impl() {
        super(3, 4);
    }

    @Override
    public void migrate(@NonNull i5.a_2 db) {
        db.o("ALTER TABLE `analytics_event` ADD COLUMN `venmo_installed` INTEGER NOT NULL DEFAULT 0");
    }
}
