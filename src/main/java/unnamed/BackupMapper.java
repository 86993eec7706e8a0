package unnamed;

import java.util.List;

/**
 * Converts between data objects, protobuf backup messages and BackupModel; DEFAULT_MAPPER is one
 * shared instance used by the backup strategies.
 */
public interface BackupMapper {

    static final BackupMapper DEFAULT_MAPPER = new DefaultBackupMapper();

    BackupItemProto.BackupDataItem toBackupItem(Object object);

    BackupModel toBackupModel(BackupDataProto.BackupData batch);

    BackupDataProto.BackupData toBackupData(List<BackupItemProto.BackupDataItem> items);

}
