package com.seldetra.android.launch

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.RuntimeEnvironment
import backend.ShopBackend
import com.seldetra.core.android.utils.UserStore
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import java.io.File
import java.time.Duration
import java.io.FileOutputStream
import kotlin.system.exitProcess

/**
 * The start: boots the app under Robolectric from a plain main() (through JUnitCore), with the backend
 * stand-in on loopback, and opens the manifest's launcher activity as Android would.
 */
object Launch {
    @JvmStatic
    fun main(args: Array<String>) {
        val backend = ShopBackend.start(0)
        System.setProperty("launch.backend", backend.baseUrl())
        System.setProperty("launch.screenshot", args.firstOrNull() ?: "target/screenshot.png")
        val result = JUnitCore.runClasses(LaunchRun::class.java)
        result.failures.forEach { System.err.println(it.trace) }
        println("launch ok=${result.wasSuccessful()} in ${result.runTime} ms")
        backend.stop()
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchRun {
    @Test
    fun run() {
        // The app's own debug server switch: the backend stand-in instead of the live endpoint.
        UserStore.setDebugModeStatus(true)
        UserStore.setCurrentServerUrl(System.getProperty("launch.backend"))
        val context = RuntimeEnvironment.getApplication()
        // A device always has an ANDROID_ID; Robolectric's settings start without one.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "launch-device")
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val info = context.packageManager.queryIntentActivities(launcher, 0).first().activityInfo
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(info.name) as Class<out Activity>
        // Frames run only as the clock moves on; a looping animation would otherwise keep the looper busy for ever.
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(type, launcher.setClassName(context, info.name)).setup().get()
        // Let the start's calls to the backend come back and the screen take them in.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
        val root = activity.window.decorView
        println("application=${activity.application.javaClass.name} activity=${activity.javaClass.name} size=${root.width}x${root.height}")
        println("screen shows:")
        dump(root)
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File(System.getProperty("launch.screenshot")!!)
        out.parentFile?.mkdirs()
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${out.absolutePath} (${out.length()} bytes)")
    }

    private fun dump(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println("  text: ${view.text}")
        if (view is ViewRootForTest) {
            view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).forEach { node ->
                node.config.getOrNull(SemanticsProperties.Text)?.forEach { println("  compose: $it") }
            }
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i))
    }
}
