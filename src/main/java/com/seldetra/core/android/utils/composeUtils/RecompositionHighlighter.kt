/*
 * Gives a debug modifier that outlines a composable each time it recomposes. A plain array counts
 * compositions, and a state holds that count as snapshotted three seconds after the latest
 * composition. Drawing compares the two and picks a border colour and thickness from the
 * difference. When the snapshot catches up, the state write redraws with a difference of zero, so
 * the border goes away.
 */
package com.seldetra.core.android.utils.composeUtils

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

fun Modifier.recomposeHighlighter(): Modifier = this.then(recomposeModifier)

private val recomposeModifier =
    Modifier.composed(inspectorInfo = debugInspectorInfo { name = "recomposeHighlighter" }) {
        // This is a remembered array rather than state, so incrementing it during composition does
        // not itself invalidate anything. Only the snapshot state below triggers a redraw.
        val totalCompositions = remember { arrayOf(0L) }
        totalCompositions[0] += 1
        val totalCompositionsAtLastTimeout = remember { mutableStateOf(0L) }
        val lastCompositions = totalCompositions[0]
        // Every time there is a new composition, wait 3000ms and then snapshot the total
        // composition count.
        LaunchedEffect(lastCompositions) {
            delay(3000)
            totalCompositionsAtLastTimeout.value = totalCompositions[0]
        }

        Modifier.drawWithCache {
            onDrawWithContent {
                drawContent()
                val totalCompositionsSinceTimeout =
                    totalCompositions[0] - totalCompositionsAtLastTimeout.value

                // Nothing is drawn for a zero-size layout or when no composition happened since
                // the last snapshot.
                if (size.minDimension > 0f && totalCompositionsSinceTimeout > 0) {
                    val (col, thickness) =
                        when (totalCompositionsSinceTimeout) {
                            1L -> {
                                Color.Blue to 1f
                            }
                            2L -> {
                                Color.Green to 2.dp.toPx()
                            }
                            else -> {
                                // The fraction grows by 0.01 per extra composition. For example,
                                // 51 compositions give (51-1)/100 = 0.5, halfway between yellow
                                // and red, with a 51dp stroke. From 101 onward the colour stays at
                                // the red end while the stroke keeps widening.
                                val color =
                                    androidx.compose.ui.graphics.lerp(
                                        Color.Yellow.copy(alpha = 0.8f),
                                        Color.Red.copy(alpha = 0.5f),
                                        minOf(1f, (totalCompositionsSinceTimeout - 1) / 100f)
                                    )
                                val strokeWidth = (totalCompositionsSinceTimeout.toInt()).dp

                                color to strokeWidth.toPx()
                            }
                        }

                    // A stroke is centred on the rectangle's edge, so insetting by half its
                    // thickness keeps it inside the bounds.
                    val halfStroke = thickness / 2

                    val topLeft = Offset(halfStroke, halfStroke)
                    // This local shadows the draw scope's size, which is why the following lines
                    // use this.size for the full bounds.
                    val size = Size(size.width - thickness, size.height - thickness)
                    val doubleStroke = 2 * thickness
                    // When both strokes together exceed the smaller side, the whole area is filled
                    // instead. For example, a 51dp stroke on an 80dp-tall view gives 102 > 80, so
                    // it fills.
                    val strokeIsVisibleOnAllSides = doubleStroke > this.size.minDimension
                    val fillArea = strokeIsVisibleOnAllSides

                    drawRect(
                        brush = SolidColor(col),
                        topLeft = if (fillArea) Offset.Zero else topLeft,
                        size = if (fillArea) this.size else size,
                        style = if (fillArea) Fill else Stroke(width = thickness)
                    )
                }
            }
        }
    }
