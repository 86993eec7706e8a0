/*
 * Runs the app's backup component against its real database and a temp file. One test exports
 * three rows, clears the table and imports twice, then checks the row count, order and saved
 * fields. Another checks that a directory source and a full disk each produce one error. A
 * hand-built backup file shows that unknown item types are skipped.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.google.protobuf.ByteString;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

/**
 * Export and import through the backup component as the app builds it.
 */
@RunWith(RobolectricTestRunner.class)
public class BackupTest {

    private BackupComponent backup;
    private SQLiteDatabase db;
    private File file;

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        backup = BackupComponentInstance.getInstance(context);
        db = DatabaseManager.getInstance(context).getWritableDatabase();
        // A fresh, empty temp file for each test.
        file = File.createTempFile("clips", ".backup");
    }

    @Test
    public void exportedClipsComeBackOnceOnImport() throws Exception {
        for (String text : Arrays.asList("one", "two", "three")) {
            ContentValues values = new ContentValues();
            values.put("DATA", text);
            // Only "one" gets a tag and a pin, so the later check can tell that its fields
            // survived.
            values.put("TAGS", text.equals("one") ? "t" : null);
            values.put("PINNED", text.equals("one") ? 1 : 0);
            values.put("COPY_COUNT", 0);
            db.insert(ClipItemDao.TABLENAME, null, values);
        }
        // Export succeeds when the outcome is a JobResult; the failing cases below return a list
        // of errors instead.
        assertTrue(run(true, file) instanceof JobResult);
        // Clearing the table makes the import the only source of rows.
        db.delete(ClipItemDao.TABLENAME, null, null);
        run(false, file);
        assertEquals(3, DatabaseUtils.queryNumEntries(db, ClipItemDao.TABLENAME));
        // A second import of the same file must not duplicate rows, so the count stays 3.
        run(false, file);
        assertEquals(3, DatabaseUtils.queryNumEntries(db, ClipItemDao.TABLENAME));
        // Sorting before group_concat fixes the order: one, three, two.
        assertEquals("one,three,two", DatabaseUtils.stringForQuery(db,
                "SELECT group_concat(DATA) FROM (SELECT DATA FROM " + ClipItemDao.TABLENAME + " ORDER BY DATA)", null));
        assertEquals("t 1", DatabaseUtils.stringForQuery(db,
                "SELECT TAGS || ' ' || PINNED FROM " + ClipItemDao.TABLENAME + " WHERE DATA = 'one'", null));
    }

    @Test
    public void directoryIsRefusedAndAFullDiskFailsTheExport() throws Exception {
        // Importing from the temp file's directory reports exactly one error.
        assertEquals(1, ((List<?>) run(false, file.getParentFile())).size());
        // Writes to /dev/full fail with "no space left" once the buffered bytes are flushed.
        assertEquals(1, ((List<?>) run(true, new File("/dev/full"))).size());
    }

    @Test
    public void unknownItemTypeIsSkipped() throws Exception {
        // A hand-built backup holding an unknown item and then a clip item, each as a typed byte
        // payload.
        BackupItemProto.BackupDataItem unknown = BackupItemProto.BackupDataItem.newBuilder()
                .setType("unknown").setData(ByteString.copyFromUtf8("?")).build();
        BackupItemProto.BackupDataItem clip = BackupItemProto.BackupDataItem.newBuilder().setType("clip")
                .setData(ClipboardProtos.Clip.newBuilder().setData("kept").build().toByteString()).build();
        FileOutputStream out = new FileOutputStream(file);
        out.write(BackupDataProto.BackupData.newBuilder().setTimestamp(0)
                .addAllItems(Arrays.asList(unknown, clip)).build().toByteArray());
        out.close();
        assertTrue(run(false, file) instanceof JobResult);
        // One row means the clip was imported and the unknown item skipped; this relies on the
        // table starting empty.
        assertEquals(1, DatabaseUtils.queryNumEntries(db, ClipItemDao.TABLENAME));
    }

    private Object run(boolean export, File target) throws Exception {
        // The outcome collects the callback's result; await returns it once the job reports.
        ClipTasksTest.Outcome<BackupRequest, JobResult> outcome = new ClipTasksTest.Outcome<>();
        if (export) {
            backup.exportTo(target, outcome);
        } else {
            backup.importFrom(target, outcome);
        }
        return outcome.await();
    }
}
