/*
 * Persists per-app settings in Android SharedPreferences, storing each SettingKey under its name()
 * in a file whose name is built from the app id. Every getter and setter goes through
 * getPreferences, which caches one SharedPreferences instance per app id under a lock, so later
 * calls reuse it. Exceptions are swallowed: setters then do nothing and getters return null. When
 * no file can be obtained, getPreferences starts a background error report and returns null.
 */
package app.prefs

import Ve.Y_2
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.support.v4.media.session.a_2
import androidx.core.content.edit
import app.errors.ErrorInfoKey
import app.jobs.ConfigRegistry
import app.logging.LoggerFactory
import app.options.LoggerOptions
import app.tasks2.TaskLambda
import app.util.StringFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import sidesheet.SideSheetEdgeHelper
import java.util.HashMap
import java.util.concurrent.locks.ReentrantLock

/**
 * Backs [ScrollableAdapter] persistence with Android [SharedPreferences], keeping one
 * preferences file per app id.
 */
public class PreferenceStore(
    private val application: Application,
) : ScrollableAdapter {
    /**
     * Keyed by app id; read and written only while lock is held.
     */
    private val preferencesCache = HashMap<String, SharedPreferences>()
    private val lock = ReentrantLock()

    /**
     * The edit extension applies the change asynchronously; passing null removes the key, as
     * SharedPreferences treats a null string.
     */
    override fun putString(value: String?, key: SettingKey, appId: String): Unit {
        try {
            getPreferences(appId)?.edit {
                putString(key.name(), value)
            }
        } catch (_: Exception) {
        }
    }

    /**
     * A missing key yields 0, not null; null means only that the file was unavailable or the read
     * threw.
     */
    override fun getInt(key: SettingKey, appId: String): Int? {
        return try {
            getPreferences(appId)?.getInt(key.name(), 0)
        } catch (_: Exception) {
            null
        }
    }

    /**
     * A null set removes the key, as with putString.
     */
    override fun putStringSet(value: Set<String>?, key: SettingKey, appId: String): Unit {
        try {
            getPreferences(appId)?.edit {
                putStringSet(key.name(), value)
            }
        } catch (_: Exception) {
        }
    }

    /**
     * A missing key yields 0L, so a stored 0 and an absent key look the same.
     */
    override fun getLong(key: SettingKey, appId: String): Long? {
        return try {
            getPreferences(appId)?.getLong(key.name(), 0)
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Removes every key in this app id's file, applied asynchronously.
     */
    override fun clearAll(appId: String): Unit {
        try {
            getPreferences(appId)?.edit()?.clear()?.apply()
        } catch (_: Exception) {
        }
    }

    /**
     * Null removes the key, so a later getBoolean returns false rather than null.
     */
    override fun putBoolean(value: Boolean?, key: SettingKey, appId: String): Unit {
        try {
            getPreferences(appId)?.edit {
                if (value != null) {
                    putBoolean(key.name(), value)
                } else {
                    remove(key.name())
                }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Absent keys return null here, unlike the numeric and boolean getters.
     */
    override fun getString(key: SettingKey, appId: String): String? {
        return try {
            getPreferences(appId)?.getString(key.name(), null)
        } catch (_: Exception) {
            null
        }
    }

    /**
     * A missing key yields false; null only on an unavailable file or failure.
     */
    override fun getBoolean(key: SettingKey, appId: String): Boolean? {
        return try {
            getPreferences(appId)?.getBoolean(key.name(), false)
        } catch (_: Exception) {
            null
        }
    }

    override fun putLong(value: Long?, key: SettingKey, appId: String): Unit {
        try {
            getPreferences(appId)?.edit {
                if (value != null) {
                    putLong(key.name(), value)
                } else {
                    remove(key.name())
                }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Null removes the key, so a later getInt returns 0.
     */
    override fun putInt(value: Int?, key: SettingKey, appId: String): Unit {
        try {
            getPreferences(appId)?.edit {
                if (value != null) {
                    putInt(key.name(), value)
                } else {
                    remove(key.name())
                }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Absent keys return null, matching getString.
     */
    override fun getStringSet(key: SettingKey, appId: String): Set<String>? {
        return try {
            getPreferences(appId)?.getStringSet(key.name(), null)
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Returns the cached instance for appId, otherwise creates and caches one; returns null only
     * when creation yields null.
     */
    public fun getPreferences(appId: String): SharedPreferences? {
        lock.lock()
        // A cache hit returns immediately without touching the application context.
        val cached = preferencesCache[appId]
        if (cached != null) {
            lock.unlock()
            return cached
        }

        // Each app id gets its own file name, so settings of different app ids never mix.
        val preferencesName = StringFormat.format("com.dalvitro.mobile_sdk.%@", appId)
        val preferences = application.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
        if (preferences != null) {
            preferencesCache[appId] = preferences
            lock.unlock()
            return preferences
        }
        // The lock is released before the report is built, so reporting never blocks other
        // callers.
        lock.unlock()

        // Storage could not be created: report the failure in the background.
        val userInfo = hashMapOf(
            ErrorInfoKey.USER_INFO.value to "failed to create storage",
        )
        // If either value is absent, no report is sent and null is returned silently.
        val context = SideSheetEdgeHelper.tag ?: return null
        val application = ConfigRegistry.application ?: return null
        val jsonInfo = JSONObject().apply {
            for ((key, value) in userInfo) {
                putOpt(key, value)
            }
        }
        val logger = LoggerFactory(null, LoggerOptions()).create(application)
        val sdkResources = a_2.e(application)
        val block = TaskLambda(context, jsonInfo, logger, sdkResources, null, 7)
        @Suppress("UNCHECKED_CAST")
        CoroutineScope(Y_2.a).launch(block = block as suspend CoroutineScope.() -> Unit)
        return null
    }
}
