/*
 * collectSuspending passes flow.a a new V2.c_2 built from condition, null and 1, plus the
 * continuation, and returns its result.
 */
package app.checkout.compose;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public abstract class SuspendFlowHelper {

    public static final Object collectSuspending(R2.h_2 flow, Function2 condition, Continuation continuation) {
        return flow.a(new V2.c_2(condition, null, 1), continuation);
    }
}
