package unnamed;

import java.util.List;

public interface BackupMapper {

    /**
     * Shared mapper that every BackupStrategy starts with.
     */
    static final BackupMapper DEFAULT_MAPPER = new DefaultBackupMapper();

    BackupDataItemProtos.BackupDataItem toBackupItem(Object object);

    BackupModel toBackupModel(BackupProtos.BackupBatch batch);

    BackupProtos.BackupBatch toBackupData(List<BackupDataItemProtos.BackupDataItem> items);

}
