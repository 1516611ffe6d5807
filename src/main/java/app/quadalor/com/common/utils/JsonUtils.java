/*
 * Serializes any object to a JSON string, using a new Gson instance on each call.
 */
package app.quadalor.com.common.utils;

import com.google.gson.Gson;

/**
 * json 工具
 */
public class JsonUtils {

    public static String toJson(Object obj) {
        return new Gson().toJson(obj);
    }
}
