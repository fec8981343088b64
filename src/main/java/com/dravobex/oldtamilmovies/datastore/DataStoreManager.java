/*
 * Static facade over the app's stored data: the login token lives in the default shared
 * preferences, and cache, favourites, history and my list go through one DbConnection. init must
 * run before any other method, since every method reads the static context or db it sets. Each
 * database method hands its arguments to the DbConnection method of the same purpose and returns
 * its result unchanged.
 */
package com.dravobex.oldtamilmovies.datastore;

import android.content.Context;
import android.preference.PreferenceManager;

import com.dravobex.oldtamilmovies.configs.Constant;
import com.dravobex.oldtamilmovies.datastore.db.DbConnection;
import com.dravobex.oldtamilmovies.model.Playlist;
import com.dravobex.oldtamilmovies.model.Video;
import com.dravobex.oldtamilmovies.util.DateTimeUtility;

import java.util.ArrayList;

/**
 * One static entry to the app's stored data: the login token in the preferences, and the cache,
 * favourites, history and my list in the database behind DbConnection.
 */
public class DataStoreManager {
    private static Context context;
    private static DbConnection db;

    /**
     * Replacing the context also opens a new DbConnection; the context is held in a static field
     * for the life of the process.
     */
    public static void init(Context appContext) {
        context = appContext;
        db = new DbConnection(appContext);
    }

    public static String getToken() {
        // Returns an empty string, not null, when no token has been saved.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(Constant.LOGIN_TOKEN, "");
    }

    /*============ CACHE =================*/

    public static String getCaching(String request) {
        return db.getCaching(request);
    }

    public static boolean saveCaching(String request, String response) {
        // Stores the response with the current timestamp, written as text into the cache's time
        // column.
        return db.saveCaching(request, response, String.valueOf(DateTimeUtility.getTimeStamp()));
    }

    /*============ FAVORITE =================*/

    public static ArrayList<Video> getFavourites() {
        return db.getFavourites();
    }

    public static boolean saveFavorited(Video video) {
        return db.saveFavorited(video);
    }

    public static boolean isFavorited(String videoId) {
        return db.isFavorited(videoId);
    }

    public static void unFavorite(String videoId) {
        db.unFavorite(videoId);
    }

    public static void clearFavorites() {
        db.clearFavorites();
    }

    /*============ HISTORY =================*/

    public static ArrayList<Video> getHistories() {
        return db.getHistories();
    }

    /**
     * Whether to insert or update is decided inside DbConnection.
     */
    public static void checkAndSaveHistory(Video video) {
        db.checkAndSaveHistory(video);
    }

    public static void deleteHistory(String videoId) {
        db.deleteHistory(videoId);
    }

    public static void deleteAllHistories() {
        db.deleteAllHistories();
    }

    /*============ MYLIST =================*/

    public static ArrayList<Playlist> getMylist() {
        return db.getMyList();
    }

    public static boolean saveMyList(Playlist playlist) {
        return db.saveMyList(playlist);
    }

    /**
     * A single video can be saved to my list as well as a playlist; both go into the same store.
     */
    public static boolean saveMyList(Video video) {
        return db.saveMyList(video);
    }

    public static boolean isSavedMyList(String id) {
        return db.isSavedMyList(id);
    }

    public static void deleteMyList(String id) {
        db.deleteMyList(id);
    }

    public static void deleteAllMyList() {
        db.deleteAllMyList();
    }
}
