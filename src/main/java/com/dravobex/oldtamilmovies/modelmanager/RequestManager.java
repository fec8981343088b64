/*
 * Builds GET requests for the app's endpoints and passes each one to the inherited get, along with
 * the caller's CompleteListener. The first group fills page numbers, flags, keywords or ids into
 * URL templates from Config.Api with String.format and sends an empty parameter map. The second
 * group uses fixed endpoint URLs and puts the page token, ids, page size, order and API key into
 * the map instead. Callers such as SearchVM chain a dependent request inside the first one's
 * onSuccess.
 */
package com.dravobex.oldtamilmovies.modelmanager;

import com.dravobex.oldtamilmovies.configs.Config;
import com.dravobex.oldtamilmovies.network.BaseRequest;

import java.util.HashMap;

public class RequestManager extends BaseRequest {
    private static final String TAG = RequestManager.class.getSimpleName();

    public static void getVideoList(int page, CompleteListener completeListener){
        HashMap<String, String> params = new HashMap<String, String>();
        // Uses the same template as getVideoRecommendedList; only the second format argument
        // differs, "0" here and "1" there.
        String url = String.format(Config.Api.URL_VIDEO ,page,"0");
        get(url, params, true, false, completeListener);
    }

    public static void getVideoRecommendedList(int page, CompleteListener completeListener){
        HashMap<String, String> params = new HashMap<String, String>();
        String url = String.format(Config.Api.URL_VIDEO ,page,"1");
        get(url, params, true, false, completeListener);
    }

    public static void getPlaylistList(int page,CompleteListener completeListener){
        HashMap<String, String> params = new HashMap<String, String>();
        // The template takes one value, the page number.
        String url = String.format(Config.Api.URL_PLAYLIST ,page);
        get(url, params, true, false, completeListener);
    }

    public static void searchVideo(int page, String keyword, CompleteListener completeListener){
        HashMap<String, String> params = new HashMap<>();
        // The template has to take the keyword before the page number, because the arguments are
        // filled in that order; keyword "raja" with page 2 fills the first placeholder with "raja"
        // and the second with 2.
        String url = String.format(Config.Api.URL_SEARCH, keyword, page);
        get(url, params, true, false, completeListener);
    }

    public static void getCategories(CompleteListener completeListener) {
        HashMap<String, String> params = new HashMap<String, String>();
        // Called with no arguments, String.format returns the template as is, except that "%%"
        // becomes "%"; a placeholder such as %d in URL_CATEGORIES would throw here.
        String url = String.format(Config.Api.URL_CATEGORIES);
        get(url, params, true, false, completeListener);
    }

    public static void getItemsOfCategory(int page, int category_id, CompleteListener completeListener) {
        HashMap<String, String> params = new HashMap<String, String>();
        // category_id fills the first placeholder and page the second, the reverse of the
        // parameter order.
        String url = String.format(Config.Api.URL_ITEM_BY_CATEGORY, category_id, page);
        get(url, params, true, false, completeListener);
    }

    /**
     * Parameter names for the map-based requests below. The values they send, such as
     * PARAM_SNIPPET, are declared at the end of the class, which Java allows because they are only
     * read inside method bodies.
     */
    private static final String PARAM_PART = "part";
    private static final String PARAM_QUERY = "q";
    public static final String PARAM_DATE = "date";
    public static final String PARAM_ORDER = "order";
    private static final String PARAM_MAX_RESULT = "maxResults";
    private static final String PARAM_TYPE = "type";
    private static final String PARAM_KEY = "key";
    public static final String PARAM_PAGE_TOKEN = "pageToken";
    private static final String PARAM_RELATED_VIDEO = "relatedToVideoId";
    private static final String PARAM_PLAYLIST_ID = "playlistId";
    private static final String PARAM_ID = "id";

    /**
     * Newest first: sets order to "date", type to "video" and the page size to Config.MAX_RESULT,
     * with pageToken choosing the page.
     */
    public static void getListNew(String pageToken, CompleteListener completeListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put(PARAM_PART, PARAM_SNIPPET);
        params.put(PARAM_MAX_RESULT, String.valueOf(Config.MAX_RESULT));
        params.put(PARAM_TYPE, "video");
        params.put(PARAM_KEY, Config.GOOGLE_API_KEY);
        params.put(PARAM_PAGE_TOKEN, pageToken);
        params.put(PARAM_ORDER, PARAM_DATE);
        get(Config.Api.SEARCH, params, true, false, completeListener);
    }

    /**
     * Same request as getListNew except that order is "viewCount".
     */
    public static void getListMostedView(String pageToken, CompleteListener completeListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put(PARAM_PART, PARAM_SNIPPET);
        params.put(PARAM_MAX_RESULT, String.valueOf(Config.MAX_RESULT));
        params.put(PARAM_TYPE, "video");
        params.put(PARAM_KEY, Config.GOOGLE_API_KEY);
        params.put(PARAM_PAGE_TOKEN, pageToken);
        params.put(PARAM_ORDER, PARAM_VIEW_COUNT);
        get(Config.Api.SEARCH, params, true, false, completeListener);
    }

