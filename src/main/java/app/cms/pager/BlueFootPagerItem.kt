/*
 * Composes one page of a pager for a BlueFoot CMS block. It takes the image URL at the page index,
 * builds an image request with a placeholder colour and the given imageLoader, and shows the image
 * filling the page. The image is clickable only when cmsPage is present. The click handler is
 * remembered and rebuilt only when the page, the block data or the CMS page changes. If
 * pageHeights holds a height for this page that is below maxHeight, a spacer is added under the
 * image so the page reaches maxHeight.
 */
package app.cms.pager

import android.content.Context
import androidx.compose.foundation.layout.FillElement
import coil.memory.MemoryCache.Key
import com.seldetra.core.android.R
import com.seldetra.core.android.cms.CMSPageInterface
import com.seldetra.core.android.networks.magento.model.cms.MagentoBlueFootDTO
import kotlin.Unit
import M0.c0_2
import M0.m
import U5.j_2
import W5.i_2
import X0.w_2
import t0.x_2
import ui.touch.l0_2

class BlueFootPagerItem(
    val imageUrls: List<String>,
    val context: Context,
    val imageLoader: i_2,
    val cmsPage: CMSPageInterface?,
    val blueFootData: MagentoBlueFootDTO,
    val pageStyle: j_2?,
    val pageHeights: w_2<Int, Int>,
    val maxHeight: c0_2<Int>
) : Function4<x_2, Int, m, Int, Unit> {

    override fun invoke(
        pagerScope: x_2,
        page: Int,
        composer: m,
        changed: Int
    ) {
        // Throws if page is outside imageUrls, so the pager's page count must not exceed the list
        // size.
        val url = imageUrls[page]
        val fillMaxSize: FillElement = androidx.compose.foundation.layout.d_2.a

        // Layout node holding the image and the spacer
        val measurePolicy = o0.s_2.a(o0.i_2.c, Z0.d_2.n, composer, 48)
        val composerImpl = composer as M0.p_2
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.m()
        val materialized = Z0.a_2.c(composer, fillMaxSize)
        composerImpl.b0()
        if (composerImpl.O) {
            composerImpl.l(y1.k_2.b)
        } else {
            composerImpl.l0()
        }
        M0.b_2.j(composer, measurePolicy, y1.k_2.f)
        M0.b_2.j(composer, localMap, y1.k_2.e)
        val setCompositeKeyHash = y1.k_2.g
        if (composerImpl.O || composerImpl.L() != compositeKeyHash) {
            androidx.recyclerview.widget.i_2.u(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        M0.b_2.j(composer, materialized, y1.k_2.d)

        val builder = f6.h_2(context)
        builder.c = url
        builder.b(false)
        val placeholder = R.color.placeholder
        builder.d(placeholder)
        builder.c(placeholder)
        builder.h = imageLoader
        builder.f()
        // The Coil memory cache key is the URL string itself, so the same URL on another page maps
        // to the same cache entry.
        builder.e = if (url != null) Key(url) else null
        builder.f = url
        val request = builder.a()

        val placeholderPainter = l1.b_2(g1.q_2.f)
        val imageModifier = androidx.compose.foundation.layout.d_2.s(fillMaxSize, null, 3)
        // A null cmsPage passes false as the enabled flag to the clickable modifier, so the image
        // still shows but ignores taps.
        val clickEnabled = cmsPage != null

        // Click handler is recreated when the block data, the page or the CMS page changes
        composerImpl.X(342943362)
        val blueFootChanged = composerImpl.i(blueFootData)
        // Page bits of changed are read as follows. With changed 0x20, (0x20 and 0x30) equals 32
        // and the key counts as changed. With 0x40, masking with 0x70 and xor with 0x30 gives 112,
        // which is above 32, so e(page) decides. With 0x30 or 0x10, neither test holds and only
        // the other keys matter.
        val keysChanged = (((changed and 0x70) xor 0x30) > 32 && composerImpl.e(page) || (changed and 0x30) == 32) or
            blueFootChanged or composerImpl.i(cmsPage)
        var onClick = composerImpl.L()
        // If no key changed and the stored value is not the M0.l_2.a sentinel, the earlier
        // BlueFootImageClick is reused instead of being rebuilt.
        if (keysChanged || onClick === M0.l_2.a) {
            onClick = BlueFootImageClick(page, cmsPage, blueFootData)
            composerImpl.i0(onClick)
        }
        val clickAction = onClick as Function0<*>
        composerImpl.p(false)

        val clickableModifier = androidx.compose.foundation.c_2.c(imageModifier, clickEnabled, null, clickAction, 6)
        V5.n.b(request, pageStyle, clickableModifier, placeholderPainter, null, null, null, w1.j_2.b, 0.0f, composer, 48, 48, 128992)

        composerImpl.X(342951877)
        // Calculate and add the spacer only if the height has been measured for this specific page
        if (pageHeights.containsKey(page)) {
            val currentHeight = pageHeights[page] ?: 0
            // For example, with maxHeight 300 and this page at 250, diff is 50. It is converted
            // through R before sizing the spacer. At 300 or more, diff is not positive and no
            // spacer is added.
            val diff = maxHeight.value - currentHeight
            if (diff > 0) {
                val spacerHeight = (composerImpl.k(l0_2.h) as X1.c_2).R(diff)
                o0.c_2.b(composer, androidx.compose.foundation.layout.d_2.f(Z0.p_2.d, spacerHeight))
            }
        }
        composerImpl.p(false)
        composerImpl.p(true)
    }

}
