/*
 * Builds a column chart layer once per composition slot and then, on every call, reassigns its
 * text component, text styles, guide settings, range provider, column provider and item placer. A
 * second remembered slot holds a placer from ec.c_2.a(0, 15). When the layer is first created, it
 * gets position ec.f_2.a and the gc.b_2 config applied through A8.q_2.d.
 */
package app.checkout.compose

import com.patrykandpatrick.vico.core.throwable.UnknownAxisPositionException
import app.checkout.compose.X6

/**
 * Creates and remembers a [gc.c_2] configured with [rangeProvider], [columnProvider]
 * and the text styles remembered in this file's package.
 */
fun App(
  rangeProvider: fc.a_2,
  columnProvider: zc.c_2,
  composer: M0.p_2,
): gc.c_2 {
  // Opens the outer group that the last composer.p(false) before the return closes; each remember
  // block in between has its own group.
  composer.Y(391357576)
  val textComponent = rememberTextComponent(composer)
  val lineTextStyle = rememberLineTextStyle(composer)
  val guideTextStyle = rememberGuideTextStyle(composer)
  val guideThickness = X6.a(composer).a.v
  val axisTextStyle = rememberAxisTextStyle(composer)
  val layoutElementPool = ec.a_2()
  val guideFill = X6.a(composer).a.i
  composer.Y(-1918768036)
  var rememberedPlacer = composer.L()
  val empty = M0.l_2.a
  if (rememberedPlacer === empty) {
    rememberedPlacer = ec.c_2.a(0, 15)
    composer.i0(rememberedPlacer)
  }
  val defaultPlacer = rememberedPlacer as ec.d_2
  composer.p(false)
  composer.Y(-1918764625)
  var rememberedLayer = composer.L()
  if (rememberedLayer === empty) {
    val config = gc.b_2()
    val itemPlacer: gc.a_2 = ec.c_2.a(1, 12)
    // Only ec.f_2 is accepted as the axis position type here.
    val position: ec.h_2 =
      if (ec.f_2::class.java.equals(ec.g_2::class.java)) {
        ec.g_2.a
      } else {
        if (!ec.f_2::class.java.equals(ec.f_2::class.java)) {
          throw UnknownAxisPositionException(ec.f_2::class.java)
        }
        ec.f_2.a
      }
    val newLayer = gc.c_2(position)
    A8.q_2.d(config, newLayer)
    newLayer.n = 1
    newLayer.o = ec.c_2.a(1, 12)
    newLayer.o = ec.c_2.a(newLayer.n, 12)
    newLayer.o = itemPlacer
    composer.i0(newLayer)
    rememberedLayer = newLayer
  }
  val layer = rememberedLayer as gc.c_2
  composer.p(false)

  layer.c = textComponent
  layer.d = lineTextStyle
  layer.e = guideTextStyle
  layer.f = axisTextStyle
  layer.i = rangeProvider
  layer.g = guideThickness
  layer.h = layoutElementPool
  layer.j = guideFill
  layer.k = columnProvider
  layer.l = ""
  // Replaces the item placer set at creation, so after each call o holds the remembered
  // ec.c_2.a(0, 15) placer, not ec.c_2.a(1, 12).
  layer.o = defaultPlacer
  composer.p(false)
  return layer
}
