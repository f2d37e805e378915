/*
 * Provides a singleton ProtoHandler whose class initializer builds a nested descriptor chain over
 * ProtobufTag; handle always ends by throwing.
 */
package app.checkout.compose;

import descriptors.Descriptors;
import encoders.ProtoHandler;

public final class ProtoRegistrar4 implements ProtoHandler {
    public static final ProtoRegistrar4 INSTANCE = new ProtoRegistrar4();
    static {
        Class<ProtobufTag> firstType = ProtobufTag.class;
        Class<ProtobufTag> secondType = ProtobufTag.class;
        Class<ProtobufTag> thirdType = ProtobufTag.class;
        Class<ProtobufTag> fourthType = ProtobufTag.class;
        // Tags run from 2 to 5 outward from a ProtobufTagImpl of 1, giving five withProperty
        // layers in all.
        Descriptors.build(Descriptors.withProperty(ProtobufTag.class, Descriptors.withTag(Descriptors.withProperty(fourthType, Descriptors.withTag(Descriptors.withProperty(thirdType, Descriptors.withTag(Descriptors.withProperty(secondType, Descriptors.withTag(Descriptors.withProperty(firstType, new ProtobufTagImpl(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void handle(Object value, Object context) {
        throw androidx.recyclerview.widget.i_2.h(value);
    }
}
