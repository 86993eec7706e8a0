/*
 * Maps ClipTagEntity to the CLIP_TAG table for greenDAO. createTable, bindValues and readEntity
 * share one five-column order taken from Properties: the bind index is ordinal plus one and the
 * cursor index is offset plus ordinal. updateKeyAfterInsert copies SQLite's rowid into the entity
 * after an insert.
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
 * DAO for the tag table, in the form greenDAO generates.
 */
public class ClipTagDao extends AbstractDao<ClipTagEntity, Long> {

    public static final String TABLENAME = "CLIP_TAG";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Value = new Property(1, String.class, "value", false, "VALUE");
        /**
         * SORT_ORDER is an Integer property and a nullable column, so a tag without an order stays
         * null through a save and load instead of turning into 0.
         */
        public final static Property SortOrder = new Property(2, Integer.class, "sortOrder", false, "SORT_ORDER");
        public final static Property Created = new Property(3, Date.class, "created", false, "CREATED");
        public final static Property Updated = new Property(4, Date.class, "updated", false, "UPDATED");
    }

    public ClipTagDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // No column is NOT NULL here, so every field may be left unbound. With ifNotExists false,
        // the statement fails if CLIP_TAG already exists.
        db.execSQL("CREATE TABLE " + constraint + "'CLIP_TAG' (" +
                "'_id' INTEGER PRIMARY KEY ," +
                "'VALUE' TEXT," +
                "'SORT_ORDER' INTEGER," +
                "'CREATED' INTEGER," +
                "'UPDATED' INTEGER);");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, ClipTagEntity entity) {
        // Resetting bindings first keeps a skipped null field from taking a value left over from
        // an earlier binding. Example: value "work" and sortOrder 2 with no id and no dates bind
        // only parameters 2 and 3.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(2, value);
        }
        Integer sortOrder = entity.getSortOrder();
        if (sortOrder != null) {
            stmt.bindLong(3, sortOrder);
        }
        Date created = entity.getCreated();
        if (created != null) {
            stmt.bindLong(4, created.getTime());
        }
        Date updated = entity.getUpdated();
        if (updated != null) {
            stmt.bindLong(5, updated.getTime());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public ClipTagEntity readEntity(Cursor cursor, int offset) {
        ClipTagEntity entity = new ClipTagEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ClipTagEntity entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setValue(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // Reads each column null-aware, so a NULL SORT_ORDER gives a null sortOrder while a stored
        // 0 gives 0.
        entity.setSortOrder(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setCreated(cursor.isNull(offset + 3) ? null : new Date(cursor.getLong(offset + 3)));
        entity.setUpdated(cursor.isNull(offset + 4) ? null : new Date(cursor.getLong(offset + 4)));
    }

    @Override
    protected Long updateKeyAfterInsert(ClipTagEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ClipTagEntity entity) {
        // Null-safe: both a null entity and one not yet inserted yield a null key.
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
