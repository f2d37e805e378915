/*
 * Class initialization runs the static block once, passing w6.m.e a chain in which w6.m.d receives
 * 2 and then 3 between w6.m.b wrappers around ProtobufTagValue(1).
 */
package app.checkout.compose;

public final class TypeChain3Registrar implements ma.c_2 {
    public static final TypeChain3Registrar INSTANCE = new TypeChain3Registrar();

    static {
        w6.m.e(w6.m.b(ProtobufTag.class, w6.m.d(w6.m.b(ProtobufTag.class,
                w6.m.d(w6.m.b(ProtobufTag.class, new ProtobufTagValue(1)), 2)), 3)));
    }

    @Override
    public final void a(Object value, Object context) {
        throw androidx.recyclerview.widget.i_2.h(value);
    }
}
