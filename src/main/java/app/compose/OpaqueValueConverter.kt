/*
 * Converts values for native error reporting. null, Boolean, Number and short strings pass through
 * unchanged, while longer strings, maps, collections and arrays are serialized to JSON and wrapped
 * in OpaqueValue. Any other type gives null. writeNullableParcelable writes a presence flag ahead
 * of an optional Parcelable.
 */
package app.compose

import android.os.Parcel
import android.os.Parcelable
import com.bugsnag.android.JsonStream
import com.bugsnag.android.ndk.OpaqueValue
import java.io.StringWriter
import kotlin.text.Charsets

inline fun Any?.toOpaqueValue(): Any? {
    when (this) {
        null -> {
            return null
        }

        is Boolean -> {
            return this
        }

        is Number -> {
            return this
        }

        is String -> {
            if (length < 64) {
                val pure = all { it <= '\u007f' }
                // ASCII strings under 64 chars pass without encoding; otherwise the UTF-8 size
                // decides, so 60 copies of 'é' take 120 bytes and go to JSON.
                if (pure || this.toByteArray(Charsets.UTF_8).size < 64) {
                    return this
                }
            }
        }
    }

    // Long strings and containers are passed on as serialized JSON.
    if (this is String || this is Map<*, *> || this is Collection<*> || this is Array<*>) {
        val writer = StringWriter(256)
        writer.use {
            val serializer = JsonStream(it)

            // Streamable values write themselves; everything else goes through the stream's
            // generic object streamer.
            if (this@toOpaqueValue is JsonStream.Streamable) {
                this@toOpaqueValue.toStream(serializer)
            } else {
                serializer.objectJsonStreamer.objectToStream(this@toOpaqueValue, serializer, false)
            }
        }
        return OpaqueValue(writer.toString())
    }

    return null
}

inline fun Parcel.writeNullableParcelable(parcelable: Parcelable?,) {
    if (parcelable != null) {
        // The 1 or 0 flag lets the reader know whether a payload follows.
        writeInt(1)
        parcelable.writeToParcel(this, 0)
    } else {
        writeInt(0)
    }
}
