/*
 * Restores data from a backup file. The whole file is decoded as one BackupData batch and mapped
 * to a BackupModel. Each item is decoded by the serializer whose name matches its stored type and
 * passed to the processor registered for that serializer's type, if the filter accepts it. The
 * loop returns as soon as the context reports errors after an item.
 */
package unnamed;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import java.io.File;
import java.io.FileInputStream;

/**
 * Reads a BackupData batch from a file and hands each item to the processor for its type.
 */
public class BackupImporter extends BackupStrategy {

    private static final Logger logger = LoggerFactory.getLogger(BackupImporter.class);

    @Override
    public void process(final File from, JobContext context, RestrictionFilter.Filter restrictionFilter) throws Exception {
        final ConfigSpec configSpec = ServiceLocator.get(ConfigSpec.class);
        final ProcessorRegistry processorRegistry = ServiceLocator.get(ProcessorRegistry.class);

        FileInputStream inputStream = null;
        try {
            logger.debug("process import from file: {}", from);
            inputStream = new FileInputStream(from);
            final byte[] data = FileHelper.toByteArray(inputStream);

            // The batch itself is decoded by the serializer registered for BackupData.
            final Serializer serializer = configSpec.serializerFor(BackupDataProto.BackupData.class);

            // The cast relies on the serializer registered for BackupData producing a BackupData
            // message.
            final BackupDataProto.BackupData batch = (BackupDataProto.BackupData) serializer.deserialize(data);
            final BackupModel backupModel = mapper.toBackupModel(batch);

            logger.debug("import backup: {} -> {} -> {}", System.currentTimeMillis(), from, backupModel);
            for (BackupItemModel itemModel : backupModel.getItems()) {
                // The type string is the serializer id the exporter's mapper stored, so an item
                // whose serializer is not registered here gives null and is passed over.
                final Serializer backupSerializer = configSpec.serializerByName(itemModel.getType());
                logger.debug("check item: {} -> {}", itemModel, backupSerializer);
                if (backupSerializer != null) {
                    final DataProcessor dataProcessor = processorRegistry.getProcessor(backupSerializer.getType());
                    logger.debug("found item processor: {}", dataProcessor);
                    if (restrictionFilter.accepts(dataProcessor)) {
                        final Object vo = backupSerializer.deserialize(itemModel.getData());
                        logger.debug("try to import item vo: {}", vo);
                        dataProcessor.processItem(vo, context);
                        // Items processed before the error stay imported, and the completion log
                        // below is skipped.
                        if (context.hasErrors()) {
                            return;
                        }
                    } else {
                        logger.debug("import of data skipped due to restrictions: {}", backupSerializer, dataProcessor);
                    }
                }
            }

            logger.debug("backup imported: {} -> {} -> {}", System.currentTimeMillis(), from, backupModel);
        } finally {
            StreamUtils.closeQuietly(inputStream);
        }

    }

}
