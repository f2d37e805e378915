/*
 * Checks JSON reading and writing through a Moshi built with the app's custom adapters. The
 * reviews test parses a nested reviews response and spot-checks a photo URL and a float rating. It
 * then writes the result and reads it back, expecting an object equal to the first parse. The
 * other two tests check that ForceToStringJsonAdapter reads a numeric value as its text, and that
 * a product whose related_render is an empty array still parses with NetworkModule.provideMoshi.
 */
package com.seldetra.core.android.common.network.model.turnto

import com.seldetra.core.android.common.di.NetworkModule
import com.seldetra.core.android.networks.magento.model.product.MagentoBrandDTO
import com.seldetra.core.android.networks.magento.model.product.MagentoProductDTO
import com.seldetra.core.android.utils.converter.EnumIntSafeJsonAdapter
import com.seldetra.core.android.utils.converter.ForceToStringJsonAdapter
import com.seldetra.core.android.utils.converter.RelatedRenderAdapter
import com.seldetra.core.android.utils.converter.SPSwatchAdapter
import com.seldetra.core.android.utils.converter.SingleToArrayAdapter
import com.seldetra.core.android.utils.converter.SizeSimpleAdapter
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test

class ReviewsResponseJsonTest {

    // The same adapters, in the same order, as NetworkModule.provideMoshi()
    private val moshi = Moshi.Builder()
        .add(ForceToStringJsonAdapter())
        .add(SizeSimpleAdapter.INSTANCE)
        .add(SingleToArrayAdapter.INSTANCE)
        .add(EnumIntSafeJsonAdapter.INSTANCE)
        .add(SPSwatchAdapter.INSTANCE)
        .add(RelatedRenderAdapter.INSTANCE)
        .build()

    @Test
    fun reviewWithPhotoSurvivesARoundTrip() {
        val json = """{"reviews":[{"id":7,"rating":4,"title":"Good","text":"Fits well",
            "reviewedFlag":true,"upVotes":2,"downVotes":0,"dateCreated":"2024-05-01",
            "user":{"nickName":"jd","firstName":"Jane"},
            "catalogItems":[{"sku":"SKU-1","title":"Runner","reviewCount":3,"averageRating":4.5}],
            "media":{"photo":[{"id":3,"caption":"side","normalUrl":"n.jpg",
            "thumbnailUrl":"t.jpg","originalUrl":"o.jpg"}],"video":[]}}],
            "offset":0,"limit":10,"total":1}"""
        // One adapter for ReviewsResponse is used both to read and to write.
        val adapter = moshi.adapter(ReviewsResponse::class.java)

        val parsed = adapter.fromJson(json)!!
        val photo = parsed.reviews!!.single().media!!.photo!!.single()
        assertEquals("n.jpg", photo.normalUrl)
        // 4.5 is exactly representable as a float, so comparing it exactly with 4.5f is sound.
        assertEquals(4.5f, parsed.reviews!!.single().catalogItems!!.single().averageRating)

        // Parsing the written JSON must give an object equal to the first parse, so writing keeps
        // everything the reader filled.
        assertEquals(parsed, adapter.fromJson(adapter.toJson(parsed)))
    }

    @Test
    fun forceToStringReadsANumberAsItsText() {
        val brand = moshi.adapter(MagentoBrandDTO::class.java)
            .fromJson("""{"value":1234,"id":"9","url_category":"brands/9"}""")!!

        // The number 1234 in value is read as the string 1234, while id and url_category pass
        // through as strings.
        assertEquals(MagentoBrandDTO("1234", "9", "brands/9"), brand)
    }

    @Test
    fun relatedRenderSentAsAnEmptyArrayLeavesTheProductReadable() {
        // Uses NetworkModule.provideMoshi itself rather than the local copy, so this case follows
        // the app's own adapter set.
        val product = NetworkModule.provideMoshi().adapter(MagentoProductDTO::class.java)
            .fromJson("""{"sku":"RN-100","related_render":[],"name":"Runner"}""")!!

        assertEquals("Runner", product.name)
    }
}
