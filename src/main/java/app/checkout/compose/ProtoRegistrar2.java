/*
 * Provides a singleton ProtoHandler whose class initializer builds the deepest descriptor chain of
 * these handlers over ProtobufTag; handle always ends by throwing.
 */
package app.checkout.compose;

import descriptors.Descriptors;
import encoders.ProtoHandler;

public final class ProtoRegistrar2 implements ProtoHandler {
    public static final ProtoRegistrar2 INSTANCE = new ProtoRegistrar2();
    static {
        Class<ProtobufTag> firstType = ProtobufTag.class;
        Class<ProtobufTag> secondType = ProtobufTag.class;
        Class<ProtobufTag> thirdType = ProtobufTag.class;
        Class<ProtobufTag> fourthType = ProtobufTag.class;
        Class<ProtobufTag> fifthType = ProtobufTag.class;
        Class<ProtobufTag> sixthType = ProtobufTag.class;
        Class<ProtobufTag> seventhType = ProtobufTag.class;
        Class<ProtobufTag> eighthType = ProtobufTag.class;
        Class<ProtobufTag> ninthType = ProtobufTag.class;
        Class<ProtobufTag> tenthType = ProtobufTag.class;
        // Built inside-out from a ProtobufTagImpl with tag 1, then withTag numbers 2 through 11.
        // That gives ten withTag calls and eleven withProperty calls, the outermost on
        // ProtobufTag.class. All ten local class variables hold the same ProtobufTag.class.
        Descriptors.build(Descriptors.withProperty(ProtobufTag.class,
                Descriptors.withTag(Descriptors.withProperty(tenthType,
                Descriptors.withTag(Descriptors.withProperty(ninthType,
                Descriptors.withTag(Descriptors.withProperty(eighthType,
                Descriptors.withTag(Descriptors.withProperty(seventhType,
                Descriptors.withTag(Descriptors.withProperty(sixthType,
                Descriptors.withTag(Descriptors.withProperty(fifthType,
                Descriptors.withTag(Descriptors.withProperty(fourthType,
                Descriptors.withTag(Descriptors.withProperty(thirdType,
                Descriptors.withTag(Descriptors.withProperty(secondType,
                Descriptors.withTag(Descriptors.withProperty(firstType, new ProtobufTagImpl(1)),
                2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)), 11)));
    }

    @Override
    public final void handle(Object value, Object context) {
        // Whatever value is passed, this call never returns normally.
        throw androidx.recyclerview.widget.i_2.h(value);
    }
}
