package com.dravobex.oldtamilmovies.network;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;

/**
 * A JSON answer. The app's API puts its items in a "data" array beside values such as "pages";
 * a YouTube answer is read whole into a model class.
 */
public class ApiResponse {
    private static final Gson GSON = new Gson();
    private final JsonObject root;

    public ApiResponse(String json) {
        // Throws when the text is not JSON or its top level is not an object, so every answer must
        // be a JSON object.
        root = JsonParser.parseString(json).getAsJsonObject();
    }

    public JsonObject getRoot() {
        return root;
    }

    /** The value under key as text, or null when the root has no such key. */
    public String getValueFromRoot(String key) {
        JsonElement value = root.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    public <T> ArrayList<T> getDataList(Class<T> itemClass) {
        ArrayList<T> list = new ArrayList<>();
        // A missing "data" key gives an empty list, never null.
        if (root.has("data")) {
            for (JsonElement item : root.getAsJsonArray("data")) {
                list.add(GSON.fromJson(item, itemClass));
            }
        }
        return list;
    }

    public <T> T getDataObject(Class<T> objectClass) {
        // Maps the whole root onto objectClass, not just "data".
        return GSON.fromJson(root, objectClass);
    }
}
