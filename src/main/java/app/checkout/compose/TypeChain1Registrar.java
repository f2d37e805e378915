/*
 * Singleton implementing ma.c_2. At class initialization its static block passes
 * w6.m.b(ProtobufTag.class, ProtobufTagValue(1)) to w6.m.e once.
 */
package app.checkout.compose;

public final class TypeChain1Registrar implements ma.c_2 {
    public static final TypeChain1Registrar INSTANCE = new TypeChain1Registrar();

    static {
        w6.m.e(w6.m.b(ProtobufTag.class, new ProtobufTagValue(1)));
    }

    @Override
    public final void a(Object value, Object context) {
        throw androidx.recyclerview.widget.i_2.h(value);
    }
}
