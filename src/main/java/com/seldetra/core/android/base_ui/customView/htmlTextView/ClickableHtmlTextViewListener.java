package com.seldetra.core.android.base_ui.customView.HtmlTextView;

/**
 * Receives a tapped link's URL. The view never opens the link itself.
 */
public interface ClickableHtmlTextViewListener {

    /**
     * Called when a link in the HTML text is clicked.
     *
     * @param URL the link's url.
     */
    void openTextViewUrl(String URL);

}
