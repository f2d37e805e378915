/*
 * Provides a singleton ProtoHandler: its class initializer assembles a four-level descriptor chain
 * over ProtobufTag, and handle always ends by throwing, so the class contributes only that
 * initialization.
 */
package app.checkout.compose;

import descriptors.Descriptors;
import encoders.ProtoHandler;

public final class ProtoRegistrarBase implements ProtoHandler {
    /**
     * The single shared instance; reading it first triggers the static block below.
     */
    public static final ProtoRegistrarBase INSTANCE = new ProtoRegistrarBase();
    static {
        Class<ProtobufTag> firstType = ProtobufTag.class;
        Class<ProtobufTag> secondType = ProtobufTag.class;
        Class<ProtobufTag> thirdType = ProtobufTag.class;
        Class<ProtobufTag> fourthType = ProtobufTag.class;
        // Built inside-out: a ProtobufTagImpl with tag 1, then withTag 2, 3, 4 and 5, each layer
        // wrapped by withProperty, with the outermost on ProtobufTag.class. That makes four
        // withTag calls and five withProperty calls, and all four local variables hold the same
        // ProtobufTag.class.
        Descriptors.build(
                Descriptors.withProperty(
                        ProtobufTag.class,
                        Descriptors.withTag(
                                Descriptors.withProperty(
                                        fourthType,
                                        Descriptors.withTag(
                                                Descriptors.withProperty(
                                                        thirdType,
                                                        Descriptors.withTag(
                                                                Descriptors.withProperty(
                                                                        secondType,
                                                                        Descriptors.withTag(
                                                                                Descriptors.withProperty(firstType, new ProtobufTagImpl(1)),
                                                                                2)
                                                                ),
                                                                3
                                                        )
                                                ),
                                                4
                                        )
                                ),
                                5
                        )
                )
        );
    }

    @Override
    public final void handle(Object value, Object context) {
        // No value is ever handled here; every call leaves by an exception.
        throw androidx.recyclerview.widget.i_2.h(value);
    }
}
