/*
 * Image state for a failed load, pairing an optional painter with the failed request.
 */
package app.render

import painter.ImagePainter
import request.FailedRequest

data class ErrorState(override val painter: ImagePainter?, val result: FailedRequest) : ImageState() {
    override fun toString(): String = "Error(painter=$painter, result=$result)"
}
