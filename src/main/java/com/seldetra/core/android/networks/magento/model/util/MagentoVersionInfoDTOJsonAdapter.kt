/*
 * Converts JSON objects to and from MagentoVersionInfoDTO for Moshi. The constructor gets one
 * delegate adapter per distinct property type from the given Moshi, and both fromJson and toJson
 * send every property through these delegates. fromJson matches each key to an index in options
 * and records which of the twelve properties appeared in a bit mask. It then builds the object
 * through the primary constructor when all keys were present, or through Kotlin's default-argument
 * constructor otherwise. That constructor is looked up by reflection and cached in constructorRef.
 */
package com.seldetra.core.android.networks.magento.model.util


import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import com.seldetra.core.android.utils.converter.SingleToArray

class MagentoVersionInfoDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MagentoVersionInfoDTO>() {
  /**
   * The order of these keys sets the indices that selectName returns in fromJson, so adding or
   * reordering a key means renumbering the when branches and their mask bits.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of(
      "home_url",
      "home_url_alternative",
      "splash_android",
      "other_settings",
      "sites",
      "autocomplete_enabled",
      "support_email",
      "support_phone",
      "related_message",
      "online_product_messages",
      "release_info_button",
      "online_products_reload_timeout",
    )

  /**
   * This one adapter serves all five String properties, and the "homeUrl" argument names the field
   * in Moshi's error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter<String?>(
      String::class.java,
      emptySet<Annotation>(),
      "homeUrl",
    )

  /**
   * Passing the SingleToArray qualifier makes Moshi return the adapter registered for that
   * annotation on List<MagentoInfoOtherSettingDTO>, unlike sites, which gets the unqualified list
   * adapter.
   */
  private val nullableListOfMagentoInfoOtherSettingDTOAtSingleToArrayAdapter: JsonAdapter<List<MagentoInfoOtherSettingDTO>?> =
    moshi.adapter<List<MagentoInfoOtherSettingDTO>?>(
      Types.newParameterizedType(
        List::class.java,
        MagentoInfoOtherSettingDTO::class.java,
      ),
      setOf<Annotation>(SingleToArray()),
      "otherSettings",
    )

  private val nullableListOfMagentoInfoSitesDTOAdapter: JsonAdapter<List<MagentoInfoSitesDTO>?> =
    moshi.adapter<List<MagentoInfoSitesDTO>?>(
      Types.newParameterizedType(
        List::class.java,
        MagentoInfoSitesDTO::class.java,
      ),
      emptySet<Annotation>(),
      "sites",
    )

