package com.seldetra.core.android.profile.repo

import com.seldetra.core.android.raffle.model.UserProfile

/**
 * Insert user profile into local storage
 */
internal suspend fun ProfileRepository.insertSavedProfile(userProfileDBO: UserProfile) {
    // Same insert as insertFetchedProfile. Only the caller's intent differs.
    userDao.insertUserProfile(userProfileDBO)
}
