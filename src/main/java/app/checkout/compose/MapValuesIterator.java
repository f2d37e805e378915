/*
 * Adapts an iterator over map entries into an iterator over their values; hasNext and remove go
 * straight to the delegate.
 */
package app.checkout.compose;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MapValuesIterator<V> implements Iterator<V> {
    public final Iterator<Map.Entry<?, V>> delegate;

    public MapValuesIterator(Iterator<Map.Entry<?, V>> delegate) {
        // A null delegate fails here with NullPointerException instead of on first use.
        this.delegate = Objects.requireNonNull(delegate);
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final V next() {
        // When the delegate is exhausted, its exception from next propagates unchanged.
        return this.delegate.next().getValue();
    }

    @Override
    public final void remove() {
        this.delegate.remove();
    }
}
