/*
 * Packs eight separate two-argument callbacks into one Function2 class: caseId picks the branch,
 * and captured holds the object that branch works on. invoke routes by caseId to a private method
 * that casts captured and both arguments to the types it expects, so pairing a caseId with the
 * wrong receiver or arguments throws ClassCastException. The branches cover retry delays that
 * honour Retry-After, copying and writing headers, a composable divider, chart selection state, a
 * check that a flow emits from its collector's context, and forwarding fragment results. Both
 * fields are fixed at construction.
 */
package app.coroutine

import android.os.Bundle
import app.chart.ChartEntry
import app.chart.ChartValues
import app.chart.ChartValuesProvider
import app.chart.ChartViewModel
import app.checkout.compose.OrDivider
import app.client.HeaderWriter
import app.coroutine2.ChildHandle
import app.coroutine2.JobHandle
import app.coroutine2.JobKey
import app.coroutine2.JobRegistry
import app.coroutines.FlowCollectorHolder
import app.coroutines.internal.ScopedCoroutine
import app.http.HeaderPolicy
import app.http.HeadersBuilder
import app.player.BasePlayer
import app.runtime.ComposeKeys
import app.runtime.Composer
import app.runtime.MutableStateHolder
import app.ui.Modifier
import com.seldetra.core.android.raffle.raffleDetail.RaffleDetailFragment
import kotlin.coroutines.CoroutineContext

@Suppress("UNCHECKED_CAST")
class CapturedFunction : Function2<Any?, Any?, Any?> {

    /**
     * Branch selector; any value other than 0 through 6 runs invoke7.
     */
    @JvmField
    val caseId: Int
    @JvmField
    val captured: Any?

    constructor(captured: Modifier, ignored: Int) {
        // The Modifier overload always selects the divider branch, whatever its Int argument.
        this.caseId = 3
        this.captured = captured
    }

    constructor(captured: Any?, caseId: Int) {
        this.caseId = caseId
        this.captured = captured
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (caseId) {
            0 -> invoke0(p1, p2)
            1 -> invoke1(p1, p2)
            2 -> invoke2(p1, p2)
            3 -> invoke3(p1, p2)
            4 -> invoke4(p1, p2)
            5 -> invoke5(p1, p2)
            6 -> invoke6(p1, p2)
            else -> invoke7(p1, p2)
        }
    }

    private fun invoke0(p1: Any?, p2: Any?): Any? {
        val function = captured as Function2<Any?, Any?, Any?>
        val context = p1 as RetryContext
        val attempt = p2 as Int
        // a Retry-After header in seconds overrides a shorter computed delay
        var retryAfter: Long? = null
        val headers = context.response?.headers()
        if (headers != null) {
            val value = headers.get("Retry-After")
            if (value != null) {
                val seconds = value.toLongOrNull()
                if (seconds != null) {
                    retryAfter = seconds * 1000
                }
            }
        }
        // The wrapped function must return a Number of milliseconds. Example: computed 3000 with
        // header "5" gives max(3000, 5000) = 5000; with no response, no header or a value that is
        // not a whole number, retryAfter stays null, 0 is compared, and the computed delay wins.
        val delay = (function.invoke(context, attempt) as Number).toLong()
        return maxOf(delay, retryAfter ?: 0L)
    }

    /**
     * Passes one header name and its values to appendAll on the captured builder's valuesBuilder.
     */
    private fun invoke1(p1: Any?, p2: Any?): Any? {
        val k = p1 as String
        val v = p2 as List<String>
        (captured as HeadersBuilder).valuesBuilder.appendAll(k, v)
        return Unit
    }

    private fun invoke2(p1: Any?, p2: Any?): Any? {
        (captured as BasePlayer)
            .addAllValues(p1 as String, p2 as List<String>)
        return Unit
    }

    /**
     * Composable adapter: renders OrDivider with the captured Modifier, and passes a fixed
     * ComposeKeys key where the type-checked Int argument would go.
     */
    private fun invoke3(p1: Any?, p2: Any?): Any? {
        val modifier = (captured as Modifier)
        val composer = (p1 as Composer)
        p2 as Int
        OrDivider(modifier, composer, ComposeKeys.key(55))
        return Unit
    }

    private fun invoke4(p1: Any?, p2: Any?): Any? {
        val model = captured as ChartViewModel
        // Example: current entry id 4 and new id 7 set previousEntry to entry 4; picking id 7
        // again keeps 4, yet the state is still rewritten so a new valuesProvider applies. Two
        // null ids count as equal.
        val entry = p1 as ChartEntry?
        val valuesProvider = p2 as ChartValuesProvider
        val state = model.chartState
        val current = ((state as MutableStateHolder).value as ChartValues).entry
        // the replaced entry is remembered only when the selection changes
        if (entry?.id != current?.id) {
            model.previousEntry = current
        }
        (state as MutableStateHolder).value = ChartValues(entry, model.previousEntry, valuesProvider)
        return Unit
    }

    /**
     * Fold step that checks the emitting context. count is bumped for each element equal to the
     * collector's. A differing non-Job element sets Int.MIN_VALUE, which later increments leave
     * negative for any realistic context size.
     */
    private fun invoke5(p1: Any?, p2: Any?): Any? {
        val collector = captured as FlowCollectorHolder
        var count = p1 as Int
        val element = p2 as CoroutineContext.Element
        val key = element.key
        val collectElement = collector.collectContext[key]
        if (key === JobKey) {
            val collectJob = collectElement as JobHandle?
            var job = element as JobHandle?
            var emissionParent: JobHandle? = null
            // walk up through scoped coroutines to the job that really emits
            while (job != null) {
                // Scoped coroutines are climbed through their parent handle in JobRegistry; a
                // missing handle ends the walk with null.
                if (job === collectJob || job !is ScopedCoroutine) {
                    emissionParent = job
                    break
                }
                val handle = JobRegistry.parentHandles.get(job) as ChildHandle?
                job = handle?.parent
            }
            // Example: emitting from a coroutine launched inside the flow finds that child job,
            // not collectJob, so this throws; emitting from the collecting coroutine passes.
            if (emissionParent !== collectJob) {
                throw IllegalStateException("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                        + emissionParent + ", expected child of " + collectJob
                        + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
            }
            if (collectJob != null) {
                count++
            }
        } else if (element !== collectElement) {
            count = Int.MIN_VALUE
        } else {
            count++
        }
        return count
    }

    private fun invoke6(p1: Any?, p2: Any?): Any? =
        RaffleDetailFragment.handleFragmentResult(captured as RaffleDetailFragment, p1 as String, p2 as Bundle)

    private fun invoke7(p1: Any?, p2: Any?): Any? {
        val writer = (captured as HeaderWriter)
        val k = (p1 as String)
        val v = (p2 as List<*>)
        when (k) {
            "Content-Length" -> Unit
            "Content-Type" -> Unit
            // Content-Length and Content-Type are dropped. Other names outside
            // HeaderPolicy.restrictedNames are written once with all values joined: "; " for
            // Cookie, "," otherwise, e.g. Accept [a, b] gives "a,b". Restricted names get one
            // writer call per value, which must be a String.
            !in HeaderPolicy.restrictedNames -> writer.invoke(k, v.joinToString(if (k == "Cookie") "; " else ","))
            else -> v.forEach{ writer.invoke(k, it as String) }
        }
        return Unit
    }
}
