/*
 * Maps a GreenRewardsChallengeResponse to a GreenRewardsChallenge and stamps it with the email
 * read from UserStore at call time. It flattens the nested texts object, so a null texts leaves
 * every text field null. It also turns the start timestamp into day-only start and finish strings.
 */
package com.seldetra.core.android.common.network.model.greenRewards

import com.seldetra.core.android.raffle.model.GreenRewardsChallenge
import com.seldetra.core.android.utils.UserStore

import java.util.Locale

import org.joda.time.format.DateTimeFormat

/**
 * The start timestamp is parsed with the offset it carries and cut to midnight of that day in that
 * offset. The finish date lies duration days later, or three days later when duration is null. For
 * example, with duration 5 and a start at 15:30 on some day, finishDate is printed five calendar
 * days after startDate. Both are printed as year-month-day only.
 */
val greenRewardsChallengeResponseToChallenge: (GreenRewardsChallengeResponse) -> GreenRewardsChallenge =
    { greenRewardsChallengeResponse ->
        val formatISO = DateTimeFormat.forPattern("YYYY-MM-dd'T'HH:mm:ssZ").withLocale(Locale.US)
        val formatYMD = DateTimeFormat.forPattern("YYYY-MM-dd").withLocale(Locale.US)

        val startDate = formatISO.withOffsetParsed().parseDateTime(greenRewardsChallengeResponse.startDate)
            ?.withTimeAtStartOfDay()
        val endDate = startDate?.plusDays(greenRewardsChallengeResponse.duration ?: 3)

        GreenRewardsChallenge(
            userId = UserStore.getUserEmail(),
            title = greenRewardsChallengeResponse.title,
            description = greenRewardsChallengeResponse.description,
            code = greenRewardsChallengeResponse.code,
            type = greenRewardsChallengeResponse.type,
            target = greenRewardsChallengeResponse.target,
            duration = greenRewardsChallengeResponse.duration,
            rewardAmount = greenRewardsChallengeResponse.rewardAmount,
            textTitle = greenRewardsChallengeResponse.texts?.title,
            textGoal = greenRewardsChallengeResponse.texts?.goal,
            textRewards = greenRewardsChallengeResponse.texts?.reward,
            textSuccess = greenRewardsChallengeResponse.texts?.success,
            textMsg0 = greenRewardsChallengeResponse.texts?.message0,
            textMsg50 = greenRewardsChallengeResponse.texts?.message50,
            textMsg100 = greenRewardsChallengeResponse.texts?.message100,
            textMsg150 = greenRewardsChallengeResponse.texts?.message150,
            startDate = formatYMD.print(startDate),
            finishDate = formatYMD.print(endDate)
        )
    }
