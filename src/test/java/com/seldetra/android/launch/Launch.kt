package com.seldetra.android.launch

import android.graphics.Bitmap
import android.graphics.Canvas
import backend.ShopBackend
import com.seldetra.android.BuildConfig
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import java.net.URI
import kotlin.system.exitProcess

/**
 * The start: boots the app under Robolectric from a plain main() (through JUnitCore), with the backend
 * stand-in on the loopback port of the app's endpoint setting, and opens the manifest's launcher activity as
 * Android would.
 */
object Launch {
    @JvmStatic
    fun main(args: Array<String>) {
        // On the port of the app's own endpoint setting, which the app reaches as installed.
        val backend = ShopBackend.start(URI(BuildConfig.ENDPOINT_LIVE).port)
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
        val activity = AppStart.open()
        // Let the start's calls to the backend come back and the screen take them in.
        AppStart.idle(4_000)
        val root = activity.window.decorView
        println("application=${activity.application.javaClass.name} activity=${activity.javaClass.name} size=${root.width}x${root.height}")
        println("screen shows:")
        AppStart.texts(root).forEach { println("  $it") }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File(System.getProperty("launch.screenshot")!!)
        out.parentFile?.mkdirs()
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${out.absolutePath} (${out.length()} bytes)")
    }
}
