package app.collector.telemetry;

/**
 * Builds short messages that end in a number: the prefix followed by the value.
 */
public final class Messages {
    private Messages() {}

    public static String withPrefix(final int value, final String prefix) {
        return prefix + value;
    }

    public static String format(final int value, final String prefix) {
        return prefix + value;
    }
}
