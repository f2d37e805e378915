/*
 * Packs many small callbacks into one function object. The integer kind picks a branch, which
 * casts target and argument to the types that branch expects and runs it, so a wrong pairing of
 * kind and objects fails with a ClassCastException. Most branches return Unit. A few return a
 * computed value: a URL path, a horizontal offset, a regex match, an enum descriptor or an
 * alias-to-index map. Branch 5 applies the peer's HTTP/2 settings, then schedules branch 6 on the
 * connection's settings listener queue to report them, passing the merged settings through a
 * shared reference.
 */
package app.callbacks2

import android.view.ViewTreeObserver
import app.chart.DrawContext
import app.client.DispatchLambda
import app.components.Component
import app.descriptors.Descriptor
import app.descriptors.EnumKind
import app.focus.InputController
import app.http2.ErrorCode
import app.http2.Http2Connection
import app.http2.Http2Stream
import app.http2.ReaderRunnable
import app.http2.Settings
import app.jobs.JobRunner
import app.json.JsonFormat
import app.json.JsonNamesAnnotation
import app.jsonnames.NamingSupport
import app.layout.GlobalLayoutWatcher
import app.markers.Marker
import app.platform.Platform
import app.serialization.ElementDescriptor
import app.serialization.EnumValuesDescriptor
import app.serialization.EnumValuesSerializer
import app.state.MutableValue
import app.state.SnapshotValue
import app.tasks.TaskQueue
import app.url.Url
import app.util.ImageLoader
import com.facebook.common.webp.WebpBitmapFactory
import com.facebook.imagepipeline.core.ImagePipelineExperiments
import com.facebook.imagepipeline.platform.PlatformDecoderOptions
import com.seldetra.android.views.fragment.greenRewards.googleFit.GoogleFitRequestViewModel
import com.seldetra.android.views.fragment.greenRewards.googleFit.connectGoogleFit
import com.seldetra.android.views.fragment.greenRewards.healthConnect.HealthConnectRequestViewModel
import com.seldetra.android.views.fragment.greenRewards.healthConnect.connectHealthConnect
import com.seldetra.android.views.fragment.greenRewards.selectAward
import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.customView.cardForm.ExtendCardForm
import com.seldetra.core.android.base_ui.customView.toolbar.toolbarBackPressed
import com.seldetra.core.android.base_ui.model.ShippingMethodItem
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionCardsDTO
import com.seldetra.core.android.cms.CMSPageInterface
import com.seldetra.core.android.common.network.model.greenRewards.GreenRewardsAwards
import com.seldetra.core.android.product.model.BaseProduct
import com.seldetra.core.android.product.model.Category
import com.seldetra.core.android.profile.changePassword.ChangePasswordViewModel
import com.seldetra.core.android.profile.changePassword.submitPasswordChange
import com.seldetra.core.android.search.autocomplete.selectCategory
import com.seldetra.core.android.search.autocomplete.selectProduct
import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlin.text.Regex
import kotlinx.serialization.json.internal.JsonException

