/*
 * Converts AddressItemParam to and from a JSON object keyed by names such as region_code and
 * firstname. Reading walks the object once, sends each recognised key through a per-type adapter,
 * and records in a bit mask which of the twelve properties appeared. The mask then chooses between
 * the plain constructor and a reflective constructor that fills absent properties with defaults.
 * Writing emits all twelve keys in a fixed order.
 */
package com.seldetra.core.android.common.network.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AddressItemParamJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddressItemParam>() {

    @Volatile
    private var constructorRef: Constructor<AddressItemParam>? = null
    /**
     * The position of each name is the contract with fromJson: selectName returns 0 for
     * region_code through 11 for email, and that same index is the mask bit that gets cleared.
     * Inserting or reordering a name means shifting both the when branches and the bit constants.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "region_code",
        "region",
        "region_id",
        "country_id",
        "street",
        "telephone",
        "postcode",
        "city",
        "company",
        "firstname",
        "lastname",
        "email"
    )

    /**
     * One nullable String adapter serves all ten string-typed properties, both when reading and
     * when writing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "regionCode")
    /**
     * javaObjectType asks for a boxed Long, so region_id can be read and written as null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "regionId")
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "street")

    override fun toString(): String =
        buildString(38) { append("GeneratedJsonAdapter(AddressItemParam)") }

    override fun fromJson(reader: JsonReader): AddressItemParam {
        reader.beginObject()
        var regionCode: String? = null
        var region: String? = null
        var regionId: Long? = null
        var countryId: String? = null
        var street: List<String>? = null
        var telephone: String? = null
        var postCode: String? = null
        var city: String? = null
        var company: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var email: String? = null
        // Starts with every bit set, and each property read clears the bit equal to its option
        // index. A set bit among the low twelve therefore means that key never appeared. A key
        // given with an explicit null still clears its bit, so that null is used in place of any
        // default.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unmatched name is left unconsumed by selectName, so it is skipped before
                    // its value; unknown keys are ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    regionCode = nullableStringAdapter.fromJson(reader)
                    // This clears bit 0, and each later branch clears its own bit: index 4
                    // (street), for example, ANDs with 0xffffffef. A repeated key overwrites the
                    // earlier value and leaves the mask as it was.
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    region = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    regionId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    countryId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    street = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }

                5 -> {
                    telephone = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }

                6 -> {
                    postCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }

                7 -> {
                    city = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }

                8 -> {
                    company = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }

                9 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }

                10 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffbff.toInt()
                }

                11 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffff7ff.toInt()
                }
            }
        }
        reader.endObject()

        // All twelve properties were present, so the primary constructor can be used directly
        if (mask == 0xfffff000.toInt()) {
            return AddressItemParam(
                regionCode,
                region,
                regionId,
                countryId,
                street,
                telephone,
                postCode,
                city,
                company,
                firstName,
                lastName,
                email
            )
        }

        // Reached when any key was missing. If only region_code and street arrive, the mask is
        // 0xffffffee, and its set bits for indices 1–3 and 5–11 tell this mask-taking constructor
        // to use default values for those parameters.
        val constructor = constructorRef ?: AddressItemParam::class.java
            .getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Long::class.javaObjectType,
                String::class.java,
                List::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

        // Locals for missing keys are still null here; the constructor disregards them wherever
        // the mask bit is set, and the trailing null fills the marker slot.
        val instance = constructor.newInstance(
            regionCode,
            region,
            regionId,
            countryId,
            street,
            telephone,
            postCode,
            city,
            company,
            firstName,
            lastName,
            email,
            mask,
            null
        )
        return instance
    }

    override fun toJson(writer: JsonWriter, value_: AddressItemParam?) {
        value_.let {
            // A null top-level value is refused; callers needing null output must go through
            // nullSafe.
            if (it == null) throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
            writer.beginObject()
            writer.name("region_code")
            nullableStringAdapter.toJson(writer, it.regionCode)
            writer.name("region")
            nullableStringAdapter.toJson(writer, it.region)
            writer.name("region_id")
            nullableLongAdapter.toJson(writer, it.regionId)
            writer.name("country_id")
            nullableStringAdapter.toJson(writer, it.countryId)
            writer.name("street")
            nullableListOfStringAdapter.toJson(writer, it.street)
            writer.name("telephone")
            nullableStringAdapter.toJson(writer, it.telephone)
            writer.name("postcode")
            nullableStringAdapter.toJson(writer, it.postcode)
            writer.name("city")
            nullableStringAdapter.toJson(writer, it.city)
            writer.name("company")
            nullableStringAdapter.toJson(writer, it.company)
            writer.name("firstname")
            nullableStringAdapter.toJson(writer, it.firstname)
            writer.name("lastname")
            nullableStringAdapter.toJson(writer, it.lastname)
            writer.name("email")
            nullableStringAdapter.toJson(writer, it.email)
            writer.endObject()
        }
    }
}