  /**
   * The boxed java.lang.Boolean type is requested so a JSON null can become a Kotlin null instead
   * of a primitive. The Int adapter below uses javaObjectType for the same reason.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
    moshi.adapter<Boolean?>(
      Boolean::class.javaObjectType,
      emptySet<Annotation>(),
      "autocompleteEnabled",
    )

  private val nullableOnlineProductMessageAdapter: JsonAdapter<OnlineProductMessage?> =
    moshi.adapter<OnlineProductMessage?>(
      OnlineProductMessage::class.java,
      emptySet<Annotation>(),
      "onlineProductMessage",
    )

  private val nullableReleaseInfoButtonAdapter: JsonAdapter<ReleaseInfoButton?> =
    moshi.adapter<ReleaseInfoButton?>(
      ReleaseInfoButton::class.java,
      emptySet<Annotation>(),
      "releaseInfoButton",
    )

  private val nullableIntAdapter: JsonAdapter<Int?> =
    moshi.adapter<Int?>(
      Int::class.javaObjectType,
      emptySet<Annotation>(),
      "onlineProductReloadTimeout",
    )

  @Volatile
  private var constructorRef: Constructor<MagentoVersionInfoDTO>? = null

  override fun toString(): String =
    buildString(43) { append("GeneratedJsonAdapter(MagentoVersionInfoDTO)") }

  override fun fromJson(reader: JsonReader): MagentoVersionInfoDTO {
    reader.beginObject()
    var homeUrl: String? = null
    var homeUrlAlternative: String? = null
    var splashAndroid: String? = null
    var otherSettings: List<MagentoInfoOtherSettingDTO>? = null
    var sites: List<MagentoInfoSitesDTO>? = null
    var autocompleteEnabled: Boolean? = null
    var supportEmail: String? = null
    var supportPhone: String? = null
    var relatedMessage: String? = null
    var onlineProductMessage: OnlineProductMessage? = null
    var releaseInfoButton: ReleaseInfoButton? = null
    var onlineProductReloadTimeout: Int? = null
    // Every bit of mask0 starts set. Bit i is cleared when the key at options index i is read,
    // even if its value is null, so a bit that stays set means that parameter takes its declared
    // default.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // selectName returned -1 for an unknown key, so both the name and its value are skipped
          // and reading continues at the next key.
          reader.skipName()
          reader.skipValue()
        }

        // Each branch decodes with the delegate for that type and clears bit (1 shl index). For
        // example, index 3 clears 8 and index 11 clears 2048.
        0 -> {
          homeUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }

        1 -> {
          homeUrlAlternative = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }

        2 -> {
          splashAndroid = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }

        3 -> {
          otherSettings =
            nullableListOfMagentoInfoOtherSettingDTOAtSingleToArrayAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }

        4 -> {
          sites = nullableListOfMagentoInfoSitesDTOAdapter.fromJson(reader)
          mask0 = mask0 and 16.inv()
        }

        5 -> {
          autocompleteEnabled = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 32.inv()
        }

        6 -> {
          supportEmail = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 64.inv()
        }

        7 -> {
          supportPhone = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 128.inv()
        }

        8 -> {
          relatedMessage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 256.inv()
        }

        9 -> {
          onlineProductMessage = nullableOnlineProductMessageAdapter.fromJson(reader)
          mask0 = mask0 and 512.inv()
        }

        10 -> {
          releaseInfoButton = nullableReleaseInfoButtonAdapter.fromJson(reader)
          mask0 = mask0 and 1024.inv()
        }

        11 -> {
          onlineProductReloadTimeout = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 2048.inv()
        }

        else -> {}
      }
    }
    reader.endObject()
    // -4096 is -1 with its low twelve bits cleared, meaning all twelve keys appeared, so the
    // primary constructor can run without any defaults.
    if (mask0 == -4096) {
      return MagentoVersionInfoDTO(
        homeUrl = homeUrl,
        homeUrlAlternative = homeUrlAlternative,
        splashAndroid = splashAndroid,
        otherSettings = otherSettings,
        sites = sites,
        autocompleteEnabled = autocompleteEnabled,
        supportEmail = supportEmail,
        supportPhone = supportPhone,
        relatedMessage = relatedMessage,
        onlineProductMessage = onlineProductMessage,
        releaseInfoButton = releaseInfoButton,
        onlineProductReloadTimeout = onlineProductReloadTimeout,
      )
    }
    // This path handles partial input. For example, JSON with only home_url and sites gives mask0
    // = -1 and 1.inv() and 16.inv() = -18, so the synthetic constructor must fill in the other ten
    // parameters.
    val localConstructorRef: Constructor<MagentoVersionInfoDTO> =
      constructorRef ?: MagentoVersionInfoDTO::class.java.getDeclaredConstructor(
        String::class.java, // 0
        String::class.java, // 1
        String::class.java, // 2
        List::class.java, // 3
        List::class.java, // 4
        Boolean::class.javaObjectType, // 5
        String::class.java, // 6
        String::class.java, // 7
        String::class.java, // 8
        OnlineProductMessage::class.java, // 9
        ReleaseInfoButton::class.java, // 10
        Int::class.javaObjectType, // 11
        Int::class.java, // 12
        Util.DEFAULT_CONSTRUCTOR_MARKER, // 13
      ).also {
        constructorRef = it
      }
    // Argument 12 passes the mask, whose set bits tell the synthetic constructor which parameters
    // to replace with their defaults, and argument 13 fills the DefaultConstructorMarker slot with
    // null.
    return localConstructorRef.newInstance(
      homeUrl, // 0
      homeUrlAlternative, // 1
      splashAndroid, // 2
      otherSettings, // 3
      sites, // 4
      autocompleteEnabled, // 5
      supportEmail, // 6
      supportPhone, // 7
      relatedMessage, // 8
      onlineProductMessage, // 9
      releaseInfoButton, // 10
      onlineProductReloadTimeout, // 11
      mask0, // 12
      null, // 13
    )
  }

  override fun toJson(
    writer: JsonWriter,
    value_: MagentoVersionInfoDTO?,
  ) {
    // A null DTO is rejected rather than written as JSON null, and the nullSafe() wrapper handles
    // null before this method is reached.
    if (value_ == null) {
      throw NullPointerException(
        "value_ was null! Wrap in .nullSafe() to write nullable values.",
      )
    }
    // Every key is written in options order and null property values go to the delegates instead
    // of being skipped, so whether null entries appear in the output depends on the writer's
    // serializeNulls setting.
    writer.beginObject()
    writer.name("home_url")
    nullableStringAdapter.toJson(writer, value_.homeUrl)
    writer.name("home_url_alternative")
    nullableStringAdapter.toJson(writer, value_.homeUrlAlternative)
    writer.name("splash_android")
    nullableStringAdapter.toJson(writer, value_.splashAndroid)
    writer.name("other_settings")
    // Encoding uses the same SingleToArray-qualified adapter as decoding, so the shape of
    // other_settings in the output is whatever that adapter writes for the list.
    nullableListOfMagentoInfoOtherSettingDTOAtSingleToArrayAdapter.toJson(
      writer,
      value_.otherSettings,
    )
    writer.name("sites")
    nullableListOfMagentoInfoSitesDTOAdapter.toJson(writer, value_.sites)
    writer.name("autocomplete_enabled")
    nullableBooleanAdapter.toJson(writer, value_.autocompleteEnabled)
    writer.name("support_email")
    nullableStringAdapter.toJson(writer, value_.supportEmail)
    writer.name("support_phone")
    nullableStringAdapter.toJson(writer, value_.supportPhone)
    writer.name("related_message")
    nullableStringAdapter.toJson(writer, value_.relatedMessage)
    writer.name("online_product_messages")
    nullableOnlineProductMessageAdapter.toJson(writer, value_.onlineProductMessage)
    writer.name("release_info_button")
    nullableReleaseInfoButtonAdapter.toJson(writer, value_.releaseInfoButton)
    writer.name("online_products_reload_timeout")
    nullableIntAdapter.toJson(writer, value_.onlineProductReloadTimeout)
    writer.endObject()
  }
}
