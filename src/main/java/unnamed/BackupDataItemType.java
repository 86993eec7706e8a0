/*
 * Exposes the BackupDataItem protobuf message as a single ProtoSerializer: parse hands raw bytes
 * to parseItem, which decodes them with the generated parseFrom, while getType and getId report
 * the message class and its string identifier.
 */
package unnamed;

import com.google.protobuf.MessageLite;

public final class BackupDataItemType extends ProtoSerializer {
    public static final BackupDataItemType INSTANCE = new BackupDataItemType();

    @Override
    public MessageLite parse(byte[] data) throws Exception {
        return parseItem(data);
    }

    private BackupDataItemType() {
    }

    @Override
    public Class<BackupItemProto.BackupDataItem> getType() {
        return BackupItemProto.BackupDataItem.class;
    }

    protected BackupItemProto.BackupDataItem parseItem(byte[] data) throws Exception {
        return BackupItemProto.BackupDataItem.parseFrom(data);
    }

    @Override
    public String getId() {
        return "backup_data_item";
    }
}
