/*
 * Builds a chart state and an interpolator once per composition slot and reuses them on later
 * calls. On every call it rewrites the state's columns, column width and gap, merge mode and label
 * settings from X6.a(composer).b. The decoration list is replaced only when decorations is
 * non-null and bit 0x10 of defaults is clear; otherwise the state keeps its earlier decorations.
 */
package app.checkout.compose

import app.checkout.compose.X6

/**
 * Creates a [jc.f_2] with the specified [columns] and [decorations].
 * Bit 8 of [defaults] takes the merge mode from `X6.a(composer).b.d`,
 * bit 0x10 ignores [decorations].
 */
fun rememberChartState(
  columns: List<Any?>,
  decorations: List<Any?>?,
  composer: M0.p_2,
  defaults: Int,
): jc.f_2 {
  var mergeMode = jc.b_2.Grouped
  composer.Y(1376524264)
  val columnWidth = X6.a(composer).b.b
  val columnGap = X6.a(composer).b.c
  // Without bit 8 the merge mode stays Grouped. For example, defaults 0x18 takes the theme's merge
  // mode and also drops decorations.
  if ((defaults and 8) != 0) {
    mergeMode = X6.a(composer).b.d
  }
  var decorationList = decorations
  if ((defaults and 0x10) != 0) {
    decorationList = null
  }
  val labelRenderer = X6.a(composer).b.e
  val labelVerticalPosition = X6.a(composer).b.f
  val labelFormatter = X6.a(composer).b.g
  val labelAngle = X6.a(composer).b.h
  composer.Y(-868656252)
  var rememberedInterpolator = composer.L()
  val empty = M0.l_2.a
  if (rememberedInterpolator === empty) {
    rememberedInterpolator = Ec.b_2()
    composer.i0(rememberedInterpolator)
  }
  val interpolator = rememberedInterpolator as Ec.b_2
  composer.p(false)
  composer.Y(-868654192)
  var rememberedState = composer.L()
  if (rememberedState === empty) {
    rememberedState = jc.f_2()
    composer.i0(rememberedState)
  }
  val state = rememberedState as jc.f_2
  composer.p(false)

  state.f = columns
  state.g = columnWidth
  state.h = columnGap
  state.i = mergeMode
  state.j = labelRenderer
  state.k = labelVerticalPosition
  state.l = labelFormatter
  state.m = labelAngle
  state.n = interpolator

  if (decorationList != null) {
    with(state.a) {
      clear()
      addAll(decorationList)
    }
  }
  // Closes the outer group opened by composer.Y(1376524264); each remember block above opens and
  // closes its own nested group.
  composer.p(false)
  return state
}
