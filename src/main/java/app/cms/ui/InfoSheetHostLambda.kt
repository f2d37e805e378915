/*
 * Fills a bottom sheet's themed content. Case 0 reads an info sheet's observed CMS blocks, and any
 * other case reads an HTML sheet's text. Each case puts a full-size Surface whose content is
 * CmsSheetContentLambda holding that state and the link listener.
 */
package app.cms.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import app.checkout.ui.HtmlBottomSheetDialog
import app.cms.info.InfoBlockCMSFragment
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener

/**
 * Themed content of the info sheet (case 0: its observed CMS blocks) and of the HTML sheet (case 1:
 * its HTML text), each on a full-size surface holding the matching case of CmsSheetContentLambda.
 */
class InfoSheetHostLambda(val caseIndex: Int, val sheet: Any?, val listener: ClickableHtmlTextViewListener) : Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        // When the low two bits of the changed mask equal 2 and the composer allows skipping, the
        // whole group is skipped and the previous content is kept.
        if ((p2 as Number).toInt() and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        when (caseIndex) {
            0 -> {
                val infoSheet = sheet as InfoBlockCMSFragment
                // The LiveData is observed as State, so a new block list recomposes the surface
                // content, which is case 1 of CmsSheetContentLambda.
                val blocks = composer.call { infoSheet.viewModel.cmsBlock.observeAsState() }
                @Suppress("UNCHECKED_CAST")
                composer.call {
                    Surface(
                        Modifier.fillMaxSize(),
                        content = rememberComposableLambda(-1445020193, true, CmsSheetContentLambda(infoSheet, listener, blocks, 1)) as @Composable () -> Unit
                    )
                }
            }
            else -> {
                val htmlSheet = sheet as HtmlBottomSheetDialog
                // rememberUpdatedState keeps one State object across recompositions while its
                // value follows the sheet's current html, which case 2 reads.
                val text = composer.call { rememberUpdatedState(htmlSheet.html) }
                @Suppress("UNCHECKED_CAST")
                composer.call {
                    Surface(
                        Modifier.fillMaxSize(),
                        content = rememberComposableLambda(1719617462, true, CmsSheetContentLambda(htmlSheet, listener, text, 2)) as @Composable () -> Unit
                    )
                }
            }
        }
    }
}
