package com.seldetra.android.launch

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import com.seldetra.core.android.utils.UserStore
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** The start as Android makes it, for Launch and the tests that go through the real app. */
object AppStart {
    /**
     * Points the app's own debug server switch at [serverUrl] and opens the manifest's launcher activity
     * with the launcher intent, after [intent] has added what a shortcut, link or push would carry.
     */
    fun launch(serverUrl: String, intent: Intent.() -> Unit = {}): Activity {
        UserStore.setDebugModeStatus(true)
        UserStore.setCurrentServerUrl(serverUrl)
        return open(intent)
    }

    /**
     * Opens the manifest's launcher activity with the launcher intent, [intent] added, as an installed app
     * starts: on the server settings the app's Application set.
     */
    fun open(intent: Intent.() -> Unit = {}): Activity {
        val context = RuntimeEnvironment.getApplication()
        // A device always has an ANDROID_ID; Robolectric's settings start without one.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "launch-device")
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val info = context.packageManager.queryIntentActivities(launcher, 0).first().activityInfo
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(info.name) as Class<out Activity>
        // Frames run only as the clock moves on; a looping animation would otherwise keep the looper busy for ever.
        ShadowChoreographer.setPaused(true)
        return Robolectric.buildActivity(type, launcher.setClassName(context, info.name).apply(intent)).setup().get()
    }

    /**
     * Runs the main looper in 100 ms steps, in real time as well (the backend stand-in answers on its own
     * threads), until [done] holds or [millis] have passed; answers whether [done] held.
     */
    fun idle(millis: Long = 10_000, done: () -> Boolean = { false }): Boolean {
        val end = System.currentTimeMillis() + millis
        while (!done()) {
            if (System.currentTimeMillis() >= end) return false
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        return true
    }

    /**
     * The row view of [list] with [id], scrolled down to: a page may rebuild its rows as its answers come in, so
     * the row is looked up (and scrolled to) anew until it is there.
     */
    fun row(list: RecyclerView, id: Int, millis: Long = 10_000): View {
        check(idle(millis) {
            if (list.findViewById<View>(id) == null && list.canScrollVertically(1)) list.scrollBy(0, 300)
            list.findViewById<View>(id) != null
        }) { "timed out" }
        return list.findViewById<View>(id)!!
    }

    /** A finger's tap on [view] at [x] across it (by default its middle), at its middle's height, as its window gets it. */
    fun touch(view: View, x: Float = view.width / 2f) {
        val at = IntArray(2).also(view::getLocationInWindow)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + x, at[1] + view.height / 2f, 0))
        }
    }

    /** The texts [view] shows: its visible text views' ("text: ...") and compose texts ("compose: ..."). */
    fun texts(view: View): List<String> {
        if (view.visibility != View.VISIBLE) return emptyList()
        val texts = mutableListOf<String>()
        if (view is TextView && view.text.isNotBlank()) texts += "text: ${view.text}"
        if (view is ViewRootForTest) {
            view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).forEach { node ->
                node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += "compose: $it" }
            }
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) texts += texts(view.getChildAt(i))
        return texts
    }
}
