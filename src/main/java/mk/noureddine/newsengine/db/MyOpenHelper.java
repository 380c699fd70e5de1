/*
 * Opens the greenDAO-managed database and logs schema changes: creation is handed to the DaoMaster
 * base class, while an upgrade only logs the old and new version numbers and changes no tables.
 */
package mk.noureddine.newsengine.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import mk.noureddine.newsengine.model.DaoMaster;

class MyOpenHelper extends DaoMaster.OpenHelper {
    public MyOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.i("DB-Schema", "Create DB-Schema (version 1)");
        super.onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.i("DB-Schema", "Update DB-Schema to version: " + oldVersion + "->" + newVersion);
    }
}
