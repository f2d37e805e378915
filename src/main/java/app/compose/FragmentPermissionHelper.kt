package app.compose

import androidx.fragment.app.Fragment
import graphics.IconColors
import graphics.PathPainter
import paths.PathBuilder
import permissionhandler.RuntimePermissionHandlerProvider
import permissionrequest.ConfigBuilder
import vectoricons.ImageVector
import vectoricons.ImageVectorBuilder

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
        val builder = ImageVectorBuilder("Filled.Close", 24.0f, 24.0f, 24.0f, 24.0f, autoMirror = false)
        val fill = PathPainter(IconColors.FILL)
        val pathBuilder = PathBuilder(2)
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
        ImageVectorBuilder.addPath(builder, pathBuilder.nodes, fill)
        _closeIcon = builder.build()
        return _closeIcon!!
    }

/**
 * requireActivity throws when the fragment is not attached. firstPermission guarantees at least
 * one permission, and call order is kept.
 */
fun Fragment.requestPermissions(firstPermission: String, vararg otherPermissions: String): ConfigBuilder {
    val requireActivity = requireActivity()
    val manager = requireActivity.supportFragmentManager
    val handlerProvider = RuntimePermissionHandlerProvider()
    // Uses the activity's fragment manager, not the fragment's child manager.
    handlerProvider.manager = manager
    val builder = ConfigBuilder()
    builder.activity = requireActivity
    builder.permissions = arrayOf(firstPermission, *otherPermissions)
    builder.runtimeHandlerProvider = handlerProvider
    return builder
}
