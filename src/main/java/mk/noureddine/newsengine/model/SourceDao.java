/*
 * Maps Source objects to rows of the SOURCE table for greenDAO. createTable declares nine columns,
 * and bindValues fills statement parameters 1 to 9 from an entity. The readEntity pair reads the
 * same nine columns back from a cursor starting at a given offset: one builds a new Source through
 * its full constructor, the other fills an existing one through its setters. The text id is the
 * primary key, so inserts keep it rather than SQLite's row id. Column order must match in
 * Properties, createTable, bindValues and both readers.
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
 * DAO for table "SOURCE", in greenDAO's generated form.
 */
public class SourceDao extends AbstractDao<Source, String> {

    public static final String TABLENAME = "SOURCE";

    /**
     * Properties of entity Source.
     */
    public static class Properties {
        /**
         * Ordinal n is cursor position offset + n in the readers and statement parameter n + 1 in
         * bindValues; only Id is flagged as the primary key.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
        public final static Property Icon = new Property(3, String.class, "icon", false, "ICON");
        public final static Property Lang = new Property(4, String.class, "lang", false, "LANG");
        public final static Property Color = new Property(5, String.class, "color", false, "COLOR");
        public final static Property Priority = new Property(6, int.class, "priority", false, "PRIORITY");
        public final static Property PushNotification = new Property(7, boolean.class, "pushNotification", false, "PUSH_NOTIFICATION");
        public final static Property Clicks = new Property(8, long.class, "clicks", false, "CLICKS");
    }

    public SourceDao(DaoConfig config) {
        super(config);
    }

    public SourceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Of the six text columns, only ID is NOT NULL. PRIORITY, PUSH_NOTIFICATION and CLICKS are
        // also NOT NULL, and bindValues meets that by always binding the three primitive fields.
        db.execSQL("CREATE TABLE " + constraint + "\"SOURCE\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL," +
                "\"NAME\" TEXT," +
                "\"URL\" TEXT," +
                "\"ICON\" TEXT," +
                "\"LANG\" TEXT," +
                "\"COLOR\" TEXT," +
                "\"PRIORITY\" INTEGER NOT NULL," +
                "\"PUSH_NOTIFICATION\" INTEGER NOT NULL," +
                "\"CLICKS\" INTEGER NOT NULL);");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Source entity) {
        // The statement is reused across entities, so bindings are cleared before each one. Any of
        // the six strings that is null is then left unbound and written as NULL, not as the
        // previous source's value.
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(4, icon);
        }
        String lang = entity.getLang();
        if (lang != null) {
            stmt.bindString(5, lang);
        }
        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(6, color);
        }
        // The int priority widens to long for binding; for example, Priority.Default is stored as
        // 2.
        stmt.bindLong(7, entity.getPriority());
        // pushNotification is stored as 1 or 0.
        stmt.bindLong(8, entity.getPushNotification() ? 1L : 0L);
        // clicks is bound as the full long, so counts beyond the int range are kept.
        stmt.bindLong(9, entity.getClicks());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Source entity) {
        // Wraps the raw Android statement so both overloads share the binding above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getString(offset);
    }

    @Override
    public Source readEntity(Cursor cursor, int offset) {
        // Null text columns become null fields. The three NOT NULL columns are read directly:
        // PRIORITY as int, PUSH_NOTIFICATION as true for any nonzero value, and CLICKS as long,
        // matching how bindValues stored them.
        return new Source(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.getInt(offset + 6),
                cursor.getShort(offset + 7) != 0,
                cursor.getLong(offset + 8)
        );
    }

    @Override
    public void readEntity(Cursor cursor, Source entity, int offset) {
        // Overwrites every field of the given Source, the id included, so an existing object takes
        // on the row's values without a new instance being made.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIcon(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLang(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setColor(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPriority(cursor.getInt(offset + 6));
        entity.setPushNotification(cursor.getShort(offset + 7) != 0);
        entity.setClicks(cursor.getLong(offset + 8));
    }

    @Override
    protected final String updateKeyAfterInsert(Source entity, long rowId) {
        // rowId is ignored: the key is the text id the entity already carries.
        return entity.getId();
    }

    @Override
    public String getKey(Source entity) {
        // A null entity yields a null key instead of throwing.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Source entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
