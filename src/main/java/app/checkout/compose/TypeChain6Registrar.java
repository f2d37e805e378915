/*
 * Static initializer builds a six-level chain: from w6.m.b over ProtobufTagValue(1), w6.m.d is
 * applied with 2, 3, 4, 5 and 6 in turn, each wrapped by another w6.m.b. The outermost result goes
 * to w6.m.e once, at class initialization.
 */
package app.checkout.compose;

public final class TypeChain6Registrar implements ma.c_2 {
    public static final TypeChain6Registrar INSTANCE = new TypeChain6Registrar();

    static {
        w6.m.e(w6.m.b(ProtobufTag.class,
                w6.m.d(w6.m.b(ProtobufTag.class,
                w6.m.d(w6.m.b(ProtobufTag.class, w6.m.d(w6.m.b(ProtobufTag.class, w6.m.d(w6.m.b(ProtobufTag.class,
                w6.m.d(w6.m.b(ProtobufTag.class, new ProtobufTagValue(1)), 2)), 3)), 4)), 5)),
                6)));
    }

    @Override
    public final void a(Object value, Object context) {
        throw androidx.recyclerview.widget.i_2.h(value);
    }
}
