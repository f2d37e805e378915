/*
 * Passes sql to c with a lambda that calls step() once on the statement it receives.
 */
package app.checkout.compose

import androidx.room.w_2

suspend fun w_2.runInTransaction(sql: String) { c(sql) { statement -> statement.step() } }
