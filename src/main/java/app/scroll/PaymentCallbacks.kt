package app.scroll

/**
 * Scroll offset of a row within its limit (0 up to a positive limit, or a negative limit up to 0),
 * and the items that move with what the offset cannot take.
 */
class PaymentCallbacks(private val limit: Float) {
    private var offset: Float = 0.0f
    val trackedItems = ArrayList<Any>()

    fun currentOffset(): Float = offset

    fun offsetLimit(): Float = limit

    fun updateOffset(value: Float) {
        offset = value
    }
}
