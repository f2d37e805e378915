/*
 * Image state for a finished load, pairing a required painter with the completed request.
 */
package app.render

import painter.ImagePainter
import request.CompletedRequest

data class SuccessState(override val painter: ImagePainter, val result: CompletedRequest) : ImageState() {
    override fun toString(): String = "Success(painter=$painter, result=$result)"
}
