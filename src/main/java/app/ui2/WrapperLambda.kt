/*
 * Each instance is a function of a composer and an int whose invoke runs one of ten calls chosen
 * by kind, passing first and second cast to each callee's types. Two constructors fix kind at 7
 * and 3, and the third takes it from the caller. Kind 7 is the only branch that reads changed. It
 * calls d on the stored scope when O returns true and calls R otherwise. Kind 3 applies m before
 * ORing in 1, while the other branches OR first.
 */
package app.ui2

/** Restartable composable body; [kind] picks the composable it calls with [first] and [second]. */
@Suppress("UNCHECKED_CAST")
class WrapperLambda : (M0.m, Int) -> Unit {
    /**
     * Values 0 to 8 each have a branch, and any other value falls to the else call.
     */
    @JvmField val kind: Int
    @JvmField val first: Any?
    @JvmField val flags: Int
    @JvmField val second: Any?

    constructor(flags: Int, second: Any?, scope: s0.u_2) {
        // For kind 7 the scope is kept in first, and flags is passed to d unchanged.
        kind = 7
        first = scope
        this.flags = flags
        this.second = second
    }

    /**
     * For kind 3 the content is kept in second, and c is called on it with first.
     */
    constructor(content: U0.c_2, first: Any?, flags: Int) {
        kind = 3
        second = content
        this.first = first
        this.flags = flags
    }

    /**
     * The caller picks kind here, so first and second must suit the casts in that branch.
     */
    constructor(first: Any?, flags: Int, kind: Int, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
        this.flags = flags
    }

    override fun invoke(composer: M0.m, changed: Int) {
        when (kind) {
            0 -> {
                StyledContent.provide(first as J1.U_2, second as U0.c_2, composer, M0.b_2.m(flags or 1))
            }
            1 -> {
                val values = first as Array<M0.n0_2>
                // copyOf gives the callee a new shallow array, so changes it makes to the array
                // leave the stored one intact.
                M0.b_2.b(values.copyOf(), second as Function2<Any?, Any?, Unit>, composer, M0.b_2.m(flags or 1))
            }
            2 -> {
                M0.b_2.a(first as M0.n0_2, second as Function2<Any?, Any?, Unit>, composer, M0.b_2.m(flags or 1))
            }
            3 -> {
                val content = second as U0.c_2
                // With flags = 4 this gives m(4) or 1 rather than m(5).
                val updatedFlags = M0.b_2.m(flags) or 1
                content.c(first, composer, updatedFlags)
            }
            4 -> {
                app.checkout.compose.Q6.b(first as Z0.s_2, second as Function2<Any?, Any?, Unit>, composer, M0.b_2.m(flags or 1))
            }
            5 -> {
                val transition = first as f0.m0_2
                val updatedFlags = M0.b_2.m(flags or 1)
                transition.a(second, composer, updatedFlags)
            }
            6 -> {
                A8.I_2.a(first as Z0.s_2, second as Function1<Any?, Unit>, composer, M0.b_2.m(flags or 1))
            }
            7 -> {
                val composerImpl = composer as M0.p_2
                // O receives bit 0 of changed and whether the low two bits differ from 2, and R
                // runs when it returns false.
                if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                    (first as s0.u_2).d(flags, second, composerImpl)
                } else {
                    composerImpl.R()
                }
            }
            8 -> {
                x0.f_2.a(first as J1.g_2, second as List<Nothing>, composer, M0.b_2.m(flags or 1))
            }
            else -> {
                // Any kind outside 0 to 8 reaches this call.
                x0.O.f(first as B0.e0_2, second as U0.c_2, composer, M0.b_2.m(flags or 1))
            }
        }
    }
}
