package com.dalvitro.mobile_sdk.main

import androidx.annotation.Keep
import challenge.ChallengeResponse
import com.dalvitro.mobile_sdk.DalviTro
import com.dalvitro.mobile_sdk.DalviTroErrorType
import coroutine.CoroutineLauncher
import app.coroutine2.DispatcherHolder
import coroutine.DispatcherPool
import headers.HeaderName
import headers.HeaderValue
import app.jobs.ConfigRegistry
import jobs.ListenersAndConfigs
import app.jobs.MapUpdateAction
import org.json.JSONObject
import app.tasks.SuspendTaskLambda

@Keep
public object HSBotDefender {

    /**
     * Determines whether the provided response can be handled by Bot Defender.
     *
     * @param response The response body to analyze.
     * @return `true` if Bot Defender can handle the response; `false` otherwise.
     */
    public fun canHandleResponse(response: String): Boolean =
        response.decodeChallenge()?.appId != null

    /**
     * Retrieves the reference ID used by Bot Defender.
     *
     * @return The reference ID used by Bot Defender.
     */
    public fun challengeReferenceId(): String = ConfigRegistry.referenceId

    /**
     * Returns the default error body for a specified Bot Defender error type.
     *
     * @param type The error type to retrieve the body for.
     * @return The default error body associated with the specified type.
     */
    public fun errorBody(type: HSBotDefenderErrorType): String = when (type) {
        // These texts must match errorType exactly, or the round trip yields UNKNOWN. Any other
        // type gets an empty string.
        HSBotDefenderErrorType.REQUEST_WAS_BLOCKED ->
            JSONObject().apply { putOpt("px_error", "The request was blocked by HUMAN") }.toString()

        HSBotDefenderErrorType.CHALLENGE_WAS_SOLVED ->
            JSONObject().apply { putOpt("px_error", "The request was blocked by HUMAN; The user solved the challenge") }.toString()

        HSBotDefenderErrorType.CHALLENGE_WAS_CANCELLED ->
            JSONObject().apply { putOpt("px_error", "The request was blocked by HUMAN; The challenge was cancelled") }.toString()

        else -> ""
    }

    /**
     * Extracts the error type from a given Bot Defender response body.
     *
     * @param response The response body containing the error message.
     * @return The extracted error type, or [HSBotDefenderErrorType.UNKNOWN] if parsing fails.
     */
    public fun errorType(response: String): HSBotDefenderErrorType = try {
        // Invalid JSON or a missing px_error key throws here and maps to UNKNOWN.
        when (JSONObject(response).getString("px_error")) {
            "The request was blocked by HUMAN" -> HSBotDefenderErrorType.REQUEST_WAS_BLOCKED
            "The request was blocked by HUMAN; The user solved the challenge" -> HSBotDefenderErrorType.CHALLENGE_WAS_SOLVED
            "The request was blocked by HUMAN; The challenge was cancelled" -> HSBotDefenderErrorType.CHALLENGE_WAS_CANCELLED
            else -> HSBotDefenderErrorType.UNKNOWN
        }
    } catch (e: Exception) { HSBotDefenderErrorType.UNKNOWN }

    /**
     * Processes the provided response body using Bot Defender.
     *
     * @param response The response body to process.
     * @param completion A callback function that receives the result of the challenge.
     * @return `true` if the response was handled by Bot Defender; `false` otherwise.
     */
    public fun handleResponse(
        response: String,
        completion: ((HSBotDefenderChallengeResult) -> Unit)?
    ): Boolean {
        // Returning false tells the caller to handle the response itself.
        val blockMetadata = response.decodeChallenge() ?: return false
        val id = blockMetadata.appId ?: return false
        // If no defender matches the ID, nothing is launched and completion is never called, yet
        // true is returned.
        ConfigRegistry.defenderFor(id)?.run {
            // Runs in the background, so this method returns before the challenge finishes.
            CoroutineLauncher.launch(DispatcherHolder.scopeOf(DispatcherPool.background), null, null, SuspendTaskLambda(this, blockMetadata, completion, null), 3)
        }
        return true
    }

