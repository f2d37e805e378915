/*
 * Exposes delay as a suspend function value taking one Long.
 */
package app.coroutine

import app.coroutine2.delay

class DelayLambda : suspend (Long) -> Unit {

    override suspend operator fun invoke(p1: Long): Unit = delay(p1)
}
