/*
 * Provides a singleton ProtoHandler whose class initializer builds a short descriptor chain;
 * handle always throws.
 */
package app.checkout.compose;

import descriptors.Descriptors;
import encoders.ProtoHandler;

public final class ProtoRegistrar6 implements ProtoHandler {
    public static final ProtoRegistrar6 INSTANCE = new ProtoRegistrar6();
    static {
        Class<ProtobufTag> firstType = ProtobufTag.class;
        Class<ProtobufTag> secondType = ProtobufTag.class;
        // Tags 2 and 3 wrap a ProtobufTagImpl of 1, inside three withProperty layers.
        Descriptors.build(Descriptors.withProperty(ProtobufTag.class, Descriptors.withTag(Descriptors.withProperty(secondType, Descriptors.withTag(Descriptors.withProperty(firstType, new ProtobufTagImpl(1)), 2)), 3)));
    }

    @Override
    public final void handle(Object value, Object context) {
        throw androidx.recyclerview.widget.i_2.h(value);
    }
}
