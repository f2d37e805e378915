/*
 * Each instance is a function of a composer and an int whose invoke picks one of three calls by
 * kind. It hands first, second, third and content to that call, cast to the types it expects. The
 * first constructor fixes kind at 1, which selects the fading branch. That branch derives an alpha
 * from the transition, wraps it in a layer modifier and emits a node whose body calls content with
 * third. A field holding the wrong type for its kind makes invoke throw ClassCastException.
 */
package app.ui2

/** Restartable composable body; [kind] picks the composable it calls. */
@Suppress("UNCHECKED_CAST")
class ContentLambda : (M0.m, Int) -> Unit {
    /**
     * 0 selects the container call and 1 the fading branch, while any other value reaches the else
     * call.
     */
    @JvmField val kind: Int
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?
    @JvmField val content: Function2<*, *, *>

    constructor(transition: f0.m0_2, spec: f0.q0_2, targetState: Any?, content: U0.c_2) {
        kind = 1
        first = transition
        second = spec
        third = targetState
        this.content = content
    }

    /**
     * The caller picks kind here, so first, second, third and content must match the casts in that
     * kind's branch.
     */
    constructor(first: Any?, second: Any?, third: Any?, content: Function2<*, *, *>, flags: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.content = content
    }

    override fun invoke(composer: M0.m, changed: Int) {
        when (kind) {
            0 -> {
                // The flags passed come from a fixed constant, and changed is not read in this
                // branch.
                ContainerSlots.container(first as ContainerState, second as ContainerColors, third as ContainerStyle, content as U0.c_2, composer, M0.b_2.m(3073))
            }
            1 -> {
                val composerImpl = composer as M0.p_2
                // The body runs only when O returns true for bit 0 of changed and whether the low
                // two bits differ from 2, for example changed = 2 gives false as the second
                // argument; otherwise R is called.
                if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                    val transition = first as f0.m0_2
                    val animationSpec = B0.n0_2(second as f0.q0_2, 1)
                    val converter = f0.s0_2.a
                    val current = transition.c()
                    composerImpl.X(-438678252)
                    // Fully visible only while the state equals this content's state
                    val initialAlpha = if (current == third) 1.0f else 0.0f
                    composerImpl.p(false)
                    val target = (transition.d as M0.P0_2).value
                    composerImpl.X(-438678252)
                    // The target gets the same rule: with third "A", current "A" and target "B",
                    // alpha runs from 1.0 to 0.0.
                    val targetAlpha = if (target == third) 1.0f else 0.0f
                    composerImpl.p(false)
                    val alpha = f0.p0_2.c(transition, initialAlpha, targetAlpha, animationSpec.invoke(transition.f(), composerImpl, 0) as f0.A_2, converter, composerImpl, 0)
                    val alphaChanged = composerImpl.g(alpha)
                    var block: Any? = composerImpl.L()
                    // A new block is built and stored with i0 only when alphaChanged is true or L
                    // returned the l_2.a sentinel; otherwise the block read from L is reused.
                    if (alphaChanged || block === M0.l_2.a) {
                        block = J0.O(alpha, 1)
                        composerImpl.i0(block)
                    }
                    val layerModifier = androidx.compose.ui.graphics.a_2.a(Z0.p_2.d, block as Function1<Any?, Unit>)
                    val boxContent = content as U0.c_2
                    // Lays the content out in a box node carrying the faded layer
                    val measurePolicy = o0.m.d(Z0.d_2.a, false)
                    val compositeKeyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val modifier = Z0.a_2.c(composerImpl, layerModifier)
                    val factory = y1.k_2.b
                    composerImpl.b0()
                    // When O is true the node comes from factory, and otherwise l0 is called
                    // instead.
                    if (composerImpl.O) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.l0()
                    }
                    M0.b_2.j(composerImpl, measurePolicy, y1.k_2.f)
                    M0.b_2.j(composerImpl, localMap, y1.k_2.e)
                    val setKeyHash = y1.k_2.g
                    // The key-hash setter runs only when O is set or the value from L differs from
                    // compositeKeyHash.
                    if (composerImpl.O || composerImpl.L() != compositeKeyHash) {
                        androidx.recyclerview.widget.i_2.u(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                    }
                    M0.b_2.j(composerImpl, modifier, y1.k_2.d)
                    // content receives third, the state this instance compares against, and
                    // p(true) follows it.
                    boxContent.invoke(third, composerImpl, 0)
                    composerImpl.p(true)
                } else {
                    composerImpl.R()
                }
            }
            else -> {
                // Any kind other than 0 or 1 lands here.
                s0.y_2.a(first as Function0<Unit>, second as Z0.s_2, third as s0.F_2, content as Function2<Any?, Any?, Unit>, composer, M0.b_2.m(1))
            }
        }
    }
}
