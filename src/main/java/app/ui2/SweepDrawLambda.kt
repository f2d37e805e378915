package app.ui2

import kotlin.math.min

/** Draws a linear indicator's track and filled segment, then the extra [onDraw] content. */
class SweepDrawLambda(
    @JvmField val mode: Int,
    @JvmField val progress: Float,
    @JvmField val fraction: Function0<*>,
    @JvmField val startColor: Long,
    @JvmField val endColor: Long,
    @JvmField val onDraw: Function1<i1.e_2, *>
) : (i1.e_2) -> Unit {
    override fun invoke(drawScope: i1.e_2) {
        val height = f1.e_2.b(drawScope.d())
        val mode = this.mode
        val progress = this.progress
        // Widens the gap by the height when mode is not 0 and the area is not taller than wide
        val fillProgress = (if (mode != 0 && !(f1.e_2.b(drawScope.d()) > f1.e_2.d(drawScope.d()))) {
            progress + drawScope.T(height)
        } else {
            progress
        }) / drawScope.T(f1.e_2.d(drawScope.d()))
        val fraction = (this.fraction.invoke() as Number).toFloat()
        // With fraction 0.3 and fillProgress 0.05, trackStart is 0.35, so the track runs from 0.35
        // to 1.0.
        val trackStart = min(fraction, fillProgress) + fraction
        // A start past 1.0 leaves no track, so it is skipped.
        if (trackStart <= 1.0f) {
            IndicatorDrawing.drawSegment(drawScope, trackStart, 1.0f, startColor, height, mode)
        }
        IndicatorDrawing.drawSegment(drawScope, 0.0f, fraction, endColor, height, mode)
        // Called last, so it draws over both segments.
        onDraw.invoke(drawScope)
    }
}
