package com.seldetra.android.launch

import android.graphics.Bitmap
import android.graphics.Canvas
import backend.ShopBackend
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import java.io.File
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
        val activity = AppStart.launch(System.getProperty("launch.backend")!!)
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
