/*
 * Provides a singleton ProtoHandler whose class initializer builds a descriptor chain over
 * ProtobufTag; handle always throws.
 */
package app.checkout.compose;

import descriptors.Descriptors;
import encoders.ProtoHandler;

public final class ProtoRegistrar5 implements ProtoHandler {
    public static final ProtoRegistrar5 INSTANCE = new ProtoRegistrar5();
    static {
        Class<ProtobufTag> firstType = ProtobufTag.class;
        Class<ProtobufTag> secondType = ProtobufTag.class;
        Class<ProtobufTag> thirdType = ProtobufTag.class;
        // Tags run from 2 to 4 outward from a ProtobufTagImpl of 1, giving four withProperty
        // layers.
        Descriptors.build(Descriptors.withProperty(ProtobufTag.class, Descriptors.withTag(Descriptors.withProperty(thirdType, Descriptors.withTag(Descriptors.withProperty(secondType, Descriptors.withTag(Descriptors.withProperty(firstType, new ProtobufTagImpl(1)), 2)), 3)), 4)));
    }

    @Override
    public final void handle(Object value, Object context) {
        throw androidx.recyclerview.widget.i_2.h(value);
    }
}
