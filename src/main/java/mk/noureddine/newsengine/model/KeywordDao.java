/*
 * Maps Keyword objects to rows of the KEYWORD table for greenDAO. createTable defines three
 * columns, and bindValues writes an entity's fields into statement parameters 1 to 3. The two
 * readEntity methods read the same columns back from a cursor, starting at an offset. The key is
 * the keyword's own text id, not a SQLite row id, so inserting keeps the entity's id and hasKey
 * only reports whether one is set. Column order must stay the same in Properties, createTable,
 * bindValues and both readers, since every step works by position.
 */
package mk.noureddine.newsengine.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "KEYWORD", in greenDAO's generated form.
 */
public class KeywordDao extends AbstractDao<Keyword, String> {

    public static final String TABLENAME = "KEYWORD";

    /**
     * Properties of entity Keyword.
     */
    public static class Properties {
        /**
         * Ordinal n is the cursor position offset + n in the readers and parameter n + 1 in
         * bindValues; only Id is flagged as the primary key.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Keyword = new Property(1, String.class, "keyword", false, "KEYWORD");
        public final static Property PushNotification = new Property(2, boolean.class, "pushNotification", false, "PUSH_NOTIFICATION");
    }

    public KeywordDao(DaoConfig config) {
        super(config);
    }

    public KeywordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // a database that already has the table does nothing; with false a second call fails.
        db.execSQL("CREATE TABLE " + constraint + "\"KEYWORD\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL," +
                "\"KEYWORD\" TEXT," +
                "\"PUSH_NOTIFICATION\" INTEGER NOT NULL);");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Keyword entity) {
        // The statement is reused across entities, so bindings are cleared first. A null id or
        // keyword is then left unbound and stored as NULL, not as the previous keyword's value. A
        // null id then breaks the NOT NULL rule on ID.
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(2, keyword);
        }
        // Stored as 1 or 0 in an INTEGER column; the readers turn any nonzero value back into
        // true.
        stmt.bindLong(3, entity.getPushNotification() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Keyword entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the value at offset itself, because ID is the first column.
        return cursor.isNull(offset) ? null : cursor.getString(offset);
    }

    @Override
    public Keyword readEntity(Cursor cursor, int offset) {
        return new Keyword(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.getShort(offset + 2) != 0
        );
    }

    @Override
    public void readEntity(Cursor cursor, Keyword entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setKeyword(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPushNotification(cursor.getShort(offset + 2) != 0);
    }

    /**
     * rowId is ignored: the text id the entity carried before the insert stays its key.
     */
    @Override
    protected final String updateKeyAfterInsert(Keyword entity, long rowId) {
        return entity.getId();
    }

    @Override
    public String getKey(Keyword entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Keyword entity) {
        // Takes a non-null entity, unlike getKey above, which returns null for a null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
