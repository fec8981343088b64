package com.dravobex.oldtamilmovies;

import android.app.Application;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.dravobex.oldtamilmovies.datastore.DataStoreManager;
import com.dravobex.oldtamilmovies.model.Video;

import java.util.ArrayList;

/**
 * The application: holds the one instance Config and the stores read through, the request queue,
 * the login token and the list the player is playing.
 */
public class AppController extends Application {
    private static AppController instance;
    private RequestQueue requestQueue;
    private String token;
    private ArrayList<Video> playingList;

    public static AppController getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first thing after super so getInstance() returns this application from here on;
        // before onCreate has run it returns null.
        instance = this;
        DataStoreManager.init(this);
    }

    public RequestQueue getRequestQueue() {
        // The queue is made on first use and then reused, so every request goes through one queue.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        return requestQueue;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public ArrayList<Video> getPlayingList() {
        return playingList;
    }

    public void setPlayingList(ArrayList<Video> playingList) {
        // The list is kept as given, not copied, so later changes to it by the caller show here.
        this.playingList = playingList;
    }
}
