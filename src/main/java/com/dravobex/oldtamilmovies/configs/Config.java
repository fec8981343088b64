/*
 * Holds the app's endpoint constants: base YouTube Data API v3 URLs, plus format templates for the
 * app's own server. The server base and the API key are read from string resources through
 * AppController when the class is first loaded. The URL_* templates are meant for String.format,
 * with the page size already fixed into the path.
 */
package com.dravobex.oldtamilmovies.configs;

import com.dravobex.oldtamilmovies.AppController;
import com.dravobex.oldtamilmovies.R;

public class Config {
    public static final String APP_DOMAIN = "https://www.googleapis.com/youtube/v3/";
    public static final int RESULT_PER_PAGE = 35;
    public static final int MAX_RESULT = 35;
    /**
     * Evaluated once, when Config is first loaded, via AppController.getInstance(), so it holds
     * the resource value at that moment.
     */
    public static final String URL_API = AppController.getInstance().getString(R.string.URL_API) + "/api/";
    public static final String GOOGLE_API_KEY = AppController.getInstance().getString(R.string.GOOGLE_API_KEY);


    public static  class  Api{
        public static final String SEARCH =  Config.APP_DOMAIN + "search";
        public static final String VIDEO = Config.APP_DOMAIN + "videos";
        public static final String CHANNELS = Config.APP_DOMAIN + "channels";
        public static final String PLAYLIST = Config.APP_DOMAIN + "playlists";
        public static final String PLAYLIST_ITEMS = Config.APP_DOMAIN + "playlistItems";

        /**
         * Example: String.format(URL_VIDEO, "a", "b") gives URL_API + "videos/a/35/b"; changing
         * RESULT_PER_PAGE changes every template here.
         */
        public static final String URL_VIDEO = URL_API + "videos/%s/" + RESULT_PER_PAGE + "/%s";
        public static final String URL_PLAYLIST = URL_API + "playlists/%s/" + RESULT_PER_PAGE;
        public static final String URL_SEARCH = URL_API + "search/%s/%s/" + RESULT_PER_PAGE;
        public static final String URL_ITEM_BY_CATEGORY = URL_API + "itemByCategory/%s/%s/" + RESULT_PER_PAGE;
        public static final String URL_CATEGORIES = URL_API + "categories";

    }
}
