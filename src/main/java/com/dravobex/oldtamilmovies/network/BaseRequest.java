package com.dravobex.oldtamilmovies.network;

import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.dravobex.oldtamilmovies.AppController;
import com.dravobex.oldtamilmovies.datastore.DataStoreManager;

import java.util.Map;

/**
 * GET requests through the app's Volley queue; answers arrive on the main thread.
 */
public class BaseRequest {

    public interface CompleteListener {
        void onSuccess(ApiResponse response);

        void onError(String error);
    }

    /**
     * Asks url with params as its query. With isCaching, a successful answer is kept in the cache
     * table and a failed request is answered from there when an earlier answer is kept.
     */
    public static void get(String url, Map<String, String> params, final boolean isCaching,
                           boolean isShowProgress, final CompleteListener listener) {
        // Spaces and other letters a typed keyword brings into the path are escaped first.
        Uri.Builder builder = Uri.parse(Uri.encode(url, ":/?#[]@!$&'()*+,;=%")).buildUpon();
        // Null and empty values are left out, so a blank keyword adds no parameter at all.
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (param.getValue() != null && !param.getValue().isEmpty()) {
                builder.appendQueryParameter(param.getKey(), param.getValue());
            }
        }
        // The full URL, query included, is the cache key, so the same path with other params is
        // kept apart.
        final String request = builder.build().toString();
        AppController.getInstance().getRequestQueue().add(new StringRequest(Request.Method.GET, request,
                response -> {
                    // Saved before the listener runs, so the next request for this URL can fall
                    // back on this answer.
                    if (isCaching) {
                        DataStoreManager.saveCaching(request, response);
                    }
                    listener.onSuccess(new ApiResponse(response));
                },
                error -> {
                    // Looked up under the same URL it was saved under; without isCaching the empty
                    // text sends the error on.
                    String cached = isCaching ? DataStoreManager.getCaching(request) : "";
                    if (cached.isEmpty()) {
                        listener.onError(message(error));
                    } else {
                        listener.onSuccess(new ApiResponse(cached));
                    }
                }));
    }

    private static String message(VolleyError error) {
        // A server answer gives only its status, e.g. "HTTP 404"; otherwise the error's message,
        // or its own text when it has none.
        if (error.networkResponse != null) {
            return "HTTP " + error.networkResponse.statusCode;
        }
        return error.getMessage() != null ? error.getMessage() : error.toString();
    }
}
