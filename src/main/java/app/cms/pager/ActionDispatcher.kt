/*
 * Routes one fixed string and one untyped argument to a single operation chosen by an integer
 * selector, so one class can stand in for many one-argument lambdas. The string given at
 * construction always becomes the first argument of the chosen call. The invoke argument is cast
 * to whatever type that call needs. Selector 0 renders the string as HTML in a WebView, 1 binds it
 * as error text, and every other value hands it to a DAO helper together with an a_2.
 */
package app.cms.pager

import android.webkit.WebView
import com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents.bindErrorText
import com.seldetra.core.android.common.persistence.GreenRewardsDao_Impl
import com.seldetra.core.android.common.persistence.LoqateRetrieveItemDao_Impl
import com.seldetra.core.android.common.persistence.OnlineProductDao_Impl
import com.seldetra.core.android.common.persistence.ProductViewedShortDao_Impl
import com.seldetra.core.android.common.persistence.RafflePushDataDao_Impl
import com.seldetra.core.android.common.persistence.SearchHistoryDao_Impl
import com.seldetra.core.android.common.persistence.TicketDraftDao_Impl
import com.seldetra.core.android.common.persistence.UserDao_Impl
import com.seldetra.core.android.common.persistence.WishListShortDao_Impl
import com.seldetra.core.android.databinding.ProductSectionErrorBinding
import s5.a_2

class ActionDispatcher(
    val content: String,
    val selector: Int
) : Function1<Any?, Any?> {
    /**
     * Returns whatever the chosen call returns, or Unit for selector 0. If p1 is null or of the
     * wrong type, the cast throws before the call runs, so each caller must pair a selector with
     * an argument of the matching type.
     */
    override fun invoke(p1: Any?): Any? =
        when (selector) {
            // Loads content as UTF-8 HTML with a null base URL and a null history URL, so relative
            // links in the markup have no page to resolve against.
            0 -> { val processed = p1 as WebView; processed.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null) }
            1 -> bindErrorText(content, p1 as ProductSectionErrorBinding)
            2 -> GreenRewardsDao_Impl.runGetGreenRewardsSteps(content, p1 as a_2)
            3 -> GreenRewardsDao_Impl.runGetGreenRewardsEnroll(content, p1 as a_2)
            4 -> GreenRewardsDao_Impl.runDeleteGreenRewardsStepsByUser(content, p1 as a_2)
            5 -> GreenRewardsDao_Impl.runGetGreenRewardsChallenges(content, p1 as a_2)
            6 -> GreenRewardsDao_Impl.runDeleteGreenRewardsByUser(content, p1 as a_2)
            7 -> LoqateRetrieveItemDao_Impl.queryLoqateRetrieveItem(content, p1 as a_2)
            8 -> OnlineProductDao_Impl.queryOnlineProductByParentSku(content, p1 as a_2)
            9 -> ProductViewedShortDao_Impl.deleteViewedProductBySku(content, p1 as a_2)
            10 -> RafflePushDataDao_Impl.runRafflePushDataStatement(content, p1 as a_2)
            11 -> SearchHistoryDao_Impl.deleteSearchHistoryItemOnConnection(content, p1 as a_2)
            12 -> TicketDraftDao_Impl.deleteTicketDraftImageById(content, p1 as a_2)
            13 -> TicketDraftDao_Impl.deleteTicketDraftDataById(content, p1 as a_2)
            14 -> TicketDraftDao_Impl.deleteTicketDraftProductById(content, p1 as a_2)
            15 -> UserDao_Impl.getSellerProfileAsFlowQuery(content, p1 as a_2)
            16 -> UserDao_Impl.getSellerProfileQuery(content, p1 as a_2)
            17 -> UserDao_Impl.getUserProfileByEmailQuery(content, p1 as a_2)
            // Any selector outside 0 to 18, including negative ones, falls through to the else
            // branch below rather than failing.
            18 -> UserDao_Impl.getUserProfileAsFlowQuery(content, p1 as a_2)
            else -> WishListShortDao_Impl.deleteWishListShortQuery(content, p1 as a_2)
        }
}
