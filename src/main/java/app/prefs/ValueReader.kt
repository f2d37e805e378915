package app.prefs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/**
 * Reads the first stored value for [key] from the owner's data store.
 * [caseIndex] selects the value type: 0 Boolean, 1 Int, 2 Long, 3 String, otherwise a string set.
 * Returns null when the value is missing or reading fails.
 */
public class ValueReader(
    private val owner: ProductsListResultListener,
    private val key: SettingKey,
    private val appId: String,
    private val caseIndex: Int,
) {
    @Suppress("UNCHECKED_CAST")
    public suspend fun read(scope: CoroutineScope): Any? {
        return try {
            val store = owner.storeFor(owner.application)
            val preferencesKey = owner.resolveKey(key.name(), appId)
            val data = store.data
            val mapped = object : Flow<Any?> {
                override suspend fun collect(collector: FlowCollector<Any?>) {
                    data.collect(KeyMappingCollector(collector, preferencesKey, caseIndex))
                }
            }
            // first() takes only the current snapshot and then stops collecting; a missing key
            // yields null.
            val value = mapped.first()
            // Casting null or a value of another type throws, and the catch below turns that into
            // null.
            when (caseIndex) {
                0 -> value as Boolean
                1 -> value as Int
                2 -> value as Long
                3 -> value
                else -> value as Set<String>
            }
        } catch (_: Exception) {
            null
        }
    }
}
