/*
 * Serializer for a whole BackupData batch, identified by the id "backup_data": it decodes protobuf
 * bytes into a BackupData message.
 */
package unnamed;

import com.google.protobuf.MessageLite;

public final class BackupDataType extends ProtoSerializer {

    public static final BackupDataType INSTANCE = new BackupDataType();

    private BackupDataType() {
    }

    @Override
    public MessageLite parse(byte[] data) throws Exception {
        return parseBackup(data);
    }

    @Override
    public String getId() {
        return "backup_data";
    }

    @Override
    public Class<BackupDataProto.BackupData> getType() {
        return BackupDataProto.BackupData.class;
    }

    protected BackupDataProto.BackupData parseBackup(byte[] data) throws Exception {
        // Malformed bytes make the generated parser throw InvalidProtocolBufferException, which
        // propagates to the caller.
        return BackupDataProto.BackupData.parseFrom(data);
    }

}
