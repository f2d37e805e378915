/*
 * Helpers for a Vf.k_2 holder. resolveHolder returns the Z field of holder.A(), or a fresh Wf.E_2
 * wrapping a new Wf.b_2 when A() returns null.
 */
package app.checkout.compose;

import java.util.Spliterator;
import java.util.Spliterators;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

public abstract class CollectionStreams {

    public static Wf.E_2 resolveHolder(Vf.k_2 holder) {
        Vf.g_2 owner = holder.A();
        if (owner != null) {
            return owner.Z;
        } else {
            return new Wf.E_2(new Wf.b_2());
        }
    }

    public static Stream streamOf(Vf.k_2 holder, Class returnType) {
        // The Vf.q_2 iterator is wrapped in an unknown-size spliterator marked DISTINCT, ORDERED
        // and NONNULL, and the false argument makes the stream sequential.
        return StreamSupport.stream(Spliterators.spliteratorUnknownSize(new Vf.q_2(holder, returnType),
                Spliterator.DISTINCT | Spliterator.ORDERED | Spliterator.NONNULL), false);
    }
}
