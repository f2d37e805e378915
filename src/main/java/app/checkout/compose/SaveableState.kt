/*
 * Remembers a value across recompositions and restores it from the registry the composer provides,
 * when there is one. On first composition it builds a holder keyed by the composer's P value in
 * base 36; the holder's value is the saver's conversion of the restored entry, or init's result.
 * An update lambda, rebuilt whenever an input changes, is passed to M0.J_2.f.
 */
package app.checkout.compose

import java.util.Arrays

fun unsavableMessage(value: Any?): String =
  "$value cannot be saved using the current SaveableStateRegistry." +
    " The default implementation only supports types which can be stored inside the Bundle." +
    " Please consider implementing a custom Saver for this class and" +
    " pass it to rememberSaveable()."

/**
 * Remembers a value that is restored from the registry when possible. Bit 2 of
 * [defaults] selects `W0.n.a` instead of [saver].
 */
fun rememberSaved(
  vararg inputs: Any?,
  saver: W0.m?,
  init: () -> Any?,
  composer: M0.m,
  changed: Int,
  defaults: Int,
): Any? {
  val activeSaver = (if ((defaults and 2) != 0) W0.n.a else saver) as W0.m
  val composerImpl = composer as M0.p_2
  val key = composerImpl.P.toString(36)
  val registry = composerImpl.k(W0.l_2.a) as W0.j_2?
  var remembered = composerImpl.L()
  val empty = M0.l_2.a
  if (remembered === empty) {
    val restored = registry?.c(key)?.let { activeSaver.a(it) }
    val newHolder = W0.c_2(activeSaver, registry, key, restored ?: init.invoke(), inputs)
    composerImpl.i0(newHolder)
    remembered = newHolder
  }
  val holder = remembered as W0.c_2

  // The stored value is reused only while the inputs match element by element. For example, inputs
  // (1, 2) against stored (1, 3) run init again, and so does a stored null.
  var value: Any? = if (Arrays.equals(inputs, holder.w)) holder.v else null
  if (value == null) {
    value = init.invoke()
  }
  val inputsChanged = composerImpl.i(holder) or composerImpl.i(activeSaver) or
    composerImpl.i(registry) or composerImpl.g(key) or composerImpl.i(value) or
    composerImpl.i(inputs)
  var update = composerImpl.L()
  if (inputsChanged || update === empty) {
    val newUpdate = W0.a_2(holder, activeSaver, registry, key, value, inputs)
    composerImpl.i0(newUpdate)
    update = newUpdate
  }
  M0.J_2.f(update as Function0<*>, composerImpl)
  return value
}
