package app.checkout.address

import kotlin.jvm.internal.Lambda

// Reads the item at the given index; the resulting content type is always null.
class ListIndexLambda(val items: List<*>, val caseIndex: Int) : Lambda<Any?>(1),
    (Int) -> Any? {
    /**
     * The list read only checks bounds. An index outside items throws IndexOutOfBoundsException
     * before null is returned.
     */
    override fun invoke(p1: Int): Any? {
        when (caseIndex) {
            0 -> {
                items[p1]
            }

            1 -> {
                items[p1]
            }

            else -> {
                items[p1]
            }
        }
        return null
    }
}
