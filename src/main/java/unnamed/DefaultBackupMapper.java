/*
 * Converts data objects to backup items through the serializer registered for their class. It also
 * converts whole batches to and from protobuf: outgoing batches get the current time as their
 * timestamp, and incoming ones become a BackupModel with a Date and byte arrays kept in their
 * original order.
 */
package unnamed;

import com.google.protobuf.ByteString;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class DefaultBackupMapper implements BackupMapper {

    private ConfigSpec serializerRegistry;

    @Override
    public BackupItemProto.BackupDataItem toBackupItem(Object object) {
        // The lookup uses the object's runtime class; a null object throws NullPointerException
        // here.
        final Serializer serializer = getSerializerRegistry().serializerFor(object.getClass());
        if (serializer != null) {
            final BackupItemProto.BackupDataItem.Builder itemBuilder = BackupItemProto.BackupDataItem.newBuilder();
            itemBuilder.setData(ByteString.copyFrom(serializer.serialize(object)));
            // The id stored here is the name the importer later resolves through serializerByName.
            itemBuilder.setType(serializer.getId());
            return itemBuilder.build();
        }
        return null;
    }

    public BackupItemModel toItemModel(BackupItemProto.BackupDataItem itemData) {
        final BackupItemModel backupModel = new BackupItemModel();
        backupModel.setData(itemData.getData().toByteArray());
        backupModel.setType(itemData.getType());
        return backupModel;
    }

    @Override
    public BackupModel toBackupModel(BackupDataProto.BackupData batch) {
        final BackupModel model = new BackupModel();
        // The timestamp is in epoch milliseconds, as written by toBackupData with
        // System.currentTimeMillis().
        model.setDate(new Date(batch.getTimestamp()));
        final List<BackupItemProto.BackupDataItem> items = batch.getItemsList();

        final List<BackupItemModel> itemModels = new ArrayList<BackupItemModel>(items.size());

        for (BackupItemProto.BackupDataItem itemData : items) {
            itemModels.add(toItemModel(itemData));
        }
        model.setItems(itemModels);

        return model;
    }

    @Override
    public BackupDataProto.BackupData toBackupData(List<BackupItemProto.BackupDataItem> items) {
        final BackupDataProto.BackupData.Builder backupBuilder = BackupDataProto.BackupData.newBuilder();
        backupBuilder.setTimestamp(System.currentTimeMillis());
        backupBuilder.addAllItems(items);

        return backupBuilder.build();
    }

    private ConfigSpec getSerializerRegistry() {
        // Looked up on first use and cached, so creating the shared mapper does not touch
        // ServiceLocator.
        if (serializerRegistry == null) {
            serializerRegistry = ServiceLocator.get(ConfigSpec.class);
        }
        return serializerRegistry;
    }
}
