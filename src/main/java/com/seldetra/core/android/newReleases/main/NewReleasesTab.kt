/*
 * Two labelled new-releases tabs with a forgiving lookup by name.
 */
package com.seldetra.core.android.newReleases.main

enum class NewReleasesTab(val displayName: String) {
    UPCOMING("Upcoming"),
    DROPPED("Dropped");

    companion object {
        fun fromString(value: String?): NewReleasesTab {
            // Case-insensitive name match; null or unrecognized input yields UPCOMING.
            return entries.find { it.name.equals(value, ignoreCase = true) } ?: UPCOMING
        }
    }
}
