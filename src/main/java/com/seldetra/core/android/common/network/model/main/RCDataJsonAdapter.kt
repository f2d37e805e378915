/*
 * Turns the top-level JSON configuration object into RCData and back. Each of its twenty keys
 * holds either a string (the two logos), a nested object or a list, and each is read by an adapter
 * that Moshi resolves once in the constructor. fromJson stores each matched value in a local
 * variable and builds RCData after the closing brace. toJson writes the keys in options order.
 * Nested objects follow their own adapters' rules, so this class only decides which key maps to
 * which property.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Maps RCData to and from JSON. Unknown keys are skipped; a missing key
 * keeps the property's default.
 */
class RCDataJsonAdapter(moshi: Moshi) : JsonAdapter<RCData>() {
    /**
     * Position gives the index selectName returns. Several keys differ from their property names:
     * "storelocator" (5) maps to storeLocator, "expedited_shipping" (7) to expediteShipping, and
     * "reward_programs" (10) to rewardsPrograms. Any rename must also change the matching
     * writer.name call in toJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("app_logo_dark", "app_logo_light", "search", "product", "order", "storelocator", "account", "expedited_shipping", "home_page", "raffle", "reward_programs", "reward_points", "versions", "cms_blocks", "sunbit", "headers", "tooltips", "live_activity", "checkout", "features")
    /**
     * The two logo keys, "app_logo_dark" and "app_logo_light", share this single String adapter. A
     * JSON null gives null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "appLogoDark")
    /**
     * Every nested adapter is fetched from Moshi when this adapter is constructed. If Moshi cannot
     * supply one of them, creating RCDataJsonAdapter fails right away rather than at parse time.
     */
    private val nullableRCSearchAdapter: JsonAdapter<RCSearch?> =
        moshi.adapter(RCSearch::class.java, emptySet(), "search")
    private val nullableRCProductAdapter: JsonAdapter<RCProduct?> =
        moshi.adapter(RCProduct::class.java, emptySet(), "product")
    private val nullableRCOrderAdapter: JsonAdapter<RCOrder?> =
        moshi.adapter(RCOrder::class.java, emptySet(), "order")
    private val nullableRCStoreLocatorAdapter: JsonAdapter<RCStoreLocator?> =
        moshi.adapter(RCStoreLocator::class.java, emptySet(), "storeLocator")
    private val nullableRCAccountAdapter: JsonAdapter<RCAccount?> =
        moshi.adapter(RCAccount::class.java, emptySet(), "account")
    private val nullableRCExpediteShippingAdapter: JsonAdapter<RCExpediteShipping?> =
        moshi.adapter(RCExpediteShipping::class.java, emptySet(), "expediteShipping")
    private val nullableRCHomePageAdapter: JsonAdapter<RCHomePage?> =
        moshi.adapter(RCHomePage::class.java, emptySet(), "homePage")
    private val nullableRCRaffleAdapter: JsonAdapter<RCRaffle?> =
        moshi.adapter(RCRaffle::class.java, emptySet(), "raffle")
    private val nullableRCRewardsProgramsAdapter: JsonAdapter<RCRewardsPrograms?> =
        moshi.adapter(RCRewardsPrograms::class.java, emptySet(), "rewardsPrograms")
    private val nullableRCRewardPointsAdapter: JsonAdapter<RCRewardPoints?> =
        moshi.adapter(RCRewardPoints::class.java, emptySet(), "rewardPoints")
    private val nullableRCVersionsAdapter: JsonAdapter<RCVersions?> =
        moshi.adapter(RCVersions::class.java, emptySet(), "versions")
    /**
     * Types.newParameterizedType describes List<RCCMSBlock>, so Moshi returns a collection adapter
     * that reads a JSON array item by item. A JSON null gives a null list, and [] gives an empty
     * list.
     */
    private val nullableListOfRCCMSBlockAdapter: JsonAdapter<List<RCCMSBlock>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RCCMSBlock::class.java), emptySet(), "cmsBlocks")
    private val nullableRCSunbitAdapter: JsonAdapter<RCSunbit?> =
        moshi.adapter(RCSunbit::class.java, emptySet(), "sunbit")
    private val nullableRCHeadersAdapter: JsonAdapter<RCHeaders?> =
        moshi.adapter(RCHeaders::class.java, emptySet(), "headers")
    /**
     * Built the same way as the cmsBlocks list, with RCTooltip as the element type.
     */
    private val nullableListOfRCTooltipAdapter: JsonAdapter<List<RCTooltip>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RCTooltip::class.java), emptySet(), "tooltips")
    private val nullableRCLiveActivityAdapter: JsonAdapter<RCLiveActivity?> =
        moshi.adapter(RCLiveActivity::class.java, emptySet(), "liveActivity")
    private val nullableRCCheckoutAdapter: JsonAdapter<RCCheckout?> =
        moshi.adapter(RCCheckout::class.java, emptySet(), "checkout")
    private val nullableRCFeaturesAdapter: JsonAdapter<RCFeatures?> =
        moshi.adapter(RCFeatures::class.java, emptySet(), "features")

    override fun toString(): String = "GeneratedJsonAdapter(RCData)"

    /**
     * All twenty locals start as null. A key that never appears therefore reaches the RCData
     * constructor as null, not as a default. A key that appears twice keeps its second value.
     */
    override fun fromJson(reader: JsonReader): RCData {
        var appLogoDark: String? = null
        var appLogoLight: String? = null
        var search: RCSearch? = null
        var product: RCProduct? = null
        var order: RCOrder? = null
        var storeLocator: RCStoreLocator? = null
        var account: RCAccount? = null
        var expediteShipping: RCExpediteShipping? = null
        var homePage: RCHomePage? = null
        var raffle: RCRaffle? = null
        var rewardsPrograms: RCRewardsPrograms? = null
        var rewardPoints: RCRewardPoints? = null
        var versions: RCVersions? = null
        var cmsBlocks: List<RCCMSBlock>? = null
        var sunbit: RCSunbit? = null
        var headers: RCHeaders? = null
        var tooltips: List<RCTooltip>? = null
        var liveActivity: RCLiveActivity? = null
        var checkout: RCCheckout? = null
        var features: RCFeatures? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The branch numbers must match the positions in options. For instance, 12 is
            // "versions", and a mismatch would quietly put one section's data into another
            // property.
            when (reader.selectName(options)) {
                0 -> appLogoDark = nullableStringAdapter.fromJson(reader)
                1 -> appLogoLight = nullableStringAdapter.fromJson(reader)
                2 -> search = nullableRCSearchAdapter.fromJson(reader)
                3 -> product = nullableRCProductAdapter.fromJson(reader)
                4 -> order = nullableRCOrderAdapter.fromJson(reader)
                5 -> storeLocator = nullableRCStoreLocatorAdapter.fromJson(reader)
                6 -> account = nullableRCAccountAdapter.fromJson(reader)
                7 -> expediteShipping = nullableRCExpediteShippingAdapter.fromJson(reader)
                8 -> homePage = nullableRCHomePageAdapter.fromJson(reader)
                9 -> raffle = nullableRCRaffleAdapter.fromJson(reader)
                10 -> rewardsPrograms = nullableRCRewardsProgramsAdapter.fromJson(reader)
                11 -> rewardPoints = nullableRCRewardPointsAdapter.fromJson(reader)
                12 -> versions = nullableRCVersionsAdapter.fromJson(reader)
                13 -> cmsBlocks = nullableListOfRCCMSBlockAdapter.fromJson(reader)
                14 -> sunbit = nullableRCSunbitAdapter.fromJson(reader)
                15 -> headers = nullableRCHeadersAdapter.fromJson(reader)
                16 -> tooltips = nullableListOfRCTooltipAdapter.fromJson(reader)
                17 -> liveActivity = nullableRCLiveActivityAdapter.fromJson(reader)
                18 -> checkout = nullableRCCheckoutAdapter.fromJson(reader)
                19 -> features = nullableRCFeaturesAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RCData(
            appLogoDark = appLogoDark,
            appLogoLight = appLogoLight,
            search = search,
            product = product,
            order = order,
            storeLocator = storeLocator,
            account = account,
            expediteShipping = expediteShipping,
            homePage = homePage,
            raffle = raffle,
            rewardsPrograms = rewardsPrograms,
            rewardPoints = rewardPoints,
            versions = versions,
            cmsBlocks = cmsBlocks,
            sunbit = sunbit,
            headers = headers,
            tooltips = tooltips,
            liveActivity = liveActivity,
            checkout = checkout,
            features = features
        )
    }

    /**
     * A null RCData is refused, while null sections inside it are passed on to their own adapters.
     */
    override fun toJson(writer: JsonWriter, value_: RCData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, whatever order they were read in.
        writer.beginObject()
        writer.name("app_logo_dark")
        nullableStringAdapter.toJson(writer, value_.appLogoDark)
        writer.name("app_logo_light")
        nullableStringAdapter.toJson(writer, value_.appLogoLight)
        writer.name("search")
        nullableRCSearchAdapter.toJson(writer, value_.search)
        writer.name("product")
        nullableRCProductAdapter.toJson(writer, value_.product)
        writer.name("order")
        nullableRCOrderAdapter.toJson(writer, value_.order)
        writer.name("storelocator")
        nullableRCStoreLocatorAdapter.toJson(writer, value_.storeLocator)
        writer.name("account")
        nullableRCAccountAdapter.toJson(writer, value_.account)
        writer.name("expedited_shipping")
        nullableRCExpediteShippingAdapter.toJson(writer, value_.expediteShipping)
        writer.name("home_page")
        nullableRCHomePageAdapter.toJson(writer, value_.homePage)
        writer.name("raffle")
        nullableRCRaffleAdapter.toJson(writer, value_.raffle)
        writer.name("reward_programs")
        nullableRCRewardsProgramsAdapter.toJson(writer, value_.rewardsPrograms)
        writer.name("reward_points")
        nullableRCRewardPointsAdapter.toJson(writer, value_.rewardPoints)
        writer.name("versions")
        nullableRCVersionsAdapter.toJson(writer, value_.versions)
        writer.name("cms_blocks")
        // A list is written as a JSON array, so an empty list produces [].
        nullableListOfRCCMSBlockAdapter.toJson(writer, value_.cmsBlocks)
        writer.name("sunbit")
        nullableRCSunbitAdapter.toJson(writer, value_.sunbit)
        writer.name("headers")
        nullableRCHeadersAdapter.toJson(writer, value_.headers)
        writer.name("tooltips")
        nullableListOfRCTooltipAdapter.toJson(writer, value_.tooltips)
        writer.name("live_activity")
        nullableRCLiveActivityAdapter.toJson(writer, value_.liveActivity)
        writer.name("checkout")
        nullableRCCheckoutAdapter.toJson(writer, value_.checkout)
        writer.name("features")
        nullableRCFeaturesAdapter.toJson(writer, value_.features)
        writer.endObject()
    }
}
