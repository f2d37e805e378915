/*
 * Opens a ConsentDataStore for a context through a DataStoreFactory delegate keyed by name. It
 * runs functions against that store by blocking the caller on a SuspendDispatchLambda.
 */
package app.room

import android.content.Context
import blocking.BlockingRunner
import com.seldetra.core.android.common.persistence.UnauthorizedObserver
import datastore.ConsentDataStore
import app.coroutines.SuspendDispatchLambda
import preferences.FlowCollector
import preferences.FlowResult
import util.DataStoreFactory
import kotlin.coroutines.EmptyCoroutineContext

class TransactionRunner(context: Context, val name: String) {
    val localConnection = ThreadLocal<Any>()

    private val Context.store: ConsentDataStore by DataStoreFactory.create(name,
        UnauthorizedObserver(this@TransactionRunner, 6),
        10
    )

    /**
     * This is declared after the store delegate, so the delegate already exists when context.store
     * is read here.
     */
    val database: ConsentDataStore = context.store

    fun runTransaction(function: (FlowCollector<Any?>) -> Unit) {
        val transaction = SuspendDispatchLambda(this@TransactionRunner, function, null, 18)
        // runBlocking blocks the calling thread until the transaction completes, and its result is
        // cast to FlowResult.
        val result = BlockingRunner.runBlocking(EmptyCoroutineContext, transaction) as FlowResult
    }
}
