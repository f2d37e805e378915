/*
 * Presents one element of a shared array as an immutable list whose size is always 1.
 */
package app.checkout.compose;

import java.util.Objects;

public final class SingleElementList extends ImmutableList {
    public final transient Object[] array;
    public final transient int offset;
    public final transient int size;

    public SingleElementList(int offset, Object[] array) {
        this.array = array;
        this.offset = offset;
        this.size = 1;
    }

    @Override
    public final Object get(int index) {
        IndexChecks.checkElementIndex(index, this.size);
        Object[] elements = this.array;
        // Element i sits at offset + 2*i, so index 0 reads array[offset]; for example offset 3
        // reads array[3]. A null slot throws NullPointerException.
        int doubled = index * 2;
        Object element = elements[doubled + this.offset];
        Objects.requireNonNull(element);
        return element;
    }

    @Override
    public final int size() {
        return this.size;
    }
}
