/*
 * A Collection that can also present its elements as a Set through asSet.
 */
package app.checkout.compose;

import java.util.Collection;
import java.util.Set;

public interface SetHolder<I> extends Collection<I> {

    Set<I> asSet();
}
