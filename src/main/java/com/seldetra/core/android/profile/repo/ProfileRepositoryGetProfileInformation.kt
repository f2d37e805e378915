package com.seldetra.core.android.profile.repo

import com.seldetra.core.android.raffle.model.UserProfile

/**
 * Insert user profile into local storage
 */
internal suspend fun ProfileRepository.insertFetchedProfile(userProfileDBO: UserProfile) {
    // Uses the same DAO insert as insertSavedProfile, so fetched and saved profiles are stored
    // alike.
    userDao.insertUserProfile(userProfileDBO)
}
