package ui.touch

/**
 * Zero-argument function that returns `false` for kind 0 and `null` for any other kind.
 */
class ConstantProviderLambda(
    arity: Int,
    val kind: Int
) : kotlin.jvm.internal.Lambda<Any?>(arity), kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> false
            else -> null
        }
    }

    /**
     * Shared instances: kind 0 always yields false and kind 1 null, so callers need no new
     * lambdas.
     */
    companion object {
        @JvmField
        val FALSE_PROVIDER = ConstantProviderLambda(0, 0)

        @JvmField
        val NULL_PROVIDER = ConstantProviderLambda(0, 1)
    }
}