/** Callback that runs one of several small actions, chosen by [kind], on [target] and [argument]. */
class ActionLambda(val kind: Int, val target: Any?, val argument: Any?) : () -> Any? {
    /**
     * Any kind not listed below, including negative values, falls to the last branch, which builds
     * the alias map.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            // Hands the loader's current value to the dispatch callback.
            val loader = target as ImageLoader
            (argument as DispatchLambda).invoke(loader.current())
            Unit
        }
        1 -> {
            // Clears the busy flag before running the pending action, so the action already sees
            // the holder as not busy.
            val holder = target as AppHolder
            val action = argument as PendingAction
            holder.busy = false
            action.invoke()
            Unit
        }
        2 -> {
            val holder = target as AppHolder
            // Same as kind 1, but the follow-up callback may be null; in that case only the flag
            // is cleared.
            val callback = argument as (() -> Unit)?
            holder.busy = false
            callback?.invoke()
            Unit
        }
        // Submits the given list of entries to the holder.
        3 -> {
            (target as AppHolder).submit(argument as java.util.ArrayList<*>)
            Unit
        }
        4 -> {
            val connection = target as Http2Connection
            val stream = argument as Http2Stream
            // Only an IOException from the listener is handled here: it is logged and the stream
            // is closed with PROTOCOL_ERROR. Other exceptions reach the caller.
            try {
                connection.listener.onStream(stream)
            } catch (e: IOException) {
                Platform.current.log(4, "Http2Connection.Listener failure for " + connection.connectionName, e)
                try {
                    // An IOException while closing the stream is ignored.
                    stream.close(ErrorCode.PROTOCOL_ERROR, e)
                } catch (ignored: IOException) {
                }
            }
            Unit
        }
        5 -> {
            val reader = target as ReaderRunnable
            val settings = argument as Settings
            // Holds the merged settings so that the queued kind 6 callback can still read them
            // after this block ends.
            val mergedSettings = Ref.ObjectRef<Settings>()
            val connection = reader.connection
            val delta: Long
            var streamsToNotify: Array<Http2Stream>? = null
            // The writer lock is taken before the connection lock and held through the
            // acknowledgement. Other code that locks the writer therefore waits until the new
            // settings are both stored and acknowledged.
            synchronized(connection.writer) {
                synchronized(connection) {
                    val previous = connection.peerSettings
                    // Builds a fresh Settings object from the previous values and then the
                    // incoming ones, in that order, instead of editing the stored object.
                    val merged = Settings()
                    merged.merge(previous)
                    merged.merge(settings)
                    mergedSettings.element = merged
                    // Change in initial window size. For example, 65535 before and 131070 after
                    // gives 65535; the result is negative when the peer shrinks the window.
                    delta = merged.initialWindowSize().toLong() - previous.initialWindowSize()
                    // Streams are copied only when the window changed and at least one stream
                    // exists, so the per-stream updates below can run after the connection lock is
                    // released.
                    if (delta != 0L && !connection.streams.isEmpty()) {
                        streamsToNotify = connection.streams.values.toTypedArray()
                    }
                    connection.peerSettings = mergedSettings.element
                    // Reports the merged settings to the listener on its own queue instead of
                    // calling it while both locks are held.
                    TaskQueue.execute(
                        connection.settingsListenerQueue,
                        connection.connectionName + " onSettings",
                        0L,
                        ActionLambda(6, connection, mergedSettings),
                        6
                    )
                }
                try {
                    // If the acknowledgement cannot be written, the connection is closed with
                    // PROTOCOL_ERROR.
                    connection.writer.applyAndAckSettings(mergedSettings.element)
                } catch (e: IOException) {
                    val error = ErrorCode.PROTOCOL_ERROR
                    connection.close(error, error, e)
                }
            }
            val streams = streamsToNotify
            if (streams != null) {
                // Each stream is locked one at a time, outside the connection lock.
                for (stream in streams) {
                    synchronized(stream) {
                        // Applies the window change to the write limit of every stream that
                        // existed when the settings arrived.
                        stream.writeBytesMaximum += delta
                        // Threads waiting on the stream's monitor are woken only when the limit
                        // grew.
                        if (delta > 0L) {
                            (stream as java.lang.Object).notifyAll()
                        }
                    }
                }
            }
            Unit
        }
        6 -> {
            val connection = target as Http2Connection
            val mergedSettings = argument as Ref.ObjectRef<*>
            // Runs on the settings listener queue after kind 5 scheduled it.
            connection.listener.onSettings(connection, mergedSettings.element as Settings)
            Unit
        }
        7 -> {
            // Returns the path part of the URL string: from the first slash after the host, up to
            // but not including the first '?' or '#'. The segment list only decides whether the
            // path is computed; when the list is empty, the result is an empty string.
            val pathSegments = target as java.util.ArrayList<*>
            val url = argument as Url
            val urlString = url.urlString
            var path = ""
            if (!pathSegments.isEmpty()) {
                // The path starts after "<protocol>://<host>".
                val pathStart = urlString.indexOf('/', url.protocol.name.length + 3)
                // If there is no slash after the host, the path stays empty.
                if (pathStart != -1) {
                    val pathEnd = urlString.indexOfAny(charArrayOf('?', '#'), pathStart)
                    // For a URL whose protocol name is https, the search starts at index 8, just
                    // past the scheme and its two slashes. The path ends at the first '?' or '#';
                    // if neither is present, it runs to the end of the string.
                    if (pathEnd == -1) {
                        path = urlString.substring(pathStart)
                    } else {
                        path = urlString.substring(pathStart, pathEnd)
                    }
                }
            }
            path
        }
        8 -> {
            val page = target as CMSPageInterface?
            val item = argument as CMSBlockListItem
            // A null page makes this a no-op.
            page?.actionOpenProductDetail(item)
            Unit
        }
        9 -> {
            val page = target as CMSPageInterface?
            val product = argument as BaseProduct
            // Opens the product detail by the product's SKU rather than by the product object.
            page?.actionOpenProductDetail(product.sku)
            Unit
        }
        10 -> {
            val onSelect = target as (SubscriptionCardsDTO) -> Unit
            // Passes the card to the selection callback.
            onSelect.invoke(argument as SubscriptionCardsDTO)
            Unit
        }
        11 -> {
            val onValid = target as () -> Unit
            val cardFormState: MutableValue = argument as SnapshotValue
            // If the state holds no form, validation is skipped and onValid is not called.
            val form = cardFormState.value as ExtendCardForm?
            form?.validate()
            // Reads the state again after validation, so the validity check uses whatever form the
            // state holds at that point.
            val validatedForm = cardFormState.value as ExtendCardForm?
            if (validatedForm != null && validatedForm.isValid()) {
                onValid.invoke()
            }
            Unit
        }
        12 -> {
            (target as ViewTreeObserver).removeOnGlobalLayoutListener(argument as GlobalLayoutWatcher)
            Unit
        }
        13 -> {
            val selectionState: MutableValue = target as SnapshotValue
            val onSelect = argument as (ShippingMethodItem) -> Unit
            // Calls onSelect only when a shipping method is currently selected.
            val selected = selectionState.value as ShippingMethodItem?
            if (selected != null) {
                onSelect.invoke(selected)
            }
            Unit
        }
        // Returns whatever the completion call returns.
        14 -> JobRunner.complete(target as JobRunner, argument as Ref.BooleanRef)
        // Kinds 15 to 18 each apply one option to the image pipeline builder and return that
        // call's result.
        15 -> ImagePipelineExperiments.Builder.applyWebpErrorLogger(
            target as ImagePipelineExperiments.Builder,
            argument as WebpBitmapFactory.WebpErrorLogger
        )
        16 -> ImagePipelineExperiments.Builder.applyProducerFactoryMethod(
            target as ImagePipelineExperiments.Builder,
            argument as ImagePipelineExperiments.ProducerFactoryMethod
        )
        17 -> ImagePipelineExperiments.Builder.applyWebpBitmapFactory(
            target as ImagePipelineExperiments.Builder,
            argument as WebpBitmapFactory
        )
        18 -> ImagePipelineExperiments.Builder.applyPlatformDecoderOptions(
            target as ImagePipelineExperiments.Builder,
            argument as PlatformDecoderOptions
        )
        // Kinds 19 to 25 forward target and argument to a top-level UI helper and return its
        // result.
        19 -> selectAward(target as (GreenRewardsAwards) -> Unit, argument as GreenRewardsAwards)
        20 -> connectGoogleFit(target as GoogleFitRequestViewModel, argument as () -> Unit)
        21 -> connectHealthConnect(target as HealthConnectRequestViewModel, argument as () -> Unit)
        22 -> toolbarBackPressed(target as SnapshotValue, argument as BaseActivity)
        23 -> submitPasswordChange(target as InputController, argument as ChangePasswordViewModel)
        24 -> selectCategory(target as (Category) -> Unit, argument as Category)
        25 -> selectProduct(target as (BaseProduct) -> Unit, argument as BaseProduct)
        26 -> {
            // Returns half the drawing width minus the marker's label inset. For a width of 200
            // and an inset of 12, the result is 88.
            val context = target as DrawContext
            val component: Component = argument as Marker
            context.bounds.width() / 2 - component.getLabelInset(context)
        }
        27 -> {
            val regex = target as Regex
            // Returns the first match searched from the start of the input, or null when the regex
            // does not match.
            val input = argument as CharSequence
            regex.find(input, 0)
        }
        28 -> {
            val serializer = target as EnumValuesSerializer
            val serialName = argument as String
            val values = serializer.values
            // Creates a descriptor with the serial name and one slot per enum value, then adds
            // each value's name in the order of the values array, with the optional flag false.
            val descriptor: ElementDescriptor = EnumValuesDescriptor(serialName, values.size)
            for (value in values) {
                descriptor.addElement(value.name, false)
            }
            descriptor
        }
        else -> {
            // Builds a map from every alternative JSON name to the index of the element that
            // declares it.
            val descriptor = target as Descriptor
            val json = argument as JsonFormat
            val namesMap: MutableMap<String, Int> = LinkedHashMap()
            NamingSupport.prepare(descriptor, json)
            val elementsCount = descriptor.getElementsCount()
            for (index in 0 until elementsCount) {
                // Only JsonNames annotations are collected for each element.
                val annotations: Iterable<*> = descriptor.getElementAnnotations(index)
                val jsonNamesList = ArrayList<Any?>()
                for (annotation in annotations) {
                    if (annotation is JsonNamesAnnotation) {
                        jsonNamesList.add(annotation)
                    }
                }
                // singleOrNull yields null both when there is no such annotation and when there is
                // more than one, so an element carrying two contributes no aliases.
                val jsonNames = jsonNamesList.singleOrNull() as JsonNamesAnnotation?
                if (jsonNames != null) {
                    val aliases = jsonNames.names
                    if (aliases != null) {
                        for (alias in aliases) {
                            val elementKind: String
                            // The kind word only shapes the error message: "enum value" for enum
                            // descriptors, "property" otherwise.
                            if (descriptor.getKind() == EnumKind.INSTANCE) {
                                elementKind = "enum value"
                            } else {
                                elementKind = "property"
                            }
                            // Aliases must be unique across all elements. If element 2 suggests
                            // 'id' and element 0 already did, this throws an exception naming both
                            // elements.
                            if (namesMap.containsKey(alias)) {
                                throw JsonException(
                                    "The suggested name '" + alias + "' for " + elementKind + " " +
                                        descriptor.getElementName(index) + " is already one of the names for " +
                                        elementKind + " " +
                                        descriptor.getElementName(namesMap.getValue(alias)) + " in " + descriptor
                                )
                            }
                            // Later aliases of the same element are checked against this entry
                            // too, so an element that repeats one of its own names also throws.
                            namesMap[alias] = index
                        }
                    }
                }
            }
            // Returns an empty map when no element has aliases; otherwise returns the map with
            // aliases in insertion order.
            if (namesMap.isEmpty()) emptyMap<String, Int>() else namesMap
        }
    }
}
