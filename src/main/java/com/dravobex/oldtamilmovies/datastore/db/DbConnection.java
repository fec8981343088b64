/*
 * Wraps the bundled SQLite database behind per-table operations for four tables: a
 * request/response cache, favourites, watch history and a saved list that holds both playlists and
 * videos. Each public method first opens the database through DataBaseHelper, runs one query or
 * write, and maps cursor rows to Video or Playlist objects by fixed column positions. Most methods
 * run inside synchronized(this), so calls on one DbConnection instance do not interleave, and most
 * close the helper before returning. Inserts use CONFLICT_REPLACE, so a row that breaks a table
 * constraint replaces the existing row instead of failing.
 */
package com.dravobex.oldtamilmovies.datastore.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.dravobex.oldtamilmovies.configs.Constant;
import com.dravobex.oldtamilmovies.model.Playlist;
import com.dravobex.oldtamilmovies.model.Video;
import com.dravobex.oldtamilmovies.util.DateTimeUtility;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Inherits the table and file names from IDatabaseConfig, so queries refer to TABLE_CACHING and
 * the rest without a prefix.
 */
public class DbConnection implements IDatabaseConfig {
	private Context mContext;
    /**
     * One helper per connection; it is opened again at the start of each operation and usually
     * closed at its end, so no method should assume the database stays open between calls.
     */
    private DataBaseHelper mDBHelper;

    /**
     * Only builds the helper; no file is copied or opened until the first operation calls
     * openAndConnectDB.
     */
    public DbConnection(Context context) {
        this.mContext = context;
        mDBHelper = new DataBaseHelper(mContext, DATABASE_NAME);
    }

    private void close() {
        mDBHelper.close();
    }

