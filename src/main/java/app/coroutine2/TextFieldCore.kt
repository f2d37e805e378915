/*
 * Acts as a two-argument function whose kind picks its behaviour. Kinds 0, 1 and 16 to 18 work as
 * fold operations over coroutine context elements, so p1 is the accumulator and p2 the element.
 * Kinds 2 to 15 inflate a view binding from a LayoutInflater and a parent ViewGroup. Any other
 * kind reads a retry delay from request attributes. Callers choose the kind to get the operation,
 * as mergeContexts does with kind 0.
 */
package app.coroutine2

import attrs.TypedKey
import config.ConfigKey
import shared.RetryDelayContext
import threadstate.ContextState
import typeinfo.TypeDescriptor

import kotlin.coroutines.CoroutineContext
import kotlin.reflect.typeOf

class TextFieldCore(val kind: Int) : (Any?, Any?) -> Any? {
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                // Re-adds every element onto the accumulator, which rebuilds the context piece by
                // piece when folding starts from EmptyCoroutineContext.
                val acc = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                acc + element
            }
            1 -> {
                // Counts elements, adding 1 per step. The element is only cast, so a p2 that is
                // not an Element still throws.
                val count = p1 as Int
                val element = p2 as CoroutineContext.Element
                count + 1
            }
            2 -> com.seldetra.core.android.common.adapterDelegate.inflateSectionHeaderBinding(p1 as android.view.LayoutInflater, p2 as android.view.ViewGroup)
            3 -> com.seldetra.core.android.common.adapterDelegate.inflateStoreBinding(p1 as android.view.LayoutInflater, p2 as android.view.ViewGroup)
            4 -> com.seldetra.core.android.common.adapterDelegate.inflateThanksBinding(p1 as android.view.LayoutInflater, p2 as android.view.ViewGroup)
            5 -> com.seldetra.core.android.common.adapterDelegate.inflateProductItemBinding(p1 as android.view.LayoutInflater, p2 as android.view.ViewGroup)
            6 -> com.seldetra.core.android.common.adapterDelegate.inflateOrderInfoBinding(p1 as android.view.LayoutInflater, p2 as android.view.ViewGroup)
            7 -> com.seldetra.core.android.common.adapterDelegate.inflateNormalTextBinding(p1 as android.view.LayoutInflater, p2 as android.view.ViewGroup)
            8 -> com.seldetra.core.android.common.adapterDelegate.inflateQuestionsBinding(p1 as android.view.LayoutInflater, p2 as android.view.ViewGroup)
            9 -> com.seldetra.core.android.common.adapterDelegate.inflateShippingDateBinding(p1 as android.view.LayoutInflater, p2 as android.view.ViewGroup)
            10 -> com.seldetra.core.android.common.adapterDelegate.inflateShippingTrackBinding(p1 as android.view.LayoutInflater, p2 as android.view.ViewGroup)
            11 -> com.seldetra.core.android.common.adapterDelegate.inflateShippingTitleBinding(p1 as android.view.LayoutInflater, p2 as android.view.ViewGroup)
            12 -> com.seldetra.core.android.common.adapterDelegate.inflateTitleBinding(p1 as android.view.LayoutInflater, p2 as android.view.ViewGroup)
            13 -> com.seldetra.core.android.common.adapterDelegate.inflateTrackDetailBinding(p1 as android.view.LayoutInflater, p2 as android.view.ViewGroup)
            14 -> com.seldetra.core.android.common.adapterDelegate.inflatePickUpStoreBinding(p1 as android.view.LayoutInflater, p2 as android.view.ViewGroup)
            15 -> com.seldetra.core.android.common.adapterDelegate.inflateTrackItemBinding(p1 as android.view.LayoutInflater, p2 as android.view.ViewGroup)
            16 -> {
                val element = p2 as CoroutineContext.Element
                if (element is StatefulElement) {
                    // a non-integer accumulator counts as 1
                    val count = (p1 as? Int) ?: 1
                    // A zero accumulator is replaced by the element itself, so the result can
                    // change type. Folding from 0 over two StatefulElements gives the first
                    // element, then 1 + 1 = 2, because that element is not an Int.
                    if (count == 0) element else count + 1
                } else {
                    // Elements that are not StatefulElement leave the accumulator unchanged.
                    p1
                }
            }
            // Keeps the first StatefulElement met and ignores every later one. A null start stays
            // null if the context holds none.
            17 -> {
                val acc = p1 as StatefulElement?
                val element = p2 as CoroutineContext.Element
                (acc ?: (if (element is StatefulElement) element else null))
            }
            18 -> {
                val idx = p1 as ContextState
                val element = p2 as CoroutineContext.Element
                if (element is StatefulElement) {
                    // The arrays must have a free slot for every StatefulElement in the context.
                    // Values and elements stay paired through the shared index, which is advanced
                    // only after both writes.
                    idx.values[idx.index] = element.updateState(idx.context)
                    idx.elements[idx.index++] = element
                }
                idx
            }
            else -> {
                val c = p1 as RetryDelayContext
                val i = p2 as Int
                // If typeOf throws, the key is built with a null type instead of failing.
                val type = try {
                    typeOf<Long>()
                } catch (e: Throwable) {
                    null
                }
                // p2 must still be an Int for the cast. A missing or null attribute falls back to
                // 5000.
                c.request.attributes.lookup(TypedKey(ConfigKey.REQUEST_RETRY_DELAY.keyName(), TypeDescriptor(Long::class, type))) as Long? ?: 5000L
            }
        }
    }
}
