/*
 * Value object pairing a library name with an event type. equals, hashCode and toString all use
 * both fields, while enableFirelog appears only as a fixed true.
 */
package app.checkout.compose;

public final class MlKitLoggingOptions {

    public final String libraryName;
    public final int firelogEventType;

    public MlKitLoggingOptions(String libraryName, int firelogEventType) {
        this.libraryName = libraryName;
        this.firelogEventType = firelogEventType;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof MlKitLoggingOptions)) return false;
        MlKitLoggingOptions that = (MlKitLoggingOptions) o;
        // libraryName must not be null, or equals and hashCode throw NullPointerException.
        return libraryName.equals(that.libraryName)
                && firelogEventType == that.firelogEventType;
    }

    /**
     * Each step XORs in one part and multiplies by 1000003, so equal name and type always give
     * equal hashes.
     */
    @Override
    public final int hashCode() {
        // 1231 is the hash of the always-true enableFirelog flag
        return ((libraryName.hashCode() ^ 1000003) * 1000003 ^ 1231) * 1000003 ^ firelogEventType;
    }

    @Override
    public final String toString() {
        return "MLKitLoggingOptions{libraryName=" + libraryName +
                ", enableFirelog=true" +
                ", firelogEventType=" + firelogEventType + "}";
    }
}
