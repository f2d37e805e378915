/*
 * The static initializer builds a two-level chain: w6.m.b over ProtobufTagValue(1), w6.m.d with 2,
 * then an outer w6.m.b, and the result goes to w6.m.e.
 */
package app.checkout.compose;

public final class TypeChain2BRegistrar implements ma.c_2 {
    public static final TypeChain2BRegistrar INSTANCE = new TypeChain2BRegistrar();

    static {
        w6.m.e(w6.m.b(ProtobufTag.class, w6.m.d(w6.m.b(ProtobufTag.class, new ProtobufTagValue(1)), 2)));
    }

    @Override
    public final void a(Object value, Object context) {
        throw androidx.recyclerview.widget.i_2.h(value);
    }
}
