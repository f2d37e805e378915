/*
 * Moshi adapter that reads and writes SPValue as a JSON object with seven optional keys: active
 * (Boolean), count (Int) and five strings. Reading walks the object once, stores each recognised
 * key in a local and clears that key's bit in a mask. The mask then picks between the plain
 * constructor and a reflective one that lets absent keys fall back to their declared defaults. The
 * reflective constructor is looked up on first need and cached. Writing emits every key in a fixed
 * order through the three typed adapters built in init.
 */
package com.seldetra.core.android.networks.searchspring

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SPValueJsonAdapter(moshi: Moshi) : JsonAdapter<SPValue>() {
    /**
     * The order of names here fixes the indexes that selectName returns, and the when branches in
     * fromJson rely on them; reordering one without the other reads values into the wrong fields.
     */
    private val options: JsonReader.Options

    private val nullableBooleanAdapter: JsonAdapter<Boolean?>

    private val nullableIntAdapter: JsonAdapter<Int?>

    private val nullableStringAdapter: JsonAdapter<String?>

    /**
     * Cached synthetic defaults constructor, volatile so a lookup stored by one thread is seen by
     * others; a race at worst repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SPValue>? = null

    init {
        val readerOptions = JsonReader.Options.of("active", "count", "high", "label", "low", "type", "value")
        this.options = readerOptions
        val booleanType = Boolean::class.javaObjectType
        val noAnnotations = emptySet<Annotation>()
        val intType = Int::class.javaObjectType
        val stringType = String::class.java
        this.nullableBooleanAdapter = moshi.adapter(booleanType,
                noAnnotations, "active")
        this.nullableIntAdapter = moshi.adapter(intType, emptySet(),
                "count")
        // One string adapter serves all five string keys.
        this.nullableStringAdapter = moshi.adapter(stringType, emptySet(),
                "high")
    }

    public override fun toString(): String {
        return "GeneratedJsonAdapter(SPValue)"
    }

    public override fun fromJson(reader: JsonReader): SPValue {
        var active: Boolean? = null
        var count: Int? = null
        var high: String? = null
        var label: String? = null
        var low: String? = null
        var type: String? = null
        var value_: String? = null
        // All bits start set, and bit n (1, 2, 4 ... 64) is cleared once key n is read, even when
        // its value is JSON null, so an explicit null is passed through rather than replaced by a
        // default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are skipped, so extra fields in the payload are ignored; a
                    // repeated known key simply overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    active = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    count = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    high = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    label = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    low = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    type = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    value_ = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
            }
        }
        reader.endObject()
        // Only when all seven keys were present are the low seven bits clear, which leaves -128.
        if (mask0 == -128) {
            return SPValue(active, count, high, label, low, type, value_)
        }
        var localConstructorRef = this.constructorRef
        if (localConstructorRef == null) {
            val spValueClass = SPValue::class.java
            val paramsValue: Array<Class<*>?> = arrayOf(Boolean::class.javaObjectType, Int::class.javaObjectType, String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            localConstructorRef = spValueClass.getDeclaredConstructor(*paramsValue)
            this.constructorRef = localConstructorRef
        }
        // Set bits mark absent parameters; e.g. with only active and label present, mask0 = -1 &
        // ~1 & ~8 = -10, so count, high, low, type and value take their defaults, and the trailing
        // null fills the marker parameter.
        val constructorArgs = arrayOf<Any?>(active, count, high, label, low, type, value_, mask0, null)
        val instance = localConstructorRef.newInstance(*constructorArgs)
        return instance!!
    }

    public override fun toJson(writer: JsonWriter, value: SPValue?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, in the same order as options; how null values appear depends on
        // the writer's null handling.
        writer.beginObject()
        writer.name("active")
        this.nullableBooleanAdapter.toJson(writer, value.active)
        writer.name("count")
        this.nullableIntAdapter.toJson(writer, value.count)
        writer.name("high")
        this.nullableStringAdapter.toJson(writer, value.high)
        writer.name("label")
        this.nullableStringAdapter.toJson(writer, value.label)
        writer.name("low")
        this.nullableStringAdapter.toJson(writer, value.low)
        writer.name("type")
        this.nullableStringAdapter.toJson(writer, value.type)
        writer.name("value")
        this.nullableStringAdapter.toJson(writer, value.value)
        writer.endObject()
    }
}
