/*
 * A thin wrapper that forwards request encryption and response decryption to EncryptionDataUtils;
 * decrypt passes that method's exceptions straight through.
 */
package com.quadalor.app.utils;

import org.json.JSONObject;

/**
 * 描述: 请求/返回json的加解密，见 EncryptionDataUtils
 */
public class JsonCipher {

    public static JSONObject encrypt(JSONObject data) {
        return EncryptionDataUtils.encryData(data);
    }

    public static String decrypt(String jsonResult) throws Exception {
        return EncryptionDataUtils.decodeData(jsonResult);
    }
}
