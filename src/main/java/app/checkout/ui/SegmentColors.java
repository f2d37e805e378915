/*
 * An immutable value holding four packed color longs: a background and a text color for the
 * inactive state and for the active state. It is compared field by field, so it can serve as a
 * snapshot-state value under structural equality.
 */
package app.checkout.ui;

/**
 * Background and text colors of inactive and active segments.
 */
public final class SegmentColors {
    public final long background;
    public final long activeBackground;
    public final long textColor;
    public final long activeTextColor;

    public SegmentColors(long background, long activeBackground, long textColor, long activeTextColor) {
        this.background = background;
        this.activeBackground = activeBackground;
        this.textColor = textColor;
        this.activeTextColor = activeTextColor;
    }

    @Override
    public String toString() {
        // Long.toHexString prints each long as unsigned hex, so a value with the top bit set shows
        // as sixteen digits and 255 shows as ff.
        return "SegmentColors(background=" + Long.toHexString(background)
                + ", activeBackground=" + Long.toHexString(activeBackground)
                + ", textColor=" + Long.toHexString(textColor)
                + ", activeTextColor=" + Long.toHexString(activeTextColor) + ")";
    }

    @Override
    public int hashCode() {
        // Combines the four Long.hashCode values in field order with multiplier 31, wrapping on
        // int overflow. Equal objects get equal hashes because equals checks the same four fields.
        int h = Long.hashCode(background) * 31;
        h = (h + Long.hashCode(activeBackground)) * 31;
        h = (h + Long.hashCode(textColor)) * 31;
        return Long.hashCode(activeTextColor) + h;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SegmentColors)) return false;
        SegmentColors other = (SegmentColors) o;
        // Colors are compared by their packed values, and the check stops at the first mismatch.
        if (background != other.background) return false;
        if (activeBackground != other.activeBackground) return false;
        if (textColor != other.textColor) return false;
        return activeTextColor == other.activeTextColor;
    }
}
