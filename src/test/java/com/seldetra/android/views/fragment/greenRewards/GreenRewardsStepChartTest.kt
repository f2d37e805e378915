/*
 * Renders the step chart inside a Robolectric ComponentActivity and reads its figures back from
 * the Compose semantics tree. The monthly test checks the Average and Best texts, clicks the
 * Weekly option, and checks them again. nodes flattens the tree and stats takes the text that
 * follows each title, so the checks depend on each figure being the next text after its title.
 */
package com.seldetra.android.views.fragment.greenRewards

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.seldetra.core.android.R
import com.seldetra.core.android.common.network.model.greenRewards.GreenRewardsSetStepItem
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The progress screen's step chart (Vico column chart) renders the steps of the shown period and
 * its average/best figures leave out the steps of other months; switching to the weekly period works.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GreenRewardsStepChartTest {

    @Test
    fun monthlyStatsCountOnlyThisMonthAndWeeklySwitchWorks() {
        // The items carry dates in this day format, so two entries fall on today and one falls two
        // months back. Only today's two should count toward this month.
        val day = DateTimeFormat.forPattern("YYYY-MM-dd")
        val today = day.print(DateTime.now())
        val steps = listOf(
            GreenRewardsSetStepItem(date = today, steps = 4000),
            GreenRewardsSetStepItem(date = today, steps = 8000),
            GreenRewardsSetStepItem(date = day.print(DateTime.now().minusMonths(2)), steps = 20000)
        )
        val controller = Robolectric.buildActivity(ComponentActivity::class.java)
        val activity = controller.get()
        activity.setTheme(R.style.Theme_Seldetra)
        controller.create()
        val view = ComposeView(activity)
        view.setContent { GreenRewardsStepChart(list = steps) }
        activity.setContentView(view)
        controller.start().resume().visible()
        // Idling the main looper lets composition and layout run, so the semantics tree holds the
        // chart's texts before they are read.
        shadowOf(Looper.getMainLooper()).idle()

        // The average is (4000 + 8000) / 2 = 6000 and the best is 8000. The 20000 steps from two
        // months back would change both figures if they were counted.
        assertEquals(listOf("6000", "8000"), stats(view))

        // The node with the Weekly text need not carry the click action itself. The search
        // therefore walks up its parents to the first node that has OnClick and invokes that
        // action.
        nodes(view).first { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "Weekly" } }
            .let { generateSequence(it) { n -> n.parent }.first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("6000", "8000"), stats(view))
    }

    /** The weekly period keeps both days of the week across New Year: 31 Dec 2026 and 1 Jan 2027 share ISO week 53. */
    @Test
    fun aWeekAcrossNewYearKeepsBothDays() {
        assertEquals(true, GreenRewardsSetStepItem("2026-12-31", 4000).isSameWeekOfMonth(DateTime(2027, 1, 1, 12, 0)))
    }

    /**
     * Collects the unmerged semantics tree depth first, each parent before its children, starting
     * at the root owned by the ComposeView's first child. Unmerged nodes keep every text separate,
     * and stats depends on that.
     */
    private fun nodes(view: ComposeView): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun collect(node: SemanticsNode) {
            out += node
            node.children.forEach(::collect)
        }
        collect((view.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
        return out
    }

    /** The figures shown after the "Average" and "Best" titles. */
    private fun stats(view: ComposeView): List<String> {
        val texts = nodes(view).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        return listOf("Average", "Best").map { texts[texts.indexOf(it) + 1] }
    }
}
