/*
 * The static block nests three levels: ProtobufTagValue(1) inside w6.m.b, then w6.m.d with 2, a
 * second w6.m.b, then w6.m.d with 3 and an outer w6.m.b, and the result goes to w6.m.e.
 */
package app.checkout.compose;

public final class TypeChain3AltRegistrar implements ma.c_2 {
    public static final TypeChain3AltRegistrar INSTANCE = new TypeChain3AltRegistrar();

    static {
        w6.m.e(w6.m.b(ProtobufTag.class, w6.m.d(w6.m.b(ProtobufTag.class,
                w6.m.d(w6.m.b(ProtobufTag.class, new ProtobufTagValue(1)), 2)), 3)));
    }

    @Override
    public final void a(Object value, Object context) {
        throw androidx.recyclerview.widget.i_2.h(value);
    }
}
