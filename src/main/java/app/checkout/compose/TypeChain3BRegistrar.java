/*
 * Singleton whose static initializer builds a three-level chain, alternating w6.m.b with w6.m.d
 * given 2 and then 3 around ProtobufTagValue(1), and passes it to w6.m.e.
 */
package app.checkout.compose;

public final class TypeChain3BRegistrar implements ma.c_2 {
    public static final TypeChain3BRegistrar INSTANCE = new TypeChain3BRegistrar();

    static {
        w6.m.e(w6.m.b(ProtobufTag.class, w6.m.d(w6.m.b(ProtobufTag.class,
                w6.m.d(w6.m.b(ProtobufTag.class, new ProtobufTagValue(1)), 2)), 3)));
    }

    @Override
    public final void a(Object value, Object context) {
        throw androidx.recyclerview.widget.i_2.h(value);
    }
}
