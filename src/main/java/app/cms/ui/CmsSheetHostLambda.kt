/*
 * Wraps each sheet's Compose content in AppTheme. Each sheet case reads the host activity's
 * htmlTextViewListener, so the activity must be a BaseActivity or the cast throws. It then hands
 * the sheet and the listener to the matching content lambda: CmsSheetContentLambda for the CMS
 * block sheet, and InfoSheetHostLambda for the info and HTML sheets.
 */
package app.cms.ui

import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener
import com.seldetra.core.android.cms.CMSPageInterface

import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.internal.rememberComposableLambda
import app.checkout.compose.AppTheme
import app.checkout.ui.HtmlBottomSheetDialog
import app.cms.info.InfoBlockCMSFragment

/**
 * caseIndex picks which sheet type the target field holds. Each case casts it and throws if the
 * kind does not match.
 */
@Suppress("UNCHECKED_CAST")
class CmsSheetHostLambda(target: Any?, caseIndex: Int): Function2<Any?, Any?, Unit> {
    val target = target
    val caseIndex = caseIndex

    override fun invoke(p1: Any?, p2: Any?) {
        when (caseIndex) {
            0 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val sheet = target as CmsBlockBottomSheet
                // Nothing is read when the low two bits of the changed flags equal 2 and the
                // composer may skip.
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val clickableHtmlTextViewListener: ClickableHtmlTextViewListener = (sheet.activity as BaseActivity).htmlTextViewListener
                    // cmsPageListener may be null. It lands in the extra field of
                    // CmsSheetContentLambda, whose case 0 casts it to CMSPageInterface and passes
                    // it to the surface content.
                    val listener: CMSPageInterface? = (sheet.activity as BaseActivity).cmsPageListener
                    // AppTheme gets false as its first argument in every sheet case here.
                    composer.call { AppTheme(false, rememberComposableLambda(1354193279, true,
                        CmsSheetContentLambda(sheet, clickableHtmlTextViewListener, listener, 0)) as @Composable () -> Unit) }
                }
            }
            1 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // The cast runs on every invocation, so a wrong target fails at its first
                // composition, not at construction.
                val infoSheet = target as InfoBlockCMSFragment
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val clickableHtmlTextViewListener: ClickableHtmlTextViewListener = (infoSheet.activity as BaseActivity).htmlTextViewListener
                    // The first argument of InfoSheetHostLambda picks its case: 0 here for the
                    // info block sheet, and 1 below for the HTML sheet.
                    composer.call { AppTheme(false, rememberComposableLambda(-1101803666, true,
                        InfoSheetHostLambda(0, infoSheet, clickableHtmlTextViewListener)) as @Composable () -> Unit) }
                }
            }
            2 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val htmlSheet = target as HtmlBottomSheetDialog
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val clickableHtmlTextViewListener: ClickableHtmlTextViewListener = (htmlSheet.activity as BaseActivity).htmlTextViewListener
                    composer.call { AppTheme(false, rememberComposableLambda(-316934012, true,
                        InfoSheetHostLambda(1, htmlSheet, clickableHtmlTextViewListener)) as @Composable () -> Unit) }
                }
            }
            else -> {
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // In this case target holds the composable content, not a sheet, and
                    // must be a Function2. Content runs with LocalRippleConfiguration set to null.
                    composer.call { CompositionLocalProvider(LocalRippleConfiguration provides null, target as @Composable () -> Unit) }
                }
            }
        }
    }
}
