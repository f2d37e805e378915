/*
 * Fixed-size list over the first length slots of an array that the constructor stores as given,
 * with no copy. Reads and copies only touch indexes 0 to length-1, so any tail of a longer array
 * is ignored, and EMPTY is one shared zero-length instance.
 */
package app.checkout.compose;

import java.util.Objects;

public final class ImmutableArrayList extends ReadOnlyList {

    public static final ImmutableArrayList EMPTY = new ImmutableArrayList(0, new Object[0]);

    public final transient Object[] elements;

    public final transient int length;

    public ImmutableArrayList(int length, Object[] elements) {
        this.elements = elements;
        this.length = length;
    }

    @Override
    public final int arrayStart() {
        return 0;
    }

    @Override
    public final Object[] backingArray() {
        return elements;
    }

    @Override
    public final int copyInto(int offset, Object[] into) {
        // The live elements are appended at offset and the next free position is returned, so
        // offset 3 with length 4 fills into[3..6] and returns 7.
        System.arraycopy(elements, 0, into, offset, length);
        return offset + length;
    }

    @Override
    public final int size() {
        return length;
    }

    @Override
    public final Object get(int index) {
        IndexChecks.checkElementIndex(index, length);
        Object element = elements[index];
        // A null slot inside the range makes get throw NullPointerException rather than return
        // null.
        Objects.requireNonNull(element);
        return element;
    }

    @Override
    public final int arrayEnd() {
        return length;
    }
}
