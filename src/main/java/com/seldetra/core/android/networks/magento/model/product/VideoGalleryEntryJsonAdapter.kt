/*
 * Converts VideoGalleryEntry to and from a JSON object with the keys autoplay, loop, media_type,
 * position and url. fromJson matches each key against options and reads its value through the
 * shared string adapter. It also clears one mask bit per key it sees, and the mask then picks
 * between the plain constructor and a cached reflective one that fills defaults for absent keys.
 * toJson writes every key in a fixed order.
 */
package com.seldetra.core.android.networks.magento.model.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for [VideoGalleryEntry].
 */
class VideoGalleryEntryJsonAdapter(moshi: Moshi) : JsonAdapter<VideoGalleryEntry>() {
    /**
     * The key order sets the indices that selectName returns, and the when branches in fromJson
     * depend on those indices, so reordering one without the other swaps fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("autoplay", "loop", "media_type", "position", "url")

    /**
     * One adapter serves all five String fields; "autoplay" only names the property in Moshi's
     * error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "autoplay")

    /**
     * Looked up on the first read that lacks a key; concurrent readers may each look it up and
     * store an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<VideoGalleryEntry>? = null

    override fun fromJson(reader: JsonReader): VideoGalleryEntry {
        var autoplay: String? = null
        var loop: String? = null
        var mediaType: String? = null
        var position: String? = null
        var url: String? = null
        // Starts with every bit set; bit n is cleared when the key at index n is read, even if its
        // JSON value is null, so a set bit means the key was absent.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    autoplay = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    loop = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    mediaType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    position = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with the low five bits cleared, meaning all keys were present. Example: only
        // url gives -1 and not 16 = -17, so -17 is passed below and the four set bits give those
        // parameters their defaults, null here.
        if (mask == -32) {
            return VideoGalleryEntry(autoplay, loop, mediaType, position, url)
        } else {
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                constructorRef =
                    VideoGalleryEntry::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                this.constructorRef = constructorRef
            }
            return constructorRef.newInstance(
                autoplay,
                loop,
                mediaType,
                position,
                url,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: VideoGalleryEntry?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // A null root value is rejected above, but null properties are still passed to the
            // string adapter, and the writer's serializeNulls setting decides whether their keys
            // appear.
            writer.beginObject()
            writer.name("autoplay")
            nullableStringAdapter.toJson(writer, value_.autoplay)
            writer.name("loop")
            nullableStringAdapter.toJson(writer, value_.loop)
            writer.name("media_type")
            nullableStringAdapter.toJson(writer, value_.mediaType)
            writer.name("position")
            nullableStringAdapter.toJson(writer, value_.position)
            writer.name("url")
            nullableStringAdapter.toJson(writer, value_.url)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(VideoGalleryEntry)"
    }
}
