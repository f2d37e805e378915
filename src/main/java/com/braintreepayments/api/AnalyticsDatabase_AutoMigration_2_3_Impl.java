/*
 * Runs one ALTER TABLE that adds a nullable `link_type` TEXT column to `analytics_event`, so
 * existing rows hold NULL there.
 */
package com.braintreepayments.api;

import androidx.annotation.NonNull;

import f5.b_2;

class AnalyticsDatabase_AutoMigration_2_3_Impl extends b_2 {
    public AnalyticsDatabase_AutoMigration_2_3_Impl() {
        super(2, 3);
    }

    @Override
    public void migrate(@NonNull i5.a_2 db) {
        db.o("ALTER TABLE `analytics_event` ADD COLUMN `link_type` TEXT DEFAULT NULL");
    }
}
