/*
 * Opens the app's SQLite database through MyOpenHelper and hands out one cached greenDAO
 * DaoSession per DBHelper instance. getSession opens the database lazily on first use, read-only
 * or writable as chosen in the constructor, and Quit clears the session and closes the database.
 */
package mk.noureddine.newsengine.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import mk.noureddine.newsengine.model.DaoMaster;
import mk.noureddine.newsengine.model.DaoSession;

public class DBHelper {

    /**
     * Changing this name makes the helper open a separate file, starting from an empty schema.
     */
    private static final String DB_NAME = "news-engine-v20.db";
    private final Context context;
    private final boolean readOnly;
    private SQLiteDatabase _db = null;
    private DaoSession _session = null;

    public DBHelper(Context context, boolean readOnly) {
        this.context = context;
        this.readOnly = readOnly;
    }

    /**
     * Opens the database only when none is held yet, but builds a new DaoMaster on each call;
     * getSession calls it only while no session is cached.
     */
    private DaoMaster getMaster() {
        if (_db == null)
            _db = getDatabase();
        return new DaoMaster(_db);
    }

    /**
     * When opening fails, the Exception or Error is logged and thrown on to the caller.
     */
    private synchronized SQLiteDatabase getDatabase() {
        SQLiteDatabase db;
        String message = "getDB(" + DB_NAME + ", readonly=" + readOnly + ")";
        try {
            SQLiteOpenHelper helper = new MyOpenHelper(context, DB_NAME, null);
            if (readOnly)
                db = helper.getReadableDatabase();
            else
                db = helper.getWritableDatabase();
        } catch (Exception ex) {
            Log.e("Exception", message, ex);
            throw ex;
        } catch (Error err) {
            Log.e("Error", message, err);
            throw err;
        }
        return db;
    }

    public DaoSession getSession() {
        if (_session == null) _session = getMaster().newSession();
        return _session;
    }

    public void Quit() {
        if (_session != null) _session.clear();
        if (_db != null) _db.close();
    }
}
