/*
 * Implements KeyValueStore with one HashMap. The kind value only decides how the map is built, and
 * any kind other than 1 or 2 gives it an initial capacity of 8.
 */
package ui.chart

internal class HashMapStore(kind: Int) : KeyValueStore {

    val map: HashMap<Any, Any>

    init {
        when (kind) {
            1 -> {
                map = HashMap()
                // A second map is created here and not kept.
                HashMap<Any, Any>()
            }
            2 -> map = HashMap()
            else -> map = HashMap(8)
        }
    }

    override operator fun set(key: Any, value: Any) {
        map[key] = value
    }

    override operator fun contains(key: Any): Boolean = key in map

    override operator fun get(key: Any): Any? = map[key]
}
