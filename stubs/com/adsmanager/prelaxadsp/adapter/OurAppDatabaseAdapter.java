// Stand-in for the maker's house-ad library (com.adsmanager.prelaxadsp, not served): the local SQLite
// store of house-ad records, empty on a fresh install since no server fills it.
package com.adsmanager.prelaxadsp.adapter;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

public class OurAppDatabaseAdapter {

    public static final String DATABASE_NAME = "our_apps.db";
    public static final String TABLE_NAME = "our_apps";

    private final Context context;

    public OurAppDatabaseAdapter(Context context) {
        this.context = context;
    }

    /** Returns how many house-ad records the store holds. */
    public int getRecordFoundOrNot() {
        SQLiteDatabase db = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
        try {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_NAME
                    + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, app_name TEXT, package_name TEXT)");
            return (int) DatabaseUtils.queryNumEntries(db, TABLE_NAME);
        } finally {
            db.close();
        }
    }
}
