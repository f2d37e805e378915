package app.checkout.ui;

/**
 * Base type of {@link SegmentTabItem}.
 */
public abstract class SegmentTab {
}