    /**
     * Open and connect db to default db.sqlite
     */
    private void openAndConnectDB() {
        // createDataBase must run before openDataBase so the database file exists before it is
        // opened. An IOException is only printed, so the caller goes on to its query either way.
        try {
            mDBHelper.createDataBase();
            mDBHelper.openDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    private void closeDB() {
        mDBHelper.close();
    }

    /**
     * Uses whatever database the helper currently holds, so a caller must have run
     * openAndConnectDB first.
     */
    private void execSQL(String sql) {
        mDBHelper.getmDatabase().execSQL(sql);
    }
    /**
     * Get response of a request saved in caching
     * @param request A unique key for saving/loading information
     * @return string response saved in db
     */

    /*============ CACHE: OPERATE WITH TABLE CACHING =================*/

    public String getCaching(String request) {
        openAndConnectDB();
        // Column index 2 is read as the response, so the table layout must stay id, request,
        // response, time_updated. Returns "" when no row matches. The cursor is closed; the
        // database is left open, as this method takes no lock to close it under.
        Cursor cursor = mDBHelper.getmDatabase().rawQuery(String.format("SELECT * FROM %s WHERE request = ? ",
                TABLE_CACHING), new String[]{request});
        // Only the first matching row is read; if several rows share a request, the others are
        // ignored.
        if (cursor.moveToFirst()) {
            String response = cursor.getString(2);
            cursor.close();
            return response;
        } else {
            cursor.close();
            return "";
        }
    }

    /**
     * Save/Update cache information to db
     * @param request A unique key to get information from db
     * @param response information string
     * @param time updated time
     * @return true if request saved success
     */

    public boolean saveCaching(String request, String response, String time) {
        // Values are keyed by the Constant.Caching column names, which must match the caching
        // table so the REPLACE conflict resolves on the same request.
        synchronized (this) {
            openAndConnectDB();
            ContentValues values = new ContentValues();
            values.put(Constant.Caching.KEY_REQUEST, request);
            values.put(Constant.Caching.KEY_RESPONSE, response);
            values.put(Constant.Caching.KEY_TIME_UPDATED, time);
            long added = mDBHelper.getmDatabase().insertWithOnConflict(TABLE_CACHING, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            // the long value that the row was inserted on, or -1 if an error occurred
            closeDB();
            // insertWithOnConflict gives -1 on failure, so any row id of zero or more counts as
            // saved.
            return added >= 0;
        }
    }

    /**
     * Builds a map from request (column 1) to time_updated (column 3). Duplicate requests keep the
     * last row read. The cursor is closed; the database is left open.
     */
    public HashMap<String, String> getAllCachingTime() {
        // Not synchronized, so it can run while another thread holds the monitor and is writing or
        // closing the helper.
        openAndConnectDB();
        HashMap<String, String> requestTime = new HashMap<String, String>();
        Cursor cursor = mDBHelper.rawQuery(String.format("SELECT * FROM %s",
                TABLE_CACHING));
        if (cursor.moveToFirst()) {
            do {
                requestTime.put(cursor.getString(1), cursor.getString(3)); // request, time
            } while (cursor.moveToNext());
        }
        cursor.close();
        return requestTime;
    }
    /**
     * Sets time_updated to the text "0" for the matching request. update returns the number of
     * rows changed, so a request with no row gives 0 and the method still returns true.
     */
    public synchronized boolean resetCachingTime(String request) {
        openAndConnectDB();
        String conditions = "request = ?";
        ContentValues values = new ContentValues();
        values.put(Constant.Caching.KEY_TIME_UPDATED, "0");
        long result = mDBHelper.getmDatabase().update(TABLE_CACHING, values, conditions, new String[]{request});
        closeDB();
        return result >= 0;
    }

    /*============ FAVORITE: OPERATE WITH TABLE FAVORITE =================*/
    public ArrayList<Video> getFavourites() {
        // Not synchronized; reads every favourite in table order with no sorting.
        openAndConnectDB();
        ArrayList<Video> videos = new ArrayList<Video>();
        Cursor cursor = mDBHelper.rawQuery(String.format("SELECT * FROM %s",
                TABLE_FAVORITE));
        if (cursor.moveToFirst()) {
            do {
                // Columns 1 to 7 are taken as title, description, image, view_count, rate,
                // video_id and duration. The "" prefix keeps each string field non-null, and a
                // NULL column becomes the text "null".
                Video video = new Video();

                video.title = "" + cursor.getString(1);
                video.description = "" + cursor.getString(2);
                video.image = "" + cursor.getString(3);
                video.views = cursor.getInt(4);
                video.rate = cursor.getInt(5);
                video.id = "" + cursor.getString(6);
                video.duration = "" + cursor.getString(7);
                videos.add(video);

            } while (cursor.moveToNext());
        }
        cursor.close();
        return videos;
    }

    /**
     * Column names written here must line up with the positions getFavourites reads; adding a
     * column in the middle of the table would shift every index there.
     */
    public boolean saveFavorited(Video video) {
        synchronized (this) {
            openAndConnectDB();
            ContentValues values = new ContentValues();
            values.put("video_id", video.id);
            values.put("title", video.title);
            values.put("description", video.description);
            values.put("image", video.image);
            values.put("view_count", video.views);
            values.put("rate", video.rate);
            values.put("duration", video.duration);

            long added = mDBHelper.getmDatabase().insertWithOnConflict(TABLE_FAVORITE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            //the long value that the row was updated on, or -1 if an error occurred
            closeDB();
            return added >= 0;
        }
    }


    /**
     * Any number of matching rows above zero counts as favourited; the cursor is only counted,
     * never read.
     */
    public boolean isFavorited(String videoId) {
        synchronized (this) {
            openAndConnectDB();
            String sql = "SELECT * FROM " + TABLE_FAVORITE + " WHERE " + "video_id" + " = ?";
            Cursor cr = mDBHelper.getmDatabase().rawQuery(sql, new String[]{videoId});
            if (cr.getCount() <= 0) {
                cr.close();
                closeDB();
                return false;
            } else {
                cr.close();
                closeDB();
                return true;
            }
        }
    }

    /**
     * The DELETE is issued through rawQuery with the id bound as an argument, and the log branch
     * depends only on the cursor count.
     */
    public void unFavorite(String videoId) {
        synchronized (this) {
            openAndConnectDB();
            String sql = "DELETE FROM " + TABLE_FAVORITE + " WHERE "
                    + "video_id" + " = ?";

            Cursor cr = mDBHelper.getmDatabase().rawQuery(sql, new String[]{videoId});
            if (cr.getCount() == 1) {
                Log.e("deleteHistory", "id: " + videoId);

            }
            cr.close();
            closeDB();
        }
    }
    /**
     * Removes every favourite row; the log branch depends only on the cursor count.
     */
    public void clearFavorites() {
        synchronized (this) {
            openAndConnectDB();
            String sql = "DELETE FROM " + TABLE_FAVORITE;
            Cursor cr = mDBHelper.rawQuery(sql);
            if (cr.getCount() <= 0) {
                Log.d("deleteHistory", "fail ");
            }
            cr.close();
            closeDB();
        }
    }


    /*============ HISTORY: OPERATE WITH TABLE HISTORY =================*/

    public ArrayList<Video> getHistories() {
        // Rows come back newest first through ORDER BY time DESC; history keeps its own row per
        // video, reused by checkAndSaveHistory.
        synchronized (this) {
            openAndConnectDB();
            ArrayList<Video> videos = new ArrayList<Video>();
            Cursor cursor = mDBHelper.rawQuery(String.format("SELECT * FROM %s ORDER BY time DESC",
                    TABLE_HISTORY));
            if (cursor.moveToFirst()) {
                do {
                    Video video = new Video();

                    video.title = "" + cursor.getString(1);
                    video.description = "" + cursor.getString(2);
                    video.image = "" + cursor.getString(3);
                    video.views = cursor.getInt(4);
                    video.rate = cursor.getInt(5);
                    video.id = "" + cursor.getString(6);
                    // Duration is read from column 8 here, not 7 as in getFavourites, because the
                    // history table keeps its time column at position 7.
                    video.duration = "" + cursor.getString(8);
                    videos.add(video);

                } while (cursor.moveToNext());
            }
            cursor.close();
            return videos;
        }
    }

    /**
     * Neither opens nor closes the database, so it relies on the caller having opened it;
     * checkAndSaveHistory does this and closes afterwards.
     */
    public boolean saveHistory(Video video) {
        synchronized (this) {
            ContentValues values = new ContentValues();
            values.put("video_id", video.id);
            values.put("title", video.title);
            values.put("description", video.description);
            values.put("image", video.image);
            values.put("view_count", video.views);
            values.put("rate", video.rate);
            // The stored time is what getHistories sorts on and what checkAndSaveHistory
            // refreshes.
            values.put("time", DateTimeUtility.getTimeStamp());
            values.put("duration", video.duration);
            long added = mDBHelper.getmDatabase().insertWithOnConflict(TABLE_HISTORY, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            //the long value that the row was updated on, or -1 if an error occurred
            return added >= 0;
        }
    }


    /**
     * Keeps one history row per video: an unseen id is inserted with all fields, a known id only
     * has its time refreshed, which moves it to the top of getHistories.
     */
    public void checkAndSaveHistory(Video video) {
        synchronized (this) {
            openAndConnectDB();
            String sql = "SELECT * FROM " + TABLE_HISTORY + " WHERE " + "video_id" + " = ?";
            // The timestamp is joined into the SQL text as a literal, while the video id stays a
            // bound argument.
            String sql1 = ("UPDATE " + " " + TABLE_HISTORY + " SET "
                    + "time" + " = " + DateTimeUtility.getTimeStamp() + " WHERE "
                    + "video_id" + " = ?");
            Cursor cr = mDBHelper.getmDatabase().rawQuery(sql, new String[]{video.id});
            if (cr.getCount() <= 0) {
                // The nested synchronized in saveHistory re-enters the monitor this thread already
                // holds, so the call does not block.
                this.saveHistory(video);
            } else {
                // The first cursor is closed before the new one replaces cr. The UPDATE only runs
                // through rawQuery, and the count check reflects result rows, not updated rows.
                cr.close();
                cr = mDBHelper.getmDatabase().rawQuery(sql1, new String[]{video.id});
                if (cr.getCount() == 1) {
                    Log.e("checkAndSaveHistory", " updated new value");
                }
            }
            cr.close();
            closeDB();
        }
    }

    /**
     * Checks the history table, not favourites; true means the video has been watched at least
     * once.
     */
    public boolean isSavedVideo(String videoId) {
        synchronized (this) {
            openAndConnectDB();
            String sql = "SELECT * FROM " + TABLE_HISTORY + " WHERE " + "video_id" + " = ?";
            Cursor cr = mDBHelper.getmDatabase().rawQuery(sql, new String[]{videoId});
            if (cr.getCount() <= 0) {
                cr.close();
                closeDB();
                return false;
            } else {
                cr.close();
                closeDB();
                return true;
            }
        }
    }


    /**
     * Removes only the history rows whose video_id matches; other tables keep their entries for
     * the same video.
     */
    public void deleteHistory(String videoId) {
        synchronized (this) {
            openAndConnectDB();
            String sql = "DELETE FROM " + TABLE_HISTORY + " WHERE "
                    + "video_id" + " = ?";

            Cursor cr = mDBHelper.getmDatabase().rawQuery(sql, new String[]{videoId});
            if (cr.getCount() == 1) {
                Log.e("deleteHistory", "id: " + videoId);

            }
            cr.close();
            closeDB();
        }
    }
    /**
     * Clears the whole history table; the log branch depends only on the cursor count.
     */
    public void deleteAllHistories() {
        synchronized (this) {
            openAndConnectDB();
            String sql = "DELETE FROM " + TABLE_HISTORY;

            Cursor cr = mDBHelper.rawQuery(sql);
            if (cr.getCount() <= 0) {
                Log.e("deleteHistory", "fail ");
            }
            cr.close();
            closeDB();
        }
    }

    /*============ MYLIST: OPERATE WITH TABLE MYLIST =================*/


    public ArrayList<Playlist> getMyList() {
        // Columns 1 to 8 are taken as tid, title, description, image, count, time, type and
        // duration. Unlike the string fields, dateTime and duration carry no "" prefix, so a NULL
        // column stays null.
        synchronized (this) {
            openAndConnectDB();
            ArrayList<Playlist> mylist = new ArrayList<Playlist>();
            Cursor cursor = mDBHelper.rawQuery(String.format("SELECT * FROM %s", TABLE_MYLIST));
            if (cursor.moveToFirst()) {
                do {
                    Playlist playlist = new Playlist();
                    playlist.id = "" + cursor.getString(1);
                    playlist.title = "" + cursor.getString(2);
                    playlist.description = "" + cursor.getString(3);
                    playlist.image = "" + cursor.getString(4);
                    playlist.count = cursor.getInt(5);
                    playlist.dateTime = cursor.getString(6);
                    playlist.type = cursor.getInt(7);
                    playlist.duration = cursor.getString(8);
                    mylist.add(playlist);

                } while (cursor.moveToNext());
            }
            cursor.close();
            closeDB();
            return mylist;
        }
    }


    /**
     * Playlists and videos share the mylist table, keyed by tid, and are told apart by the type
     * column read back in getMyList.
     */
    public boolean saveMyList(Playlist playlist) {

        synchronized (this) {
            openAndConnectDB();
            ContentValues values = new ContentValues();
            values.put("tid", playlist.id);
            values.put("title", playlist.title);
            values.put("description", playlist.description);
            values.put("image", playlist.image);
            values.put("count", playlist.count);
            // The type is always Video.TYPE_PLAYLIST, whatever the playlist's own type field
            // holds.
            values.put("type", Video.TYPE_PLAYLIST);
            values.put("time", DateTimeUtility.getTimeStamp());
            values.put("duration", playlist.duration);

            long check = mDBHelper.getmDatabase().insertWithOnConflict(TABLE_MYLIST, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            //the long value that the row was updated on, or -1 if an error occurred
            closeDB();
            return check >= 0;
        }
    }

    /**
     * A single video is stored as a list entry with count fixed at 1 and type Video.TYPE_VIDEO.
     */
    public boolean saveMyList(Video video) {
        synchronized (this) {
            openAndConnectDB();
            ContentValues values = new ContentValues();
            values.put("tid", video.id);
            values.put("title", video.title);
            values.put("description", video.description);
            values.put("image", video.image);
            values.put("count", 1);
            values.put("type", Video.TYPE_VIDEO);
            values.put("time", DateTimeUtility.getTimeStamp());
            values.put("duration", video.duration);
            long added = mDBHelper.getmDatabase().insertWithOnConflict(TABLE_MYLIST, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            //the long value that the row was updated on, or -1 if an error occurred
            closeDB();
            return added >= 0;
        }
    }

    /**
     * Matches tid only, so it returns true for a saved playlist or a saved video with that id.
     */
    public boolean isSavedMyList(String playlistId) {
        synchronized (this) {
            openAndConnectDB();
            String sql = "SELECT * FROM " + TABLE_MYLIST + " WHERE " + "tid" + " = ?";
            Cursor cr = mDBHelper.getmDatabase().rawQuery(sql, new String[]{playlistId});
            if (cr.getCount() <= 0) {
                cr.close();
                closeDB();
                return false;
            } else {
                cr.close();
                closeDB();
                return true;
            }
        }
    }


    /**
     * Deletes by tid, which removes a matching entry of either type.
     */
    public void deleteMyList(String playListId) {
        synchronized (this) {
            openAndConnectDB();
            String sql = "DELETE FROM " + TABLE_MYLIST + " WHERE "
                    + "tid" + " = ?";

            Cursor cr = mDBHelper.getmDatabase().rawQuery(sql, new String[]{playListId});
            if (cr.getCount() == 1) {
                Log.d("deleteHistory", "id: " + playListId);
            }
            cr.close();
            closeDB();
        }
    }

    /**
     * Clears the whole saved list; the log branch depends only on the cursor count.
     */
    public void deleteAllMyList() {
        synchronized (this) {
            openAndConnectDB();
            String sql = "DELETE FROM " + TABLE_MYLIST;

            Cursor cr = mDBHelper.rawQuery(sql);
            if (cr.getCount() <= 0) {
                Log.e("deleteHistory", "fail ");
            }
            cr.close();
            closeDB();
        }
    }
}
