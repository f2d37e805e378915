package com.seldetra.core.android.testing

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.seldetra.android.launch.AppStart
import com.seldetra.android.views.activity.MainSeldetraActivity
import com.seldetra.core.android.utils.UserStore
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * The app's launcher activity booted against [shop]'s backend stand-in through the app's debug server
 * switch (as MainSeldetraActivityTest does), once the remote config has come in. Needs AppTestRunner.
 */
class MainScreen(shop: ShopFixture) {
    val controller: ActivityController<MainSeldetraActivity>
    val activity: MainSeldetraActivity
    /** Every fragment whose view was made, in order, so a screen that closes again at once is still seen. */
    val shown = mutableListOf<Fragment>()

    init {
        UserStore.setDebugModeStatus(true)
        UserStore.setCurrentServerUrl(shop.backend.baseUrl())
        Settings.Secure.putString(shop.app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        // Frames run only as the clock moves on; a looping animation would otherwise keep the looper busy.
        ShadowChoreographer.setPaused(true)
        controller = Robolectric.buildActivity(MainSeldetraActivity::class.java).setup()
        activity = controller.get()
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: android.os.Bundle?) {
                shown.add(f)
            }
        }, true)
        await { UserStore.getSearchSpringSiteId() == "stub01" }
    }

    /** The next activity the app started for a result, past the notification permission request its start makes. */
    fun startedForResult(): Intent? = generateSequence { shadowOf(activity).nextStartedActivityForResult?.intent }
        .firstOrNull { it.action != PackageManager.ACTION_REQUEST_PERMISSIONS }

    /** Closes the screen as leaving the app does, so its screens stop listening on the app's event bus. */
    fun close() {
        controller.pause().stop().destroy()
    }

    /** Runs the main looper, moving its clock on, until done() holds. */
    fun await(done: () -> Boolean) = check(AppStart.idle(done = done)) { "timed out" }

    /** Whether [view] stands whole, laid out, inside [box] (by default its window). */
    fun inWindow(view: View, box: View = view.rootView): Boolean {
        val at = IntArray(2).also(view::getLocationInWindow)
        val top = IntArray(2).also(box::getLocationInWindow)[1]
        return view.isShown && view.height > 0 && at[1] >= top && at[1] + view.height <= top + box.height
    }

    /** Swipes up with a finger, slowly (no fling), until [view] stands whole inside [box]. */
    fun reach(view: View, box: View = view.rootView) = reach(box) { view }

    /** As reach, with the view [find] looks up anew at each swipe: a page may rebuild its rows as its answers come in. */
    fun reach(box: View?, find: () -> View) = await {
        var t = 0L
        val view = find()
        val within = box ?: view.rootView
        fun send(action: Int, y: Float) = view.rootView.dispatchTouchEvent(MotionEvent.obtain(0, t, action, 160f, y, 0)).also { t += 100 }
        inWindow(view, within) || false.also {
            send(MotionEvent.ACTION_DOWN, 300f)
            (1..10).forEach { send(MotionEvent.ACTION_MOVE, 300f - 20 * it) }
            t += 1000
            send(MotionEvent.ACTION_MOVE, 100f)
            send(MotionEvent.ACTION_UP, 100f)
        }
    }

    /** Lets posted work and the backend's answers come in for a moment. */
    fun settle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }

    fun fragment(tag: String) = activity.supportFragmentManager.findFragmentByTag(tag)

    /** The views of the given tree, itself first. */
    fun viewsOf(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { viewsOf(view.getChildAt(it)) } else emptyList()

    /** The view of the given tree that shows this text. */
    fun viewWithText(view: View, text: String) = viewsOf(view).first { it is TextView && it.text.toString() == text }

    /** The lines of text the given view tree shows once laid out, top to bottom, each its shown texts left to right. */
    fun lines(view: View): List<String> {
        // Compose lays out the views it hosts as it draws, and nothing draws under Robolectric's legacy graphics:
        // this runs that pass as Compose's own test rule does.
        generateSequence(view.parent) { it.parent }.filterIsInstance<ViewRootForTest>().firstOrNull()?.measureAndLayoutForTest()
        await { !view.isLayoutRequested }
        fun at(v: View) = IntArray(2).also(v::getLocationOnScreen)
        val lines = mutableListOf<MutableList<TextView>>()
        for (text in viewsOf(view).filterIsInstance<TextView>().filter { it.isShown && it.text.isNotEmpty() }.sortedBy { at(it)[1] }) {
            val line = lines.lastOrNull()
            if (line != null && at(line[0])[1] + line[0].height > at(text)[1]) line += text else lines += mutableListOf(text)
        }
        return lines.map { line -> line.sortedBy { at(it)[0] }.joinToString(" ") { it.text } }
    }

    /** The texts the given view tree shows. */
    fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
