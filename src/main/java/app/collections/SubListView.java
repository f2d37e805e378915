/*
 * Presents a window of a ListSource by shifting indexes by a fixed offset, reading elements
 * straight from the source rather than copying them; sublists of a view point back at the same
 * source.
 */
package app.collections;

import java.util.List;

import kotlin.collections.AbstractList;

import compose.CollectionPreconditions;

// Read-only view over the range [fromIndex, toIndex) of a ListSource
public final class SubListView extends AbstractList implements ListSource {
    public final ListSource source;
    public final int offset;
    public final int size;

    public SubListView(ListSource source, int fromIndex, int toIndex) {
        this.source = source;
        this.offset = fromIndex;
        CollectionPreconditions.checkRangeIndexes(fromIndex, toIndex, source.size());
        this.size = toIndex - fromIndex;
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final Object get(int index) {
        CollectionPreconditions.checkElementIndex(index, this.size);
        // With offset 3, get(2) reads source index 5.
        int mappedIndex = this.offset + index;
        return this.source.get(mappedIndex);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        CollectionPreconditions.checkRangeIndexes(fromIndex, toIndex, this.size);
        // Nesting adds offsets, so a view at offset 3 asked for subList(1, 4) becomes a view of
        // source [4, 7).
        int start = this.offset + fromIndex;
        int end = this.offset + toIndex;
        return new SubListView(this.source, start, end);
    }
}
