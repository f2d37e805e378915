/*
 * Listener type held in HSBotDefender.delegate; all six callbacks take a reference string, header
 * updates also carry the header map, and a blocked-request callback may get a null URL.
 */
package com.dalvitro.mobile_sdk.main

import androidx.annotation.Keep

@Keep
public interface HSBotDefenderDelegate {
    public fun botDefenderDidUpdateHeaders(headers: HashMap<String, String>, reference: String)
    public fun botDefenderRequestBlocked(url: String?, reference: String)
    public fun botDefenderChallengeRendered(reference: String)
    public fun botDefenderChallengeSolved(reference: String)
    public fun botDefenderChallengeCancelled(reference: String)
    public fun botDefenderChallengeRenderFailed(reference: String)
}
