/*
 * Replaces the `analytics_event` table with a new `analytics_event_blob` table holding one JSON
 * text per row. The old rows are dropped, not copied.
 */
package com.braintreepayments.api;

import androidx.annotation.NonNull;

import f5.b_2;

class AnalyticsDatabase_AutoMigration_6_7_Impl extends b_2 {
    private final f5.a_2 callback = new AnalyticsDatabase.DeleteAnalyticsEventTableAutoMigration();

    public AnalyticsDatabase_AutoMigration_6_7_Impl() {
        super(6, 7);
    }

    @Override
    public void migrate(@NonNull i5.a_2 db) {
        db.o("DROP TABLE `analytics_event`");
        db.o("CREATE TABLE IF NOT EXISTS `analytics_event_blob` (`json_string` TEXT NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Runs after the drop and create, so the callback sees the new schema.
        callback.onPostMigrate(db);
    }
}
