/*
 * Converts RCAccount objects to and from JSON objects using Moshi, mapping ten snake_case keys to
 * the class's properties. The adapters fetched from Moshi at construction handle the individual
 * values: one nullable String adapter serves the three terms fields, and one Boolean adapter
 * serves the two flags. Reading gathers values into locals and records which keys appeared in a
 * bit mask. That mask then picks between the plain constructor and Kotlin's defaults-applying
 * synthetic constructor, which is looked up once by reflection and cached.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

/**
 * The Moshi instance is used only to resolve the per-type delegate adapters below; it is not kept
 * as a property.
 */
class RCAccountJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RCAccount>() {

    /**
     * Each key's position here is the index selectName returns, so the when branches and mask bits
     * in fromJson depend on this order; adding or reordering a key means renumbering both.
     */
    private val options: Options = Options.of(
        "is_loyalty_enabled", "is_coupons_enabled", "loyalty_activation_delay",
        "newsletter_account", "newsletter_checkout", "newsletter_signup",
        "terms_signin", "terms_signup", "terms_order", "guest_content")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(), "isLoyaltyEnabled")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "loyaltyActivationDelay")

    private val nullableRCNewsletterAccountAdapter: JsonAdapter<RCNewsletterAccount?> =
        moshi.adapter(RCNewsletterAccount::class.java, emptySet(), "newsletterAccount")

    private val nullableRCNewsletterCheckoutAdapter: JsonAdapter<RCNewsletterCheckout?>
            = moshi.adapter(RCNewsletterCheckout::class.java, emptySet(), "newsletterCheckout")

    private val nullableRCNewsletterSignupAdapter: JsonAdapter<RCNewsletterSignup?> =
        moshi.adapter(RCNewsletterSignup::class.java, emptySet(), "newsletterSignup")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "termsSignin")

    private val nullableRCAccountGuestContentAdapter: JsonAdapter<RCAccountGuestContent?> =
        moshi.adapter(RCAccountGuestContent::class.java, emptySet(), "guestContent" )

    @Volatile
    private var constructorRef: Constructor<RCAccount>? = null

    override fun toJson(writer: JsonWriter, value_: RCAccount?) {
        // A null RCAccount is rejected rather than written as JSON null; wrapping the adapter with
        // nullSafe() adds that handling.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written, even for null properties; whether those nulls appear in the output
        // depends on the writer's serializeNulls setting.
        writer.name("is_loyalty_enabled")
        nullableBooleanAdapter.toJson(writer, value_.isLoyaltyEnabled)
        writer.name("is_coupons_enabled")
        nullableBooleanAdapter.toJson(writer, value_.isCouponsEnabled)
        writer.name("loyalty_activation_delay")
        nullableIntAdapter.toJson(writer, value_.loyaltyActivationDelay)
        writer.name("newsletter_account")
        nullableRCNewsletterAccountAdapter.toJson(writer, value_.newsletterAccount)
        writer.name("newsletter_checkout")
        nullableRCNewsletterCheckoutAdapter.toJson(writer, value_.newsletterCheckout)
        writer.name("newsletter_signup")
        nullableRCNewsletterSignupAdapter.toJson(writer, value_.newsletterSignup)
        writer.name("terms_signin")
        nullableStringAdapter.toJson(writer, value_.termsSignin)
        writer.name("terms_signup")
        nullableStringAdapter.toJson(writer, value_.termsSignup)
        writer.name("terms_order")
        nullableStringAdapter.toJson(writer, value_.termsOrder)
        writer.name("guest_content")
        nullableRCAccountGuestContentAdapter.toJson(writer, value_.guestContent)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "RCAccount" + ")"
    }

    override fun fromJson(reader: JsonReader): RCAccount {
        reader.beginObject()
        var isLoyaltyEnabled: Boolean? = null
        var isCouponsEnabled: Boolean? = null
        var loyaltyActivationDelay: Int? = null
        var newsletterAccount: RCNewsletterAccount? = null
        var newsletterCheckout: RCNewsletterCheckout? = null
        var newsletterSignup: RCNewsletterSignup? = null
        var termsSignin: String? = null
        var termsSignup: String? = null
        var termsOrder: String? = null
        var guestContent: RCAccountGuestContent? = null
        // mask0 starts with all bits set, and bit i is cleared once the key at options index i is
        // read; reading only is_loyalty_enabled and terms_order gives -1 and not 0x1 and not 0x100
        // = -258.
        var mask0 = -1
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name not listed there.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is dropped along with its whole value, nested objects or
                    // arrays included, so extra server fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so the field is passed as null
                    // instead of being left to the constructor default; a repeated key overwrites
                    // the earlier value.
                    isLoyaltyEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    isCouponsEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    loyaltyActivationDelay = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    newsletterAccount = nullableRCNewsletterAccountAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    newsletterCheckout = nullableRCNewsletterCheckoutAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    newsletterSignup = nullableRCNewsletterSignupAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    termsSignin = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    termsSignup = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    termsOrder = nullableStringAdapter.fromJson(reader)
                    mask0 = (mask0) and 0x100.inv()
                }
                9 -> {
                    guestContent = nullableRCAccountGuestContentAdapter.fromJson(reader)
                    mask0 = (mask0) and 0x200.inv()
                }
            }
        }
        reader.endObject()
        // All ten bits cleared means every field was present; otherwise the
        // synthetic constructor applies defaults for the bits still set.
        if (mask0 == -1024) {
            // -1024 is -1 with the low ten bits cleared, which is the complement of 0x3FF, so only
            // a read that saw every key calls the ordinary constructor without reflection.
            return RCAccount(
                isLoyaltyEnabled,
                isCouponsEnabled,
                loyaltyActivationDelay,
                newsletterAccount,
                newsletterCheckout,
                newsletterSignup,
                termsSignin,
                termsSignup,
                termsOrder,
                guestContent)
        } else {
            // The parameter list mirrors Kotlin's default-argument constructor: the ten property
            // types, then an Int mask and the DefaultConstructorMarker; if it stops matching
            // RCAccount's declared properties, getDeclaredConstructor throws
            // NoSuchMethodException.
            val localConstructor = constructorRef?: RCAccount::class.java.getDeclaredConstructor(
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Int::class.javaObjectType,
                RCNewsletterAccount::class.java,
                RCNewsletterCheckout::class.java,
                RCNewsletterSignup::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                RCAccountGuestContent::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // mask0 is passed as the default mask, so each bit still set makes the constructor use
            // that parameter's default value; the trailing null fills the marker slot.
            return localConstructor.newInstance(
                isLoyaltyEnabled,
                isCouponsEnabled,
                loyaltyActivationDelay,
                newsletterAccount,
                newsletterCheckout,
                newsletterSignup,
                termsSignin,
                termsSignup,
                termsOrder,
                guestContent,
                mask0,
                null
            )
        }
    }
}
