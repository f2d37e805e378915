package app.compose

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import com.fondesa.kpermissions.builder.PermissionRequestBuilder
import com.fondesa.kpermissions.extension.permissionsBuilder

/**
 * Built on first read of closeIcon and reused afterwards, separate from clearIcon.
 */
private var _closeIcon: ImageVector? = null

val closeIcon: ImageVector
    get() {
        if (_closeIcon != null) {
            return _closeIcon!!
        }
        // Same X outline as clearIcon, registered under the name "Filled.Close".
        val builder = ImageVector.Builder("Filled.Close", 24.0.dp, 24.0.dp, 24.0f, 24.0f, autoMirror = false)
        val fill = SolidColor(Color.Black)
        val pathBuilder = PathBuilder()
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
        _closeIcon = builder.build()
        return _closeIcon!!
    }

/**
 * Throws when the fragment is not attached. firstPermission guarantees at least one permission,
 * and call order is kept.
 */
fun Fragment.requestPermissions(firstPermission: String, vararg otherPermissions: String): PermissionRequestBuilder {
    // KPermissions' builder works on the activity, with the activity's fragment manager, not the
    // fragment's child manager.
    return permissionsBuilder(firstPermission, *otherPermissions)
}
