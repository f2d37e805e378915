/*
 * Provides the single shared SegmentTabItem that SegmentActionLambda sends for kinds 4 and 5.
 */
package app.checkout.ui;

/**
 * Singleton {@link SegmentTab}.
 */
public final class SegmentTabItem extends SegmentTab {
    public static final SegmentTabItem INSTANCE = new SegmentTabItem();
}
