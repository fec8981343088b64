/*
 * Serializes any subclass instance to a JSON string with a new Gson.
 */
package com.dravobex.oldtamilmovies.base.model;

import com.google.gson.Gson;

public class BaseModel {
    public String toJSon() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
