/*
 * Renders the title and HTML of an HtmlBottomSheetDialog through HtmlDialogKt.ShowHtmlDialog, with
 * a listener and a dismiss callback taken from that dialog. The non-zero branch creates a fresh
 * SubscriptionCardsContent with classId 0 and hands it to U0.d_2.d as the content for
 * AppTheme.Render, so the same dialog object reaches the inner call.
 */
package app.checkout.ui;

import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener;

import app.checkout.compose.AppTheme;
import app.checkout.compose.HtmlDialogKt;
import app.client.DisposeAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * classId 0 shows the HTML dialog for $dialog. Any other value renders AppTheme with that
 * same content nested inside.
 */
public final class SubscriptionCardsContent implements Function2 {
    public final int $r8$classId;
    public final HtmlBottomSheetDialog $dialog;

    public SubscriptionCardsContent(HtmlBottomSheetDialog dialog, int classId) {
        this.$r8$classId = classId;
        this.$dialog = dialog;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.$r8$classId) {
            case 0:
                {
                    M0.m $composer = (M0.m) composerArg;
                    M0.p_2 skippingComposer;
                    // Rendering is bypassed only when changedArg & 3 equals 2 and B() returns
                    // true. So changedArg 2 or 6 can bypass, while 0, 1 or 3 always render.
                    if ((((Number) changedArg).intValue() & 3) == 2 && (skippingComposer = (M0.p_2) $composer).B()) {
                        skippingComposer.R();
                    } else {
                        HtmlBottomSheetDialog dialog = this.$dialog;
                        String title = dialog.title;
                        String html = dialog.html;
                        ClickableHtmlTextViewListener listener = dialog.listener;
                        // A dialog without a listener gets a new NoOpHtmlLinkListener on each
                        // render, so ShowHtmlDialog never receives a null listener here.
                        if (listener == null) {
                            listener = new NoOpHtmlLinkListener();
                        }
                        M0.p_2 composerImpl = (M0.p_2) $composer;
                        composerImpl.X(815274774);
                        boolean dialogChanged = composerImpl.i(dialog);
                        Object remembered = composerImpl.L();
                        // A new DisposeAction with the argument 13 is built and passed to i0 only
                        // when i(dialog) is true or L() returned M0.l_2.a. Otherwise the object
                        // from L() is reused, and the cast on the next line requires it to be a
                        // Function0.
                        if (dialogChanged || remembered == M0.l_2.a) {
                            remembered = new DisposeAction(dialog, 13);
                            composerImpl.i0(remembered);
                        }
                        Function0 onDismiss = (Function0) remembered;
                        composerImpl.p(false);
                        HtmlDialogKt.ShowHtmlDialog(title, html, listener, onDismiss, composerImpl, 0);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    M0.m $composer = (M0.m) composerArg;
                    M0.p_2 skippingComposer;
                    if ((((Number) changedArg).intValue() & 3) == 2 && (skippingComposer = (M0.p_2) $composer).B()) {
                        skippingComposer.R();
                    } else {
                        AppTheme.Render(false, U0.d_2.d(414471172, new SubscriptionCardsContent(this.$dialog, 0), $composer), $composer, 48, 1);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
