package com.seldetra.android.launch

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

/**
 * Robolectric runner for tests that boot the manifest's Application: like Android at process start,
 * it has the content providers the manifest declares (the Facebook SDK's init provider, App Startup's
 * WorkManager initialiser) created before Application.onCreate, which Robolectric leaves off by default.
 * Each test is a new process: the process-wide instances App Startup and WorkManager keep in statics
 * (which Robolectric carries from test to test) are dropped before and after it, and Compose's main-thread
 * dispatcher, which outlives the looper messages and frame callbacks Robolectric drops, schedules anew.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, true)
        dropProcessInstances(bootstrappedMethod.declaringClass.classLoader)
        unblockComposeDispatcher(bootstrappedMethod.declaringClass.classLoader)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }

    override fun afterTest(method: FrameworkMethod, bootstrappedMethod: Method) {
        super.afterTest(method, bootstrappedMethod)
        dropProcessInstances(bootstrappedMethod.declaringClass.classLoader)
    }

    private fun dropProcessInstances(loader: ClassLoader) {
        for ((type, fields) in listOf("androidx.startup.AppInitializer" to listOf("sInstance"),
                "androidx.work.impl.WorkManagerImpl" to listOf("sDelegatedInstance", "sDefaultInstance"))) {
            val c = Class.forName(type, false, loader)
            for (name in fields) c.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
    }

    /** A dispatch it scheduled in an earlier test was dropped; while it thinks one is pending it never schedules again. */
    private fun unblockComposeDispatcher(loader: ClassLoader) {
        val type = Class.forName("androidx.compose.ui.platform.AndroidUiDispatcher", false, loader)
        val main = type.getDeclaredField("Main\$delegate").apply { isAccessible = true }.get(null) as Lazy<*>
        if (!main.isInitialized()) return
        val dispatcher = (main.value as CoroutineContext)[ContinuationInterceptor]
        for (flag in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
            type.getDeclaredField(flag).apply { isAccessible = true }.setBoolean(dispatcher, false)
        }
    }
}