    /**
     * Retrieves headers for outgoing requests from Bot Defender for a specified app ID.
     *
     * @param appId An optional app ID used to retrieve a specific configuration and resolve the corresponding Bot Defender instance.
     * @return A map of headers from Bot Defender.
     */
    public fun headersForURLRequest(appId: String?): HashMap<String, String> {
        // Any failure, including a rejected app ID or a missing start, falls back to default
        // headers instead of throwing.
        try {
            ConfigRegistry.checkAppId(appId)
            val defender: ListenersAndConfigs? = ConfigRegistry.defenderFor(appId)

            // Null headers from the defender also fall through to the defaults.
            val botDefenderHeaders = defender?.headers(true)
            if (botDefenderHeaders != null) return botDefenderHeaders
        } catch (e: Exception) {
            // fall back to the default headers below
        }
        val commonHeaders = HashMap<String, String>().apply {
            put(HeaderName.PX_OS.key(), HeaderValue.PX_ANDROID_VALUE.value())
            put(HeaderName.PX_MOBILE_SDK_VERSION.key(), DalviTro.sdkVersion())
            put(HeaderName.PX_UUID.key(), ConfigRegistry.referenceId)
        }
        val noTokenMap = HashMap<String, String>().apply {
            val tokenName = HeaderName.PX_AUTHORIZATION.key()
            val noTokenValue = HeaderValue.PX_AUTHORIZATION_NO_TOKEN.value()
            put(tokenName, noTokenValue)
        }
        // The two maps have no shared key here, so the merge is a plain union; a shared key would
        // join values, e.g. "x" and "z" become "x, z".
        return mergeHeaders(commonHeaders, noTokenMap)
    }

    /**
     * Sets custom parameters for Bot Defender.
     *
     * @param parameters A map containing custom parameters; only keys `custom_param1` to `custom_param10` are kept.
     * @param appId An optional app ID used to retrieve a specific configuration and resolve the corresponding Bot Defender instance.
     * @throws Exception If the SDK start was not called.
     */
    public fun setCustomParameters(
        parameters: HashMap<String, String>,
        appId: String?
    ) {
        ConfigRegistry.checkAppId(appId)
        val defender =
            ConfigRegistry.defenderFor(appId) ?: throw Exception(DalviTroErrorType.START_WAS_NOT_CALLED.message())

        // Accepts custom_param1 to custom_param10; custom_param0 and custom_param11 are rejected
        // because of the anchors.
        val regex = "^custom_param([1-9]|10)$"
        val validParameters = HashMap<String, String>()

        parameters.forEach { (key, value) ->
            val isValid = regex.toRegex().containsMatchIn(key)
            // Keys that do not match are dropped silently.
            if (isValid) validParameters[key] = value
        }

        // Blocks until applied; an empty map is still passed on.
        CoroutineLauncher.runBlocking(MapUpdateAction(defender, validParameters, null, 0))
    }

    /**
     * Parses a response body into challenge metadata, or returns `null` if it is not a challenge.
     */
    private fun String.decodeChallenge(): ChallengeResponse? = try {
        // Valid JSON without challenge data returns null, so ordinary JSON responses are not
        // treated as challenges.
        ChallengeResponse(JSONObject(this)).takeIf { it.challengeData() != null }
    } catch (e: Exception) { null }

    /**
     * Combines both maps; values under a shared key are joined without duplicates.
     */
    private fun mergeHeaders(map1: HashMap<String, String>, map2: HashMap<String, String>): HashMap<String, String> =
        (map1.keys + map2.keys).associateWithTo(LinkedHashMap<String, String>()) { key ->
            listOfNotNull(map1[key], map2[key]).distinct().joinToString()
        }

    /**
     * This singleton keeps the assigned delegate referenced until it is replaced or set to null.
     */
    public var delegate: HSBotDefenderDelegate? = null
}
