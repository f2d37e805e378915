/*
 * Renders the shared theme, text, divider and button composables in a Robolectric activity. It
 * then reads the Compose semantics tree to check the visible texts and to fire the button's click
 * action directly.
 */
package app.checkout.compose

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.sp
import com.seldetra.core.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The app's theme composable with its text, divider and button composables renders in an activity
 * of the app's own theme, and the button passes its click on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SharedComposablesRenderTest {

    /**
     * This test checks that all three composables render and that one click action raises the
     * counter once.
     */
    @Test
    fun themedContentRendersAndButtonClicks() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java)
        val activity = controller.get()
        // The theme is set before create, so the activity starts with the app's theme applied.
        activity.setTheme(R.style.Theme_Seldetra)
        controller.create()
        var clicks = 0
        val view = ComposeView(activity)
        view.setContent {
            AppTheme(darkTheme = false) {
                Column {
                    HeadlineText(text = "Your cart is empty", fontSize = 20.sp, color = Color.Black)
                    OrDivider(Modifier)
                    ActionButton(Modifier, "Shop now", { clicks++ })
                }
            }
        }
        // The compose view is attached before the lifecycle moves on, so composition runs once the
        // activity is resumed and visible.
        activity.setContentView(view)
        controller.start().resume().visible()
        // Idling the main looper runs the pending composition before the tree is read.
        shadowOf(Looper.getMainLooper()).idle()

        // The view's first child serves as the test root. The unmerged tree keeps each text on its
        // own node.
        val root = (view.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        val nodes = mutableListOf<SemanticsNode>()
        // A depth-first walk collects every node into a flat list.
        fun collect(node: SemanticsNode) {
            nodes += node
            node.children.forEach(::collect)
        }
        collect(root)
        // The texts of all nodes are flattened into one list. "OR" is expected from the divider.
        val texts = nodes.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        // The message is the full text list, so a failure shows what did render.
        assertTrue(texts.toString(), texts.containsAll(listOf("Your cart is empty", "OR", "Shop now")))

        // The first node with a click action is taken to be the button. Its action is invoked
        // without any touch event.
        nodes.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // A single invocation must increase the counter exactly once.
        assertEquals(1, clicks)
    }
}
