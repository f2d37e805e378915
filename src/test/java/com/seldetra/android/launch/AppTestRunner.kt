package com.seldetra.android.launch

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

/**
 * Robolectric runner for tests that boot the manifest's Application: like Android at process start,
 * it has the content providers the manifest declares (the Facebook SDK's init provider, App Startup's
 * WorkManager initialiser) created before Application.onCreate, which Robolectric leaves off by default.
 * Each test is a new process: the process-wide instances App Startup and WorkManager keep in statics
 * (which Robolectric carries from test to test) are dropped before and after it, and Compose's main-thread
 * dispatcher, which outlives the looper messages and frame callbacks Robolectric drops, starts empty.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    private var sandbox: AndroidSandbox? = null

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        this.sandbox = sandbox as AndroidSandbox
        installContentProviders(true)
        dropProcessInstances(bootstrappedMethod.declaringClass.classLoader)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }

    override fun afterTest(method: FrameworkMethod, bootstrappedMethod: Method) {
        super.afterTest(method, bootstrappedMethod)
        dropProcessInstances(bootstrappedMethod.declaringClass.classLoader)
        // The sandbox's environment serves the next tests too, plain Robolectric ones among them.
        installContentProviders(false)
    }

    private fun installContentProviders(install: Boolean) {
        val environment = sandbox!!.testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, install)
    }

    private fun dropProcessInstances(loader: ClassLoader) {
        emptyComposeDispatcher(loader)
        for ((type, fields) in listOf("androidx.startup.AppInitializer" to listOf("sInstance"),
                "androidx.work.impl.WorkManagerImpl" to listOf("sDelegatedInstance", "sDefaultInstance"))) {
            val c = Class.forName(type, false, loader)
            for (name in fields) c.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
    }

    /**
     * The dispatcher keeps an earlier test's pending work (its screens' frames, which would then run on, and
     * animate for ever, in a later test) and thinks the dispatch Robolectric dropped is still to come, so that
     * it never schedules one again.
     */
    private fun emptyComposeDispatcher(loader: ClassLoader) {
        val type = Class.forName("androidx.compose.ui.platform.AndroidUiDispatcher", false, loader)
        val main = type.getDeclaredField("Main\$delegate").apply { isAccessible = true }.get(null) as Lazy<*>
        if (!main.isInitialized()) return
        val dispatcher = (main.value as CoroutineContext)[ContinuationInterceptor]
        fun field(name: String) = type.getDeclaredField(name).apply { isAccessible = true }
        (field("toRunTrampolined").get(dispatcher) as MutableCollection<*>).clear()
        (field("toRunOnFrame").get(dispatcher) as MutableList<*>).clear()
        for (flag in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) field(flag).setBoolean(dispatcher, false)
        // The queue just dropped may have held the coroutine that forwards state writes made outside a composition
        // (a LiveData the screen observes) to the recomposers; without it no screen would recompose on them again.
        // It starts anew, with a new write observer, at the next composition.
        val snapshots = Class.forName("androidx.compose.ui.platform.GlobalSnapshotManager", false, loader)
        for (flag in listOf("started", "sent")) (snapshots.getDeclaredField(flag).apply { isAccessible = true }.get(null) as AtomicBoolean).set(false)
        Class.forName("androidx.compose.runtime.snapshots.SnapshotKt", false, loader).getDeclaredField("globalWriteObservers")
            .apply { isAccessible = true }.set(null, emptyList<Any>())
    }
}
