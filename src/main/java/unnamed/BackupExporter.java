/*
 * Writes a backup file. The mapper turns the collected items of each processor the filter accepts
 * into BackupDataItem entries and skips items it cannot convert. The list is then wrapped, with
 * the current time, into one BackupData message, and its bytes replace the target file's contents.
 */
package unnamed;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.LinkedList;
import java.util.List;

/**
 * Writes the items of every accepted processor into one BackupData file.
 */
public class BackupExporter extends BackupStrategy {

    private static final Logger logger = LoggerFactory.getLogger(BackupExporter.class);

    @Override
    public void process(File to, JobContext context, RestrictionFilter.Filter restrictionFilter) throws Exception {
        // Looked up on each call, so processors registered after this object was built are
        // included.
        final ProcessorRegistry processorRegistry = ServiceLocator.get(ProcessorRegistry.class);

        OutputStream outputStream = null;
        try {
            logger.debug("export backup: {} -> {}", System.currentTimeMillis(), to);
            final List<BackupItemProto.BackupDataItem> itemList = new LinkedList<>();
            for (DataProcessor dataProcessor : processorRegistry.getAllProcessors()) {
                if (restrictionFilter.accepts(dataProcessor)) {
                    List dataItems = dataProcessor.collectItems(context);
                    for (Object dataItem : dataItems) {
                        // With the default mapper, a null result means no serializer is registered
                        // for the item's class.
                        final BackupItemProto.BackupDataItem backupItem = mapper.toBackupItem(dataItem);
                        if (backupItem != null) {
                            itemList.add(backupItem);
                        } else {
                            logger.debug("skipped item due to null object value: {}", dataItem);
                        }
                    }
                } else {
                    logger.debug("export of data skipped due to restrictions: {}", dataProcessor);
                }
            }
            final BackupDataProto.BackupData backupData = mapper.toBackupData(itemList);
            logger.debug("backup prepared: {}", backupData);

            // The file is opened only after all items are mapped, so a failure while collecting
            // leaves an existing file at this path unchanged; opening it truncates it.
            outputStream = new FileOutputStream(to);
            outputStream = new BufferedOutputStream(outputStream);
            outputStream.write(backupData.toByteArray());
            // Closed here, so a failing final flush fails the export.
            outputStream.close();

            logger.debug("backup exported: {} -> {}", System.currentTimeMillis(), to);
        } finally {
            // Closes the file after a failure; closing again after success does nothing.
            StreamUtils.closeQuietly(outputStream);
        }
    }

}
