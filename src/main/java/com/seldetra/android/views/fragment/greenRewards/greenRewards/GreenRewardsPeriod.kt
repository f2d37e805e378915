/*
 * Defines the two period choices for Green Rewards: a single day or a month.
 */
package com.seldetra.android.views.fragment.greenRewards.greenRewards

enum class GreenRewardsPeriod { DAY, MONTH }
