/*
 * Each instance is a function of a composer and an int whose invoke runs one of five calls chosen
 * by kind. The fields are cast to each callee's types. Three constructors fix kind at 2, 4 and 3,
 * and the fourth takes it from the caller. Most branches pass M0.b_2.m(flags or 1), while kind 2
 * applies m first and then ORs in 1. No branch reads changed.
 */
package app.ui2

/** Restartable composable body; [kind] picks the composable it calls with [uiLabel] as its content. */
@Suppress("UNCHECKED_CAST")
class DispatchLambda : (M0.m, Int) -> Unit {
    @JvmField val kind: Int
    @JvmField val uiLabel: Function<*>
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?
    @JvmField val flags: Int

    /**
     * Kind 2 calls f on uiLabel itself, with first, second and third as its arguments.
     */
    constructor(uiLabel: U0.c_2, first: Any?, second: Any?, third: Any?, flags: Int) {
        kind = 2
        this.uiLabel = uiLabel
        this.first = first
        this.second = second
        this.third = third
        this.flags = flags
    }

    /**
     * Kind 4 has no branch of its own, so it reaches the else call.
     */
    constructor(second: c2.x_2, first: Function0<*>, third: j0.a_2, uiLabel: B0.j0_2, flags: Int) {
        kind = 4
        this.second = second
        this.first = first
        this.third = third
        this.uiLabel = uiLabel
        this.flags = flags
    }

    constructor(third: j0.j_2, first: Function0<*>, second: Z0.s_2, uiLabel: B0.j0_2, flags: Int) {
        kind = 3
        this.third = third
        this.first = first
        this.second = second
        this.uiLabel = uiLabel
        this.flags = flags
    }

    /**
     * With kind 0 or 1, second and third must match that branch's casts.
     */
    constructor(first: Function0<*>, second: Any?, third: Any?, uiLabel: U0.c_2, flags: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.uiLabel = uiLabel
        this.flags = flags
    }

    override fun invoke(composer: M0.m, changed: Int) {
        when (kind) {
            0 -> {
                ActionContainers.actionContainer(first as Function0<Unit>, second as Z0.s_2, third as c2.s_2, uiLabel as U0.c_2, composer, M0.b_2.m(flags or 1))
            }
            1 -> {
                AnimatedContainers.animatedContainer(first as Function0<Unit>, second as ContainerProperties, third as f0.d_2, uiLabel as U0.c_2, composer, M0.b_2.m(flags or 1))
            }
            2 -> {
                val content = uiLabel as U0.c_2
                // The order differs from the other branches: flags = 4 gives m(4) or 1 here but
                // m(5) elsewhere.
                val updatedFlags = M0.b_2.m(flags) or 1
                content.f(first, second, third, composer, updatedFlags)
            }
            3 -> {
                A8.B2_2.a(third as j0.j_2, first as Function0<Unit>, second as Z0.s_2, uiLabel as B0.j0_2, composer, M0.b_2.m(flags or 1))
            }
            else -> {
                // Any kind from 4 upward lands here.
                j0.k_2.d(second as c2.x_2, first as Function0<Unit>, third as j0.a_2, uiLabel as B0.j0_2, composer, M0.b_2.m(flags or 1))
            }
        }
    }
}
