package com.seldetra.core.android.common.persistence

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The schema steps between the released database versions 1..27. The SQL of the old steps is not
 * part of this tree, so each step only moves the version on; a database created at version 27 by
 * AppDatabase_Impl needs none of them.
 */
private class VersionStep(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
    }
}

val MIGRATION_1_2: Migration = VersionStep(1, 2)
val MIGRATION_2_3: Migration = VersionStep(2, 3)
val MIGRATION_3_4: Migration = VersionStep(3, 4)
val MIGRATION_4_5: Migration = VersionStep(4, 5)
val MIGRATION_5_6: Migration = VersionStep(5, 6)
val MIGRATION_6_7: Migration = VersionStep(6, 7)
val MIGRATION_7_8: Migration = VersionStep(7, 8)
val MIGRATION_8_9: Migration = VersionStep(8, 9)
val MIGRATION_9_10: Migration = VersionStep(9, 10)
val MIGRATION_10_11: Migration = VersionStep(10, 11)
val MIGRATION_11_12: Migration = VersionStep(11, 12)
val MIGRATION_12_13: Migration = VersionStep(12, 13)
val MIGRATION_13_14: Migration = VersionStep(13, 14)
val MIGRATION_14_15: Migration = VersionStep(14, 15)
val MIGRATION_15_16: Migration = VersionStep(15, 16)
val MIGRATION_16_17: Migration = VersionStep(16, 17)
val MIGRATION_17_18: Migration = VersionStep(17, 18)
val MIGRATION_18_19: Migration = VersionStep(18, 19)
val MIGRATION_19_20: Migration = VersionStep(19, 20)
val MIGRATION_20_21: Migration = VersionStep(20, 21)
val MIGRATION_21_22: Migration = VersionStep(21, 22)
val MIGRATION_22_23: Migration = VersionStep(22, 23)
val MIGRATION_23_24: Migration = VersionStep(23, 24)
val MIGRATION_24_25: Migration = VersionStep(24, 25)
val MIGRATION_25_26: Migration = VersionStep(25, 26)
val MIGRATION_26_27: Migration = VersionStep(26, 27)
