/*
 * Which constructor builds the object decides which invoke overload can run. The scope overload
 * drains the owner's receiver queue. The transactor overload runs the block directly, or through
 * transactor.a with an IMMEDIATE type, with calls into the database's invalidation tracker before
 * and after.
 */
package app.jobs

import Xe.l_2
import androidx.room.RoomDatabase
import androidx.room.S_2
import androidx.room.T_2
import androidx.room.coroutines.RawConnectionAccessor
import app.room.TransactionLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.Continuation

/**
 * Variant 0 hands [inTransaction] to every receiver queued on [owner];
 * variant 1 runs [block] on a connection of [database], inside an immediate
 * transaction when [inTransaction] is set.
 */
class RoomTransactionRunner private constructor(
    private val kind: Int,
    private val owner: ProductsListCallback?,
    val inTransaction: Boolean,
    private val database: RoomDatabase?,
    private val block: ((Any?) -> Any?)?,
) {

    constructor(
        owner: ProductsListCallback,
        inTransaction: Boolean,
        continuation: Continuation<Unit>?,
    ) : this(0, owner, inTransaction, null, null)

    constructor(
        inTransaction: Boolean,
        database: RoomDatabase,
        continuation: Continuation<Unit>?,
        block: (Any?) -> Any?,
    ) : this(1, null, inTransaction, database, block)

    /**
     * Needs the owner-based constructor, because owner is null otherwise and the !! throws.
     */
    suspend fun invoke(scope: CoroutineScope) {
        val owner = owner!!
        val receivers = ArrayList<l_2>()
        // The receivers are copied and the queue is cleared under the mutex, then notified after
        // it is released. Each queued receiver is notified once per drain, and one added after the
        // clear waits for the next run.
        owner.mutex.withLock {
            owner.state.pending = false
            for (item in owner.receivers) {
                receivers.add(item)
            }
            owner.receivers.clear()
        }
        for (item in receivers) {
            item.n(inTransaction)
        }
    }

    /**
     * Needs the database-and-block constructor, because either !! throws otherwise.
     */
    suspend fun invoke(transactor: T_2): Any? {
        val block = block!!
        val database = database!!
        if (!inTransaction) {
            // Without a transaction the block gets the value from the raw connection's d() at
            // once, and the tracker is never called.
            return block((transactor as RawConnectionAccessor).d())
        }
        val type = S_2.IMMEDIATE
        // the tracker is only touched while no transaction is open on this connection
        if (!transactor.b()) {
            database.invalidationTracker.a()
        }
        val result = transactor.a(type, TransactionLambda(null, block, 1))
        // The check is made again after the call, so the second tracker call depends on the state
        // at that moment, not on the first check.
        if (!transactor.b()) {
            val tracker = database.invalidationTracker
            tracker.c.e(tracker.f, tracker.g)
        }
        return result
    }
}
