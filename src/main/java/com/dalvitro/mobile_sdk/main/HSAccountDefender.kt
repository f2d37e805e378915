package com.dalvitro.mobile_sdk.main

import androidx.annotation.Keep
import app.callbacks2.AppHolder
import com.dalvitro.mobile_sdk.DalviTroErrorType
import coroutine.CoroutineLauncher
import app.coroutine2.DispatcherHolder
import coroutine.DispatcherPool
import app.jobs.CheckAction
import app.jobs.ConfigRegistry
import app.jobs.MapUpdateAction
import payloads.PayloadSource
import prefs.SettingKey
import testing.ResultProvider
import testing.TestSummary

@Keep
public object HSAccountDefender {

    /**
     * Registers an outgoing URL request and associates it with the given app ID.
     *
     * @param url The outgoing URL.
     * @param appId An optional application ID used to retrieve a specific configuration and resolve the corresponding Account Defender.
     * @throws Exception If the SDK start was not called.
     */
    public fun registerOutgoingUrlRequest(url: String, appId: String?) {
        ConfigRegistry.checkAppId(appId)
        // A null defender is reported as start not having been called, and only after the app ID
        // has been checked.
        val defender = ConfigRegistry.defenderFor(appId) ?: throw Exception(DalviTroErrorType.START_WAS_NOT_CALLED.message())

        defender.registerUrl(url)
    }

    /**
     * Sets additional data parameters for the Account Defender.
     *
     * @param parameters A map containing additional data parameters.
     * @param appId An optional application ID used to retrieve a specific configuration and resolve the corresponding Account Defender.
     * @throws Exception If the SDK start was not called.
     */
    public fun setAdditionalData(parameters: HashMap<String, String>, appId: String?) {
        ConfigRegistry.checkAppId(appId)

        // Flag that additional data was provided
        ResultProvider.additionalDataUsed = true
        (AppHolder.instance?.testSummary as TestSummary?)?.result?.hasAdditionalData = true

        val defender = ConfigRegistry.defenderFor(appId) ?: throw Exception(DalviTroErrorType.START_WAS_NOT_CALLED.message())

        // Copies the entries into a new map rather than handing the caller's map to the update.
        val update = HashMap<String, String>().apply {
            parameters.forEach { (key, value) -> put(key, value) }
        }

        // Blocks the calling thread until the update is applied, so the check launched below runs
        // after it.
        CoroutineLauncher.runBlocking(MapUpdateAction(defender, update, null, 1))

        val settingKey = SettingKey.USER_ID
        // An empty stored ID counts as no ID.
        val userId = defender.settings.read(settingKey, defender.config.appId)?.takeUnless { it.isEmpty() }

        // A check is sent only when a user ID is already stored; otherwise the data is just kept.
        userId?.let {
            CoroutineLauncher.launch(DispatcherHolder.scopeOf(DispatcherPool.background), null, null, CheckAction(defender, PayloadSource(it, null, null), null, 0), 3)
        }
    }

    /**
     * Sets the user ID for the Account Defender and handles associated logic.
     *
     * @param userId The new user ID. Pass `null` to clear the current ID.
     * @param appId An optional application ID used to retrieve a specific configuration and resolve the corresponding Account Defender.
     * @throws Exception If the SDK start was not called.
     */
    public fun setUserId(userId: String?, appId: String?) {
        ConfigRegistry.checkAppId(appId)
        val defender = ConfigRegistry.defenderFor(appId) ?: throw Exception(DalviTroErrorType.START_WAS_NOT_CALLED.message())

        val state = defender.config
        val settings = defender.settings

        // An empty string is treated like null and clears the ID.
        val newUserId = userId?.takeIf { it.isNotEmpty() }
        val storedUserId = settings.read(SettingKey.USER_ID, state.appId)?.takeUnless { it.isEmpty() }

        when {
            newUserId != null -> {
                // First ID: store it and send a check with no previous ID.
                if (storedUserId == null) {
                    settings.write(newUserId, SettingKey.USER_ID, state.appId)
                    CoroutineLauncher.launch(DispatcherHolder.scopeOf(DispatcherPool.background), null, null, CheckAction(defender, PayloadSource(newUserId, null, null), null, 1), 3)
                } else if (newUserId != storedUserId) {
                    // The previous ID is saved as OLD_USER_ID before being replaced, and the check
                    // carries both IDs.
                    settings.write(storedUserId, SettingKey.OLD_USER_ID, state.appId)
                    settings.write(newUserId, SettingKey.USER_ID, state.appId)
                    CoroutineLauncher.launch(DispatcherHolder.scopeOf(DispatcherPool.background), null, null, CheckAction(defender, PayloadSource(newUserId, storedUserId, null), null, 2), 3)
                }
            }

            // Clearing keeps the last ID as OLD_USER_ID and sends no check; if both are null,
            // nothing happens.
            storedUserId != null -> {
                settings.write(storedUserId, SettingKey.OLD_USER_ID, state.appId)
                settings.write(null, SettingKey.USER_ID, state.appId)
            }
        }
    }
}
