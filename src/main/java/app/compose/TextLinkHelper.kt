/*
 * Makes part of a TextView's text clickable, and coordinates emissions to a StreamSubscriber
 * through a shared wip counter, where only the caller that raises it from zero runs
 * ErrorMode.drain.
 */
package app.compose

import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.widget.TextView
import clickspan.ClickableSpanListener
import errors.ErrorMode
import subscribers.StreamSubscriber
import java.util.concurrent.atomic.AtomicInteger

fun setClickableSpan(view: TextView, clickableText: String, listener: () -> Unit) {
    val text = view.text
    val string = text.toString()
    val span = ClickableSpanListener(listener)

    // Only the first occurrence gets the span; text that is not found leaves the view unchanged.
    val start = string.indexOf(clickableText)
    val end = start + clickableText.length
    if (start == -1)
        return

    // Spannable text is changed in place; any other text is copied into a SpannableString and set
    // back on the view.
    if (text is Spannable) {
        text.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    } else {
        val s = SpannableString.valueOf(text)
        s.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        view.text = s
    }

    val movementMethod = view.movementMethod
    // LinkMovementMethod routes taps to the span.
    if (movementMethod !is LinkMovementMethod) {
        view.movementMethod = LinkMovementMethod.getInstance()
    }
}

fun drain(d: StreamSubscriber<Any?>, wip: AtomicInteger, errorMode: ErrorMode) {
    if (wip.getAndIncrement() == 0) {
        errorMode.drain(d)
    }
}

fun drainError(d: StreamSubscriber<Any?>, ex: Throwable?, wip: AtomicInteger, errorMode: ErrorMode) {
    if (errorMode.addThrowable(ex) && wip.getAndIncrement() == 0) {
        errorMode.drain(d)
    }
}

fun emitNext(d: StreamSubscriber<Any?>, v: Any?, wip: AtomicInteger, errorMode: ErrorMode) {
    // If wip falls back to zero after onNext, no other call arrived in the meantime; otherwise
    // drain runs for those calls.
    if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
        d.onNext(v)
        if (wip.decrementAndGet() == 0) {
            return
        }
        errorMode.drain(d)
    }
}
