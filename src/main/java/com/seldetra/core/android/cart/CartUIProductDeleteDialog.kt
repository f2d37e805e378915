/*
 * Supplies dialog content whose action first closes the delete dialog and then removes the item,
 * and hands that action to t2.l together with a shared lambda from ComposableSingletons$CartUIKt.
 * The action is rebuilt only when composer.g reports a change to onRemoveItem or the value from
 * composer.L() equals l_2.a; otherwise the stored action is reused.
 */
package com.seldetra.core.android.cart

import I0.t2

import M0.c0_2
import M0.l_2
import M0.m
import M0.p_2

import kotlin.jvm.functions.Function0

@Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE", "PropertyName", "VariableNaming", "UNCHECKED_CAST")
internal class CartUIProductDeleteDialog(
    private val `$onRemoveItem`: Function0<Unit>,
    private val `$showDeleteDialog$delegate`: c0_2,
) : Function2<m?, Int, Unit> {

    override operator fun invoke(`$composer`: m?, `$changed`: Int) {
        // This is the same early return as in the cancel text, but it tests mask 3 against the
        // value 2.
        if ((`$changed` and 3) == 2) {
            val composer = `$composer` as p_2
            if (composer.B()) {
                composer.R()
                return
            }
        }
        val composer = `$composer` as p_2
        composer.X(-1003354794)
        val removeItemChanged = composer.g(`$onRemoveItem`)
        var removeAction = composer.L()
        if (removeItemChanged || removeAction == l_2.a) {
            // Closes the dialog before removing the item
            val closeAndRemove: () -> Unit = {
                CartUIKt.`CartUIProduct$lambda$140`(`$showDeleteDialog$delegate`, false)
                `$onRemoveItem`.invoke()
            }
            removeAction = closeAndRemove
            composer.i0(removeAction)
        }
        composer.p(false)
        // The cast is needed because removeAction holds whatever composer.L() returned, and the
        // branch above ensures it is either this lambda or one stored earlier.
        t2.l(
            removeAction as Function0<Unit>,
            null,
            false,
            null,
            null,
            null,
            `ComposableSingletons$CartUIKt`.INSTANCE.`getLambda_2$magentoandroidcore_release`(),
            composer,
            805306368
        )
    }
}