    public static void getPlaylist(String pageToken, CompleteListener completeListener) {
        HashMap<String, String> params = new HashMap<>();
        // part asks for two sections joined as "snippet,contentDetails"; this call fixes the page
        // size at 30 and sends no playlist id.
        params.put(PARAM_PART, PARAM_SNIPPET + "," + PARAM_CONTENT_DETAIL);
        params.put(PARAM_MAX_RESULT, "30");
        params.put(PARAM_KEY, Config.GOOGLE_API_KEY);
        params.put(PARAM_PAGE_TOKEN, pageToken);
        get(Config.Api.PLAYLIST, params, true, false, completeListener);
    }

    public static void getPlaylistMulti(String pageToken, String ids, CompleteListener completeListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put(PARAM_PART, PARAM_SNIPPET + "," + PARAM_CONTENT_DETAIL);
        params.put(PARAM_KEY, Config.GOOGLE_API_KEY);
        // ids is a comma-separated list of playlist ids, so several playlists are requested in one
        // call.
        params.put(PARAM_ID, ids);
        params.put(PARAM_PAGE_TOKEN, pageToken);
        get(Config.Api.PLAYLIST, params, true, false, completeListener);
    }

    /**
     * static synchronized locks on RequestManager.class, so this method and
     * getPlaylistItemHomepage, whose body is identical, never build a request at the same time.
     */
    public static synchronized void getPlaylistItem(String pageToken, String playlistId, CompleteListener com) {
        HashMap<String, String> params = new HashMap<>();
        params.put(PARAM_PART, PARAM_SNIPPET + "," + PARAM_CONTENT_DETAIL);
        params.put(PARAM_PLAYLIST_ID, playlistId);
        params.put(PARAM_MAX_RESULT, String.valueOf(Config.MAX_RESULT));
        params.put(PARAM_KEY, Config.GOOGLE_API_KEY);
        params.put(PARAM_PAGE_TOKEN, pageToken);
        get(Config.Api.PLAYLIST_ITEMS, params, true, false, com);
    }

    public static synchronized void getPlaylistItemHomepage(String pageToken, String playlistId, CompleteListener com) {
        HashMap<String, String> params = new HashMap<>();
        params.put(PARAM_PART, PARAM_SNIPPET + "," + PARAM_CONTENT_DETAIL);
        params.put(PARAM_PLAYLIST_ID, playlistId);
        params.put(PARAM_MAX_RESULT, String.valueOf(Config.MAX_RESULT));
        params.put(PARAM_KEY, Config.GOOGLE_API_KEY);
        params.put(PARAM_PAGE_TOKEN, pageToken);
        get(Config.Api.PLAYLIST_ITEMS, params, true, false, com);
    }

    public static void getRelatedVideos(String pageToken, String videoId, CompleteListener com) {
        HashMap<String, String> params = new HashMap<>();
        params.put(PARAM_PART, PARAM_SNIPPET);
        // Fixed page size of 10 videos related to videoId, sent to the same search endpoint as
        // getListNew.
        params.put(PARAM_MAX_RESULT, "10");
        params.put(PARAM_TYPE, "video");
        params.put(PARAM_KEY, Config.GOOGLE_API_KEY);
        params.put(PARAM_PAGE_TOKEN, pageToken);
        params.put(PARAM_RELATED_VIDEO, videoId);
        get(Config.Api.SEARCH, params, true, false, com);
    }

    public static void getVideoDuration(String pageToken, String ids, CompleteListener completeListener) {
        HashMap<String, String> params = new HashMap<>();
        // Asks only for contentDetails; like getVideoDetail, it passes false as the third argument
        // of get, where every other request here passes true.
        params.put(PARAM_PART, PARAM_CONTENT_DETAIL);
        params.put(PARAM_KEY, Config.GOOGLE_API_KEY);
        params.put(PARAM_PAGE_TOKEN, pageToken);
        params.put(PARAM_ID, ids);
        get(Config.Api.VIDEO, params, false, false, completeListener);
    }

    /**
     * SearchVM calls this with the comma-joined ids of one search page; part requests both snippet
     * and contentDetails for each id.
     */
    public static void getVideoDetail(String pageToken, String ids, CompleteListener completeListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put(PARAM_PART, PARAM_SNIPPET + "," + PARAM_CONTENT_DETAIL);
        params.put(PARAM_KEY, Config.GOOGLE_API_KEY);
        params.put(PARAM_PAGE_TOKEN, pageToken);
        params.put(PARAM_ID, ids);
        get(Config.Api.VIDEO, params, false, false, completeListener);
    }

    // key
    private static final String PARAM_DESCRIPTION = "description";
    private static final String PARAM_STATUS = "status";
    private static final String PARAM_PASSWORD = "password";
    private static final String PARAM_FULLNAME = "fullname";
    private static final String PARAM_NAME = "name";
    public static final String PARAM_VIDEO = "video";
    private static final String PARAM_PAGE = "page";
    private static final String PARAM_EMAIL = "email";
    private static final String PARAM_USER_ID = "user_id";
    private static final String PARAM_IMAGE = "image";
    private static final String PARAM_MESSAGE = "message";
    /**
     * PARAM_SNIPPET, PARAM_CONTENT_DETAIL and PARAM_VIEW_COUNT are sent as values of part and
     * order above, not used as parameter names.
     */
    private static final String PARAM_SNIPPET= "snippet";
    private static final String PARAM_CONTENT_DETAIL = "contentDetails";
    private static final String PARAM_VIEW_COUNT = "viewCount";
    private static final String PARAM_RELEVANT = "relevance";
    private static final String PARAM_GCM_ID = "gcm_id";
    private static final String PARAM_USERNAME = "username";
    private static final String PARAM_IMEI = "ime";
}
