/*
 * Checks how BaseRequest.get's caching flag uses DataStoreManager's cache. The private get helper
 * clears both fields, sends the request, and waits until one of the listener callbacks fills a
 * field; when caching is on, it also requires an answer. The test makes three calls: a live
 * categories fetch that is stored in the cache, a failing URL answered from a cache entry saved
 * beforehand, and the same URL without caching, which reports the HTTP error.
 */
package com.dravobex.oldtamilmovies.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.dravobex.oldtamilmovies.TestDevice;
import com.dravobex.oldtamilmovies.configs.Config;
import com.dravobex.oldtamilmovies.datastore.DataStoreManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class BaseRequestTest {
    private ApiResponse answer;
    private String error;

    @Test
    public void aCachingRequestKeepsItsAnswerAndAFailedOneIsAnsweredFromTheCacheOnlyWhenCaching() {
        TestDevice.startServer();
        get(Config.Api.URL_CATEGORIES, true);
        assertEquals(4, answer.getDataList(Object.class).size());
        // The stored copy parses to the same root as the answer that was returned.
        assertEquals(answer.getRoot(), new ApiResponse(DataStoreManager.getCaching(Config.Api.URL_CATEGORIES)).getRoot());

        String gone = Config.URL_API + "retired";
        // Saved by hand, because the server has no such path and only the cache can answer it.
        DataStoreManager.saveCaching(gone, "{\"pages\": 1, \"data\": []}");
        get(gone, true);
        assertEquals("1", answer.getValueFromRoot("pages"));

        get(gone, false);
        assertEquals("HTTP 404", error);
    }

    /**
     * Both fields are reset first, so a value left from an earlier call cannot end the wait early.
     */
    private void get(String url, boolean caching) {
        answer = null;
        error = null;
        BaseRequest.get(url, new HashMap<String, String>(), caching, false, new BaseRequest.CompleteListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                answer = response;
            }

            @Override
            public void onError(String message) {
                error = message;
            }
        });
        // One of the two callbacks fills its field, and the wait ends on whichever comes first.
        TestDevice.waitUntil(() -> answer != null || error != null);
        if (caching) {
            assertNotNull(answer);
        }
    }
}
