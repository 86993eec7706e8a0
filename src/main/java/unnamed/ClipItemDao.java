/*
 * Maps ClipItemEntity to the CLIP table for greenDAO's AbstractDao. createTable lays out seven
 * columns, bindValues writes an entity into a statement and readEntity fills one from a cursor
 * row. All three keep the order given by the Properties ordinals: the bind index is ordinal plus
 * one and the cursor index is offset plus ordinal.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for the clip table, in the form greenDAO generates.
 */
public class ClipItemDao extends AbstractDao<ClipItemEntity, Long> {

    public static final String TABLENAME = "CLIP";

    public static class Properties {
        /**
         * Ordinals 0 to 6 fix each column's place, so a new column must go here, in createTable,
         * in bindValues and in readEntity at the same position.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Data = new Property(1, String.class, "data", false, "DATA");
        public final static Property Tags = new Property(2, String.class, "tags", false, "TAGS");
        public final static Property Pinned = new Property(3, boolean.class, "pinned", false, "PINNED");
        public final static Property Created = new Property(4, Date.class, "created", false, "CREATED");
        public final static Property Updated = new Property(5, Date.class, "updated", false, "UPDATED");
        public final static Property CopyCount = new Property(6, int.class, "copyCount", false, "COPY_COUNT");
    }

    public ClipItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // INTEGER PRIMARY KEY makes _id the SQLite rowid, so a row inserted without an id gets
        // one. PINNED and COPY_COUNT are NOT NULL, matching the primitive fields that bindValues
        // always binds.
        db.execSQL("CREATE TABLE " + constraint + "'CLIP' (" +
                "'_id' INTEGER PRIMARY KEY ," +
                "'DATA' TEXT," +
                "'TAGS' TEXT," +
                "'PINNED' INTEGER NOT NULL ," +
                "'CREATED' INTEGER," +
                "'UPDATED' INTEGER," +
                "'COPY_COUNT' INTEGER NOT NULL );");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, ClipItemEntity entity) {
        // Clearing first means any column skipped below for a null value is NULL rather than a
        // value left over from an earlier binding. Example: id null, data "a", tags null, pinned
        // true, no dates and copyCount 3 bind parameters 2, 4 and 7 and leave 1, 3, 5 and 6 NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(2, data);
        }
        String tags = entity.getTags();
        if (tags != null) {
            stmt.bindString(3, tags);
        }
        stmt.bindLong(4, entity.isPinned() ? 1L : 0L);
        Date created = entity.getCreatedAt();
        if (created != null) {
            // Dates are stored as epoch milliseconds from getTime and rebuilt with new Date in
            // readEntity.
            stmt.bindLong(5, created.getTime());
        }
        Date updated = entity.getUpdatedAt();
        if (updated != null) {
            stmt.bindLong(6, updated.getTime());
        }
        stmt.bindLong(7, entity.getCopyCount());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public ClipItemEntity readEntity(Cursor cursor, int offset) {
        ClipItemEntity entity = new ClipItemEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ClipItemEntity entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setData(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTags(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // PINNED is read as a short, and any nonzero value means pinned; there is no null check
        // because the column is NOT NULL.
        entity.setPinned(cursor.getShort(offset + 3) != 0);
        entity.setCreatedAt(cursor.isNull(offset + 4) ? null : new Date(cursor.getLong(offset + 4)));
        entity.setUpdatedAt(cursor.isNull(offset + 5) ? null : new Date(cursor.getLong(offset + 5)));
        entity.setCopyCount(cursor.getInt(offset + 6));
    }

    @Override
    protected Long updateKeyAfterInsert(ClipItemEntity entity, long rowId) {
        // Copies the rowid SQLite assigned into the entity, so it can later be updated or deleted
        // by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ClipItemEntity entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
