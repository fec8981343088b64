/*
 * Opens the app's SQLite database and creates its cache, favourite, history and my-list tables the
 * first time the file is opened. openDataBase must run before rawQuery or getmDatabase, since both
 * use the handle it stores. Unique columns on request, video_id and tid allow one row per cached
 * request, per video or per list entry.
 */
package com.dravobex.oldtamilmovies.datastore.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;

/**
 * Opens the app's database, creating its four tables the first time. The columns are in the order
 * DbConnection reads them by index.
 */
public class DataBaseHelper extends SQLiteOpenHelper implements IDatabaseConfig {
    private SQLiteDatabase mDatabase;

    public DataBaseHelper(Context context, String name) {
        // No cursor factory; the schema version comes from IDatabaseConfig.
        super(context, name, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // request is unique, so each request string has at most one cached response.
        db.execSQL("CREATE TABLE " + TABLE_CACHING + " (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " request TEXT UNIQUE, response TEXT, time_updated TEXT)");
        // video_id is unique, so a video can be favourited only once.
        db.execSQL("CREATE TABLE " + TABLE_FAVORITE + " (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " title TEXT, description TEXT, image TEXT, view_count INTEGER, rate REAL,"
                + " video_id TEXT UNIQUE, duration TEXT)");
        // The history table adds a time column to the favourite columns, before duration.
        db.execSQL("CREATE TABLE " + TABLE_HISTORY + " (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " title TEXT, description TEXT, image TEXT, view_count INTEGER, rate REAL,"
                + " video_id TEXT UNIQUE, time INTEGER, duration TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_MYLIST + " (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " tid TEXT UNIQUE, title TEXT, description TEXT, image TEXT, count INTEGER,"
                + " time INTEGER, type INTEGER, duration TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Makes sure the database file and its tables exist. */
    public void createDataBase() throws IOException {
        // Opening writable runs onCreate when the file is new, which builds the tables.
        getWritableDatabase();
    }

    public void openDataBase() throws IOException {
        // Keeps the handle for rawQuery and getmDatabase; before this call both see null.
        mDatabase = getWritableDatabase();
    }

    public SQLiteDatabase getmDatabase() {
        return mDatabase;
    }

    /**
     * The SQL is run without bound arguments, so it must be complete text.
     */
    public Cursor rawQuery(String sql) {
        return mDatabase.rawQuery(sql, null);
    }
}
