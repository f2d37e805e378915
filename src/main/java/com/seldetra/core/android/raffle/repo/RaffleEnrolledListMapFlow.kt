/*
 * Wraps an upstream flow of enrolled raffles and re-emits, for each value it gets, only the
 * raffles that have not expired, as RaffleItem entries. collect puts a Collector around the
 * downstream collector, so each upstream value passes through emit. emit maps the list, splits it
 * by expiration, asks the repository to delete the expired items and then forwards the remaining
 * list.
 */
package com.seldetra.core.android.raffle.repo

import com.seldetra.core.android.common.extenstion.convertRaffleTimeToMs
import com.seldetra.core.android.raffle.model.RaffleEnrolled
import com.seldetra.core.android.raffle.model.RaffleItem
import com.seldetra.core.android.raffle.model.raffleEnrolledToRaffleItem

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import org.joda.time.DateTime

class RaffleEnrolledListMapFlow(
    val upstream : Flow<Any?>,
    val repository : RaffleRepository
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(Collector(collector, repository))
    }

    class Collector(
        val downstream: FlowCollector<Any?>,
        val repository: RaffleRepository
    ) : FlowCollector<Any?> {
        override suspend fun emit(result: Any?) {
            // The cast sits outside the try, so a value that is not a list fails here instead of
            // giving an empty list.
            val enrolledList = result as List<RaffleEnrolled>
            var raffleList: MutableList<RaffleItem> = mutableListOf();
            try {
                // The cutoff is one day before now, so a raffle that ended twelve hours ago still
                // counts as valid.
                var dateNow =DateTime.now().minusDays(1).millis;
                var mapActiveRaffles = enrolledList.map { raffleEnrolledToRaffleItem(it)

                }

                // Elvis binds tighter than <, so a null expiration compares the cutoff with
                // itself; such items, and any exactly at the cutoff, land in neither list.
                var expiredRaffle = mapActiveRaffles.filter {
                    it.expirationDateFormatted?.let {expirationDate ->
                        convertRaffleTimeToMs(
                            expirationDate
                        )
                    } ?:  dateNow < dateNow
                }
                var validRaffle = mapActiveRaffles.filter {
                    it.expirationDateFormatted?.let {expirationDate ->
                        convertRaffleTimeToMs(
                            expirationDate
                        )
                    } ?: dateNow > dateNow
                }

                raffleList = validRaffle.toMutableList();

                // The valid list is already assigned, and a failure here keeps it.
                try {
                    repository.deleteExpireEnrolledRaffle(
                        expiredRaffle
                    )
                } catch (e : Exception) {
                    // Cleanup of expired raffles failed; the valid list is still emitted
                }
            }  catch (e : Exception) {
                // Any failure while mapping or filtering yields an empty list
                raffleList = mutableListOf()
            }
            downstream.emit(raffleList)
        }
    }
}
