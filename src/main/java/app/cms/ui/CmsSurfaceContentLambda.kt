/*
 * Draws the CMS block sheet's body as a plain composable lambda object, letting Compose skip it
 * when nothing changed.
 */
package app.cms.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener
import com.seldetra.core.android.cms.CMSPageInterface

/**
 * Surface content of the CMS block sheet (case 0 of CmsSheetContentLambda): the sheet body for the
 * observed blocks.
 */
class CmsSurfaceContentLambda(
    val listener: ClickableHtmlTextViewListener?,
    val cmsPage: CMSPageInterface?,
    val sheet: CmsBlockBottomSheet,
    val blocksState: State<*>,
    val caseIndex: Int
) : Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        // The mask's low two bits equal to 2 mark the call as skippable; if the composer may also
        // skip, the previous output is kept.
        if ((p2 as Number).toInt() and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Throws if listener or cmsPage is null.
            @Suppress("UNCHECKED_CAST")
            composer.call { CmsPageSheetContent(listener!!, cmsPage!!, sheet, blocksState as State<List<CMSBlockListItem>?>) }
        }
    }
}
