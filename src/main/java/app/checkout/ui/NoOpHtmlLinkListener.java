package app.checkout.ui;

import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener;

/**
 * Listener that ignores every link tap; used when an HTML dialog has no listener of its own.
 */
public final class NoOpHtmlLinkListener implements ClickableHtmlTextViewListener {
    @Override
    public final void openTextViewUrl(String url) {
    }

    @Override
    public final void openUrlInExternalBrowser(String url) {
    }

    /**
     * isDarkMode is ignored as well; no URL is opened by any of these methods.
     */
    @Override
    public final void openSunbitLink(String url, Boolean isDarkMode) {
    }
}
