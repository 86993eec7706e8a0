/*
 * Turns backup bytes into ClipboardProtos.Clip messages through a single shared instance made at
 * class load behind a private constructor. For malformed input, parse lets
 * InvalidProtocolBufferException escape.
 */
package unnamed;

import com.google.protobuf.MessageLite;

/**
 * Serializer for a clip in a backup, registered under the id "clip".
 */
public final class ClipSerializer extends ProtoSerializer {
    public static final ClipSerializer INSTANCE = new ClipSerializer();

    private ClipSerializer() {
    }

    @Override
    public MessageLite parse(byte[] data) throws Exception {
        return ClipboardProtos.Clip.parseFrom(data);
    }

    @Override
    public Class<ClipboardProtos.Clip> getType() {
        return ClipboardProtos.Clip.class;
    }

    @Override
    public String getId() {
        return "clip";
    }
}
