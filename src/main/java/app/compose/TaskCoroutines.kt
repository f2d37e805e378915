/*
 * Bridges Play Services tasks to coroutines and picks a charset for a content type. awaitTask
 * returns at once for a finished task. Otherwise it suspends until a completion listener resumes
 * the coroutine with the result, the task's exception or a CancellationException. Cancelling the
 * coroutine can cancel the task through the optional handler. parseContentType pairs a charset
 * with the media type to send.
 */
package app.compose

import app.http.MediaType
import app.tasks.CancellationHandler
import com.google.android.gms.tasks.Task
import java.nio.charset.Charset
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.text.Charsets
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Await a task without blocking
 */
suspend fun <T> Task<T>.awaitTask(cancellationTokenSource: CancellationHandler? = null): T =
    if (isComplete) {
        val e = exception
        if (e == null) {
            // A cancelled task with no exception becomes CancellationException, which coroutines
            // treat as cancellation rather than failure.
            if (isCanceled) {
                throw CancellationException("Task $this was cancelled normally.")
            } else {
                @Suppress("UNCHECKED_CAST") (result as T)
            }
        } else {
            throw e
        }
    } else {
        // Runnable::run runs the listener on whatever thread completes the task, with no hop to
        // another executor.
        suspendCancellableCoroutine { cont ->
            addOnCompleteListener(Runnable::run) { task ->
                val e = task.exception
                if (e == null) {
                    if (task.isCanceled) {
                        cont.resumeWithException(CancellationException("Task $task was cancelled normally."))
                    } else {
                        @Suppress("UNCHECKED_CAST")
                        cont.resume(task.result as T)
                    }
                } else {
                    cont.resumeWithException(e)
                }
            }
            // Without a handler, cancelling the coroutine only stops the waiting; the task itself
            // goes on.
            cancellationTokenSource?.let {
                cont.invokeOnCancellation { cancellationTokenSource.cancel() }
            }
        }
    }

/**
 * Returns the charset of the content type, UTF-8 if it has none; a content type without a
 * charset gets "; charset=utf-8" appended.
 */
fun MediaType?.parseContentType(): Pair<Charset, MediaType?> {
    val charset: Charset
    val headerContentType =
        if (this != null) {
            val charset1 = charset()
            if (charset1 == null) {
                charset = Charsets.UTF_8
                // For example, "text/plain" becomes "text/plain; charset=utf-8", paired with
                // UTF-8.
                this.let { MediaType.parse("$it; charset=utf-8") }
            } else {
                charset = charset1
                this
            }
        } else {
            charset = Charsets.UTF_8
            // A null media type yields UTF-8 paired with a null type.
            this
        }
    val contentType = headerContentType
    return Pair(charset, contentType)
}
