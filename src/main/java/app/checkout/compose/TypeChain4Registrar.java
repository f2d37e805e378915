/*
 * Singleton ma.c_2 whose static block builds four levels: starting from w6.m.b over
 * ProtobufTagValue(1), it applies w6.m.d with 2, 3 and 4 in turn, each followed by another w6.m.b,
 * and passes the result to w6.m.e.
 */
package app.checkout.compose;

public final class TypeChain4Registrar implements ma.c_2 {
    public static final TypeChain4Registrar INSTANCE = new TypeChain4Registrar();

    static {
        w6.m.e(w6.m.b(ProtobufTag.class, w6.m.d(w6.m.b(ProtobufTag.class, w6.m.d(w6.m.b(ProtobufTag.class,
                w6.m.d(w6.m.b(ProtobufTag.class, new ProtobufTagValue(1)), 2)), 3)), 4)));
    }

    @Override
    public final void a(Object value, Object context) {
        throw androidx.recyclerview.widget.i_2.h(value);
    }
}
