package app.checkout.compose

import android.text.Layout
import android.text.TextUtils
import app.checkout.compose.X6
import app.checkout.compose.p6

/** Creates and remembers a [vc.c_2] from the `m`, `n` and `o` values of `X6.a(composer).a`. */
fun rememberAxisTextStyle(composer: M0.p_2): vc.c_2 {
  composer.Y(1421842847)
  val color = X6.a(composer).a.m
  val thickness = X6.a(composer).a.n
  val shape = X6.a(composer).a.o
  val background = g1.q_2.k
  val style = p6.a(color, thickness, shape, A8.C2_2.b(), 0, background, composer, 37376, 0)
  // Closes the group opened by Y above; the two calls must stay paired.
  composer.p(false)
  return style
}

/** Creates and remembers a [zc.c_2], rebuilding it when one of its inputs changes. */
fun rememberTextComponent(composer: M0.p_2): zc.c_2 {
  composer.Y(-97681522)
  val color = X6.a(composer).a.b
  val textSize = X6.a(composer).a.c
  val background = X6.a(composer).a.a
  val ellipsize = TextUtils.TruncateAt.END
  val lineCount = X6.a(composer).a.d
  val paddingVertical = X6.a(composer).a.e
  val paddingHorizontal = X6.a(composer).a.f
  val marginVertical = X6.a(composer).a.g
  val marginHorizontal = X6.a(composer).a.h
  val typeface = X6.a(composer).a.j
  val alignment = X6.a(composer).a.l
  // Opposite sides share one value: arguments run horizontal, vertical, horizontal, vertical.
  val padding = Cc.a_2(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
  val margins = Cc.a_2(marginHorizontal, marginVertical, marginHorizontal, marginVertical)
  composer.Y(-857105771)
  composer.Y(-293184864)
  // Uses a non-short-circuit or so every input is checked with the composer, not just those up to
  // the first change.
  val changed = composer.f(color) or composer.f(textSize) or composer.g(background) or
    composer.g(ellipsize) or composer.e(lineCount) or composer.g(padding) or
    composer.g(margins) or composer.g(typeface) or composer.g(alignment)
  var remembered = composer.L()
  // The component is rebuilt only when an input changed or nothing was remembered yet.
  if (changed || remembered === M0.l_2.a) {
    val defaultAlignment = Layout.Alignment.ALIGN_NORMAL
    val argb = g1.I_2.w(color)
    val unitType = X1.o_2.b(textSize)
    // Falls back to 12 when the text size has neither of the two known unit types.
    val textSizeSp =
      when {
        X1.p_2.a(unitType, 4294967296L) -> X1.o_2.c(textSize)
        X1.p_2.a(unitType, 8589934592L) -> X1.o_2.c(textSize)
        else -> 12.0f
      }
    val component = zc.c_2()
    remembered = component
    val paint = component.a
    paint.color = argb
    component.c = textSizeSp
    paint.typeface = typeface
    component.d = ellipsize
    component.e = lineCount
    component.f = background
    component.g = alignment
    component.h.a(padding)
    component.i.a(margins)
    // Storing the component lets later compositions reuse it while inputs stay the same.
    composer.i0(remembered)
  }
  val component = remembered as zc.c_2
  // Called with three false flags, matching the three groups opened by Y in this function.
  S.d_2.u(composer, false, false, false)
  return component
}

/** Creates and remembers a [vc.c_2] from the `p`, `q` and `r` values of `X6.a(composer).a`. */
fun rememberLineTextStyle(composer: M0.p_2): vc.c_2 {
  composer.Y(2082150497)
  val color = X6.a(composer).a.p
  val thickness = X6.a(composer).a.q
  val shape = X6.a(composer).a.r
  val background = g1.q_2.k
  val style = p6.a(color, thickness, shape, A8.C2_2.b(), 0, background, composer, 37376, 0)
  composer.p(false)
  return style
}

/** Creates and remembers a [vc.c_2] from the `s`, `t` and `u` values of `X6.a(composer).a`. */
fun rememberGuideTextStyle(composer: M0.p_2): vc.c_2 {
  composer.Y(1399376445)
  // Unlike the other styles, passes null where they pass A8.C2_2.b(), and 4608 and 16 as the last
  // two arguments.
  val style = p6.a(
    X6.a(composer).a.s,
    X6.a(composer).a.t,
    X6.a(composer).a.u,
    null,
    0,
    g1.q_2.k,
    composer,
    4608,
    16,
  )
  composer.p(false)
  return style
}
