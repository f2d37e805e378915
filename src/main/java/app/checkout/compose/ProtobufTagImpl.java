/*
 * Implements the ProtobufTag annotation interface in code, carrying a tag number and always
 * reporting the DEFAULT int encoding, so instances can be made directly, as the ProtoRegistrar
 * classes do with tag 1. equals, hashCode and toString are written by hand to match that pair of
 * values.
 */
package app.checkout.compose;

public final class ProtobufTagImpl implements ProtobufTag {
    public final int tag;

    public ProtobufTagImpl(int tag) {
        this.tag = tag;
    }

    @Override
    public final Class annotationType() {
        return ProtobufTag.class;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity returns true at once; otherwise the result rests only on the tag number, since
        // both sides use DEFAULT.
        if (this != other) {
            if (other instanceof ProtobufTag) {
                int otherTag = ((ProtobufTagImpl) (ProtobufTag) other).tag;
                if (this.tag == otherTag) {
                    IntEncoding encoding = IntEncoding.DEFAULT;
                    if (encoding.equals(encoding)) {
                        return true;
                    }
                }
            }
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        IntEncoding encoding = IntEncoding.DEFAULT;
        // The encoding hash and the tag are each XORed with a fixed constant and then summed, so
        // equal tags yield equal hashes.
        int encodingHash = encoding.hashCode() ^ 0x79ad669e;
        int result = encodingHash + (this.tag ^ 0xde0d66);
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = (new StringBuilder()).append("@com.google.firebase.encoders.proto.Protobuf(");
        StringBuilder withTag = builder.append("tag=").append(this.tag).append("intEncoding=");
        IntEncoding encoding = IntEncoding.DEFAULT;
        return withTag.append(encoding).append(')').toString();
    }
}
