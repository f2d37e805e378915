/*
 * Supplies a Compose cross icon, built on the first read of clearIcon and then returned as the
 * same cached ImageVector, and a short permission check on Context.
 */
package app.compose

import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

private var _clearIcon: ImageVector? = null

val clearIcon: ImageVector
    get() {
        if (_clearIcon != null) {
            return _clearIcon!!
        }
        // A 24dp size with a 24 by 24 viewport maps each path unit to one dp.
        val builder = ImageVector.Builder(
            "Filled.Clear",
            24.0.dp,
            24.0.dp,
            24.0f,
            24.0f,
            autoMirror = false
        )
        val fill = SolidColor(Color.Black)
        val pathBuilder = PathBuilder()
        // The twelve points outline two diagonal bars that cross at the centre (12, 12).
        pathBuilder.moveTo(19.0f, 6.41f)
        pathBuilder.lineTo(17.59f, 5.0f)
        pathBuilder.lineTo(12.0f, 10.59f)
        pathBuilder.lineTo(6.41f, 5.0f)
        pathBuilder.lineTo(5.0f, 6.41f)
        pathBuilder.lineTo(10.59f, 12.0f)
        pathBuilder.lineTo(5.0f, 17.59f)
        pathBuilder.lineTo(6.41f, 19.0f)
        pathBuilder.lineTo(12.0f, 13.41f)
        pathBuilder.lineTo(17.59f, 19.0f)
        pathBuilder.lineTo(19.0f, 17.59f)
        pathBuilder.lineTo(13.41f, 12.0f)
        pathBuilder.close()
        builder.addPath(pathBuilder.nodes, fill = fill)
        _clearIcon = builder.build()
        return _clearIcon!!
    }

/**
 * Gives true only for PERMISSION_GRANTED; any other result from ContextCompat gives false.
 */
fun Context.isPermissionGranted(permission: String): Boolean {
    return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
}
