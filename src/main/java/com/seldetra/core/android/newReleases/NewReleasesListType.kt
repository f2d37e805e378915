/*
 * Two list kinds for new releases, upcoming and dropped, carrying no other data.
 */
package com.seldetra.core.android.newReleases

enum class NewReleasesListType {
    UPCOMING, DROPPED;
}
