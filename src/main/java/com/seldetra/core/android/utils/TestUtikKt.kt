/*
 * Builds lists of randomly filled GreenRewardsAwards for testing, with the step count driving the
 * ID, text, redeem threshold and valid days.
 */
package com.seldetra.core.android.utils

import com.seldetra.core.android.common.network.model.greenRewards.GreenRewardsAwards
import java.security.SecureRandom
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

fun generateGreenRewardsAwards(n: Int): List<GreenRewardsAwards> {

    return generateTestAwards(n)
}

fun generateTestAwards(n: Int): List<GreenRewardsAwards> {
    val random = SecureRandom()
    // The offset pattern XXX needs a zone-aware value, which is why the expiration uses
    // ZonedDateTime.
    val dateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX")
    val zoneId = ZoneId.systemDefault()
    return List(n) {
        // Gives 3000..12999; the same value is also used as awardId, so IDs can repeat within one
        // list.
        val points = (random.nextInt(10) + 3) * 1000 + random.nextInt(1000) // steps between 3000 and 12999
        // Always at least points and below points + 5000.
        val redeemPoints = random.nextInt(5000) + points
        // Because points is at least 3000, this is always 30..50; for example 4200 gives 42 and
        // 7000 is capped from 70 to 50.
        val validDays = (points / 100).coerceAtMost(50) // Limit valid days to 50

        GreenRewardsAwards(
            actionDistance = redeemPoints,
            validDays = validDays,
            awardDescription = "$points Steps Challenge",
            awardDetails = "Walk $points steps each day to complete the challenge.",
            awardValue = "fixed${random.nextInt(10000)}",
            awardType = "fixed_steps",
            awardImage = "https://assets.example/reward_images/award.png",
            awardId = points,
            allowMultiple = 0,
            months = validDays,
            expiration = ZonedDateTime.now(zoneId)
                .plusDays(random.nextLong(30L))
                .format(dateFormatter)
        )
    }
}

/**
 * Scales a double in [0, 1) by bound and truncates it, giving 0 up to bound - 1 for a positive
 * bound.
 */
private fun generateTestAwardsNextLong(random: SecureRandom, bound: Long) =
    (random.nextDouble() * bound).toLong()
