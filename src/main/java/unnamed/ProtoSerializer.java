/*
 * Adapts protobuf lite messages to the raw Serializer interface. Serialization calls toByteArray.
 * Deserialization delegates to the subclass's parse and wraps any failure it throws in
 * HandledException.
 */
package unnamed;

import com.google.protobuf.MessageLite;

public abstract class ProtoSerializer<V extends MessageLite> implements Serializer {

    @SuppressWarnings("unchecked")
    @Override
    public byte[] serialize(Object value) {
        return toBytes((V) value);
    }

    @Override
    public Object deserialize(byte[] bytes) {
        return fromBytes(bytes);
    }

    public final byte[] toBytes(V form) {
        return form.toByteArray();
    }

    public final V fromBytes(byte[] bytes) {
        try {
            return parse(bytes);
        }catch (Exception e) {
            throw new HandledException(e);
        }
    }

    protected abstract V parse(byte[] data) throws Exception;
}
