/*
 * Converts between JSON objects and PaymentDTO with Moshi, mapping thirteen snake_case keys to
 * constructor arguments. fromJson matches each key to an index through the options table and reads
 * its value with one of four shared type adapters. It records in a bitmask which keys appeared.
 * When every key appeared it calls the plain constructor; otherwise it looks up, caches and calls
 * a reflective constructor that fills absent arguments from their defaults. toJson writes the same
 * keys back in the same order.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only by the property initializers to build the delegate adapters and
 * is not kept.
 */
class PaymentDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaymentDTO>() {
    /**
     * The position of each name is the index selectName returns, and that index picks both the
     * branch and the mask bit in fromJson, so a reordered list must be matched there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "account_status",
        "amount_authorized",
        "amount_ordered",
        "base_amount_authorized",
        "base_amount_ordered",
        "base_shipping_amount",
        "cc_last4",
        "cc_trans_id",
        "entity_id",
        "last_trans_id",
        "method",
        "parent_id",
        "shipping_amount",
    )

    /**
     * Reads a JSON value of any shape and is shared by account_status and cc_last4; Moshi's
     * untyped adapter yields numbers as Double and objects as Map.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(
        Any::class.java,
        emptySet(),
        "accountStatus",
    )

    /**
     * The boxed type lets JSON null come back as null; one instance serves all six amount
     * properties.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(
            Double::class.javaObjectType,
            emptySet(),
            "amountAuthorized",
        )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "ccTransId",
    )

    /**
     * The boxed Int serves entity_id and parent_id; a number with a fraction or beyond Int range
     * makes the read throw rather than truncate.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "entityId",
        )

    @Volatile
    private var constructorRef: Constructor<PaymentDTO>? = null

    /**
     * Capacity 32 is the exact result length: 21 characters of prefix, 10 for the class name, 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(")
        append("PaymentDTO")
        append(')')
    }

    /**
     * A key present with JSON null still clears its bit, so null is passed and overrides any
     * default for that property.
     */
    override fun fromJson(reader: JsonReader): PaymentDTO {
        reader.beginObject()
        var accountStatus: Any? = null

        var amountAuthorized: Double? = null

        var amountOrdered: Double? = null

        var baseAmountAuthorized: Double? = null

        var baseAmountOrdered: Double? = null

        var baseShippingAmount: Double? = null

        var ccLast4: Any? = null

        var ccTransId: String? = null

        var entityId: Int? = null

        var lastTransId: String? = null

        var method: String? = null

        var parentId: Int? = null

        var shippingAmount: Double? = null

        // Each cleared bit marks a property that was present in the JSON
        var mask: Int = -0x1

        // A repeated key is read again and its last value wins; clearing its bit twice changes
        // nothing.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -0x1 -> {
                    // An index of -1 means the name is not in options, so the name and its whole
                    // value, nested or not, are skipped and the mask is left unchanged.
                    reader.skipName()
                    reader.skipValue()
                }

                0x0 -> {
                    accountStatus = this.nullableAnyAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }

                0x1 -> {
                    amountAuthorized = this.nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }

                0x2 -> {
                    amountOrdered = this.nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }

                0x3 -> {
                    baseAmountAuthorized = this.nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }

                0x4 -> {
                    baseAmountOrdered = this.nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }

                0x5 -> {
                    baseShippingAmount = this.nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }

                0x6 -> {
                    ccLast4 = this.nullableAnyAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }

                0x7 -> {
                    ccTransId = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }

                0x8 -> {
                    entityId = this.nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }

                0x9 -> {
                    lastTransId = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }

                0xA -> {
                    method = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }

                0xB -> {
                    parentId = this.nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x800.inv()
                }

                0xC -> {
                    shippingAmount = this.nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0x1000.inv()
                }
            }
        }
        reader.endObject()
        // Reading all thirteen keys clears bits 0 to 12, leaving ~0x1FFF, which is -0x2000. If
        // only method was missing, bit 0x400 stays set and mask is -0x1C00, so the else branch
        // runs.
        if (mask == -0x2000) {
            return PaymentDTO(
                accountStatus,
                amountAuthorized,
                amountOrdered,
                baseAmountAuthorized,
                baseAmountOrdered,
                baseShippingAmount,
                ccLast4,
                ccTransId,
                entityId,
                lastTransId,
                method,
                parentId,
                shippingAmount,
            )
        } else {
            // Missing properties fall back to the defaults-aware synthetic constructor
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The thirteen property types followed by an Int bitmask and the marker type form
                // the shape Kotlin gives its default-arguments constructor. The lookup throws
                // NoSuchMethodException when no such constructor exists.
                localConstructor = PaymentDTO::class.java.getDeclaredConstructor(
                    Any::class.java,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Any::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Double::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                constructorRef = localConstructor
            }
            // Each still-set bit makes the constructor use that parameter's default, and the
            // trailing null fills the marker slot. Exceptions from the constructor arrive wrapped
            // in InvocationTargetException.
            return localConstructor.newInstance(
                accountStatus,
                amountAuthorized,
                amountOrdered,
                baseAmountAuthorized,
                baseAmountOrdered,
                baseShippingAmount,
                ccLast4,
                ccTransId,
                entityId,
                lastTransId,
                method,
                parentId,
                shippingAmount,
                mask,
                null,
            )
        }
    }

    /**
     * Every call writes all thirteen names in options order. Whether a null property appears as
     * null or is dropped depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: PaymentDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("account_status")
        this.nullableAnyAdapter.toJson(writer, value_.accountStatus)
        writer.name("amount_authorized")
        this.nullableDoubleAdapter.toJson(writer, value_.amountAuthorized)
        writer.name("amount_ordered")
        this.nullableDoubleAdapter.toJson(writer, value_.amountOrdered)
        writer.name("base_amount_authorized")
        this.nullableDoubleAdapter.toJson(writer, value_.baseAmountAuthorized)
        writer.name("base_amount_ordered")
        this.nullableDoubleAdapter.toJson(writer, value_.baseAmountOrdered)
        writer.name("base_shipping_amount")
        this.nullableDoubleAdapter.toJson(writer, value_.baseShippingAmount)
        writer.name("cc_last4")
        this.nullableAnyAdapter.toJson(writer, value_.ccLast4)
        writer.name("cc_trans_id")
        this.nullableStringAdapter.toJson(writer, value_.ccTransId)
        writer.name("entity_id")
        this.nullableIntAdapter.toJson(writer, value_.entityId)
        writer.name("last_trans_id")
        this.nullableStringAdapter.toJson(writer, value_.lastTransId)
        writer.name("method")
        this.nullableStringAdapter.toJson(writer, value_.method)
        writer.name("parent_id")
        this.nullableIntAdapter.toJson(writer, value_.parentId)
        writer.name("shipping_amount")
        this.nullableDoubleAdapter.toJson(writer, value_.shippingAmount)
        writer.endObject()
    }
}
