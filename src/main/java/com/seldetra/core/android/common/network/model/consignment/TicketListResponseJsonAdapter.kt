/*
 * Maps TicketListResponse to and from a JSON object whose only key, items, holds an array of
 * TicketResponse. Moshi supplies an adapter for List of TicketResponse, and each element is read
 * and written through it. fromJson clears one mask bit when items is seen. If items is absent, it
 * falls back to the cached defaults-aware constructor.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class TicketListResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TicketListResponse>() {

    private val options: Options = Options.of("items")
    /**
     * Requests the parameterized type List of TicketResponse so that Moshi picks an adapter that
     * knows the element type.
     */
    private val nullableListOfTicketResponseAdapter: JsonAdapter<List<TicketResponse>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, TicketResponse::class.java),
        emptySet(),
        "items"
    )

    @Volatile private var constructorRef: Constructor<TicketListResponse>? = null

    override fun toJson(writer: JsonWriter, value: TicketListResponse?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("items")
        nullableListOfTicketResponseAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): TicketListResponse {
        var items: List<TicketResponse>? = null
        // Each read property clears its bit; any bit left set means a default value is used
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> { items = nullableListOfTicketResponseAdapter.fromJson(reader); mask = mask and 0x1.inv() }
            }
        }
        reader.endObject()

        // -2 means items was read, even as an explicit null. An empty object, or one with only
        // unknown keys, keeps mask -1 and is built through the defaults-aware constructor, where
        // items defaults to null.
        return if (mask == -2) {
            TicketListResponse(items)
        } else {
            val ctor = constructorRef ?: TicketListResponse::class.java.getDeclaredConstructor(
                List::class.java,
                Integer.TYPE,
                DefaultConstructorMarker::class.java
            ).also { constructorRef = it }
            ctor.newInstance(items, mask, null)
        }
    }


    override fun toString(): String {
        return ("GeneratedJsonAdapter(TicketListResponse)")
    }

}
