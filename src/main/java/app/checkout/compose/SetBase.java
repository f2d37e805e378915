/*
 * Base for read-only sets: two sets are equal when they have the same size and this set contains
 * every element of the other, and hashing is delegated to SetHashing.
 */
package app.checkout.compose;

import java.util.Set;

public abstract class SetBase extends ReadOnlyCollection implements Set {
    public transient ReadOnlyList asList;

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        return (this == other || !(other instanceof Set)) ? false : equalsSet((Set) other);
    }

    @Override
    public final int hashCode() {
        return SetHashing.hashCodeOf(this);
    }

    private boolean equalsSet(Set another) {
        try {
            if (size() != another.size()) {
                return false;
            }
            // A NullPointerException or ClassCastException from either call is treated as not
            // equal instead of propagating.
            return containsAll(another);
        } catch (NullPointerException | ClassCastException expected) {
        }
        return false;
    }
}
