/*
 * Adds an `is_vault` INTEGER column to `analytics_event`, and existing rows are filled with 0 so
 * NOT NULL holds.
 */
package com.braintreepayments.api;

import androidx.annotation.NonNull;

import f5.b_2;

class AnalyticsDatabase_AutoMigration_4_5_Impl extends b_2 {
    public AnalyticsDatabase_AutoMigration_4_5_Impl() {
        super(4, 5);
    }

    @Override
    public void migrate(@NonNull i5.a_2 db) {
        db.o("ALTER TABLE `analytics_event` ADD COLUMN `is_vault` INTEGER NOT NULL DEFAULT 0");
    }
}
