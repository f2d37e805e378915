package com.seldetra.core.android.common.network.model.greenRewards

import com.seldetra.core.android.raffle.model.GreenRewardsChallenge
import com.seldetra.core.android.utils.UserStore

import java.util.Locale

import org.joda.time.format.DateTimeFormat

/**
 * The email is read from UserStore when the mapping runs, not taken from the response.
 */
val greenRewardsChallengeResponseToChallenge: (GreenRewardsChallengeResponse) -> GreenRewardsChallenge =
    { greenRewardsChallengeResponse ->
        val formatISO = DateTimeFormat.forPattern("YYYY-MM-dd'T'HH:mm:ssZ").withLocale(Locale.US)
        val formatYMD = DateTimeFormat.forPattern("YYYY-MM-dd").withLocale(Locale.US)

        val startDate = formatISO.parseDateTime(greenRewardsChallengeResponse.startDate)
            ?.withTimeAtStartOfDay()
        val endDate = startDate?.plusDays(greenRewardsChallengeResponse.duration ?: 3)

        GreenRewardsChallenge(
            email = UserStore.getUserEmail(),
            title = greenRewardsChallengeResponse.title,
            description = greenRewardsChallengeResponse.description,
            code = greenRewardsChallengeResponse.code,
            type = greenRewardsChallengeResponse.type,
            target = greenRewardsChallengeResponse.target,
            duration = greenRewardsChallengeResponse.duration,
            rewardAmount = greenRewardsChallengeResponse.rewardAmount,
            titleText = greenRewardsChallengeResponse.texts?.title,
            goal = greenRewardsChallengeResponse.texts?.goal,
            reward = greenRewardsChallengeResponse.texts?.reward,
            success = greenRewardsChallengeResponse.texts?.success,
            message0 = greenRewardsChallengeResponse.texts?.message0,
            message50 = greenRewardsChallengeResponse.texts?.message50,
            message100 = greenRewardsChallengeResponse.texts?.message100,
            message150 = greenRewardsChallengeResponse.texts?.message150,
            startDate = formatYMD.print(startDate),
            endDate = formatYMD.print(endDate)
        )
    }
