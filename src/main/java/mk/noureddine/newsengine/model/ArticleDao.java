/*
 * Maps Article to the ARTICLE SQLite table for greenDAO. Properties names each column with its
 * index, createTable builds the schema, bindValues writes an entity into a statement, and the two
 * readEntity methods read a cursor row back. Column indexes 0 to 11 must agree across Properties,
 * the CREATE statement, the bind positions (one higher, since SQLite binds from 1) and the cursor
 * offsets. The string id is the primary key, and the SQLite row id is never used as the key.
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
 * DAO for table "ARTICLE", in greenDAO's generated form.
 */
public class ArticleDao extends AbstractDao<Article, String> {

    public static final String TABLENAME = "ARTICLE";

    /**
     * Properties of entity Article.
     */
    public static class Properties {
        /**
         * Only Id is marked as the primary key; each ordinal is the column's position in the
         * table.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Section = new Property(2, String.class, "section", false, "SECTION");
        public final static Property Keywords = new Property(3, String.class, "keywords", false, "KEYWORDS");
        public final static Property Author = new Property(4, String.class, "author", false, "AUTHOR");
        public final static Property Date = new Property(5, String.class, "date", false, "DATE");
        public final static Property Thumbnail = new Property(6, String.class, "thumbnail", false, "THUMBNAIL");
        public final static Property Url = new Property(7, String.class, "url", false, "URL");
        public final static Property ShareableLink = new Property(8, String.class, "shareableLink", false, "SHAREABLE_LINK");
        public final static Property Source = new Property(9, String.class, "source", false, "SOURCE");
        /**
         * These two primitive columns are NOT NULL and always bound, unlike the String columns.
         */
        public final static Property DateReceived = new Property(10, long.class, "dateReceived", false, "DATE_RECEIVED");
        public final static Property PushNotification = new Property(11, boolean.class, "pushNotification", false, "PUSH_NOTIFICATION");
    }

    public ArticleDao(DaoConfig config) {
        super(config);
    }

    public ArticleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is left as it is instead of making the statement
        // fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order here fixes the cursor offsets that readEntity uses.
        db.execSQL("CREATE TABLE " + constraint + "\"ARTICLE\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL," +
                "\"TITLE\" TEXT," +
                "\"SECTION\" TEXT," +
                "\"KEYWORDS\" TEXT," +
                "\"AUTHOR\" TEXT," +
                "\"DATE\" TEXT," +
                "\"THUMBNAIL\" TEXT," +
                "\"URL\" TEXT," +
                "\"SHAREABLE_LINK\" TEXT," +
                "\"SOURCE\" TEXT," +
                "\"DATE_RECEIVED\" INTEGER NOT NULL," +
                "\"PUSH_NOTIFICATION\" INTEGER NOT NULL);");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Article entity) {
        // Clearing first matters because null fields skip binding; without it a reused statement
        // would keep the previous entity's value in that slot.
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            // Bind positions are 1-based, so ID at index 0 binds at 1.
            stmt.bindString(1, id);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        String section = entity.getSection();
        if (section != null) {
            stmt.bindString(3, section);
        }
        String keywords = entity.getKeywords();
        if (keywords != null) {
            stmt.bindString(4, keywords);
        }
        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(5, author);
        }
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(6, date);
        }
        String thumbnail = entity.getThumbnail();
        if (thumbnail != null) {
            stmt.bindString(7, thumbnail);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(8, url);
        }
        String shareableLink = entity.getShareableLink();
        if (shareableLink != null) {
            stmt.bindString(9, shareableLink);
        }
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(10, source);
        }
        // Both are always bound, so they never carry over from an earlier entity. The boolean is
        // stored as 1 or 0.
        stmt.bindLong(11, entity.getDateReceived());
        stmt.bindLong(12, entity.getPushNotification() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Article entity) {
        // Wraps the platform statement so that both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, and the key is its first
        // column.
        return cursor.isNull(offset) ? null : cursor.getString(offset);
    }

    @Override
    public Article readEntity(Cursor cursor, int offset) {
        // Column i of the entity is read at offset + i, so the same code works when its columns
        // start later in the cursor. PUSH_NOTIFICATION reads as true for any nonzero value.
        return new Article(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9),
                cursor.getLong(offset + 10),
                cursor.getShort(offset + 11) != 0
        );
    }

    @Override
    public void readEntity(Cursor cursor, Article entity, int offset) {
        // Refills an existing instance in place, using the same column mapping as the constructing
        // overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSection(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setKeywords(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAuthor(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDate(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setThumbnail(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setShareableLink(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSource(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDateReceived(cursor.getLong(offset + 10));
        entity.setPushNotification(cursor.getShort(offset + 11) != 0);
    }

    @Override
    protected final String updateKeyAfterInsert(Article entity, long rowId) {
        // The key is the entity's own id, so the SQLite row id returned by the insert is ignored.
        return entity.getId();
    }

    @Override
    public String getKey(Article entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Article entity) {
        // An article with a null id counts as having no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
