// Stand-in for SimpleJsBridge (com.apkfuns.jsbridge.module.JBMap): an object argument from a page.
package com.apkfuns.jsbridge.module;

import org.json.JSONObject;

public class JBMap {

    private final JSONObject mJson;

    public JBMap(JSONObject json) {
        mJson = json;
    }

    /** 没有该键时返回 null */
    public String getString(String key) {
        return mJson.optString(key, null);
    }
}
