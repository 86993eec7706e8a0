package unnamed;

import com.google.protobuf.MessageLite;

/**
 * Serializer of the stored clipboard settings, registered under the id "clipboard_settings".
 */
public final class ClipboardSettingsSerializer extends ProtoSerializer {
    public static final ClipboardSettingsSerializer INSTANCE = new ClipboardSettingsSerializer();

    private ClipboardSettingsSerializer() {
    }

    @Override
    public MessageLite parse(byte[] data) throws Exception {
        return ClipboardProtos.Settings.parseFrom(data);
    }

    @Override
    public Class<ClipboardProtos.Settings> getType() {
        return ClipboardProtos.Settings.class;
    }

    @Override
    public String getId() {
        return "clipboard_settings";
    }
}
