/*
 * Wraps JSON request bodies in a hybrid scheme: a fresh 3DES key encrypts the payload, RSA
 * encrypts that key, and both go out in one JSON object. decodeData reverses this for responses
 * carrying the same two fields. The last decoded fields stay in static fields shared by all
 * callers.
 */
package com.quadalor.app.utils;

import com.quadalor.app.RSA.MyRSA;
import com.quadalor.app.RSA.ThreeDes;

import org.json.JSONObject;

/**
 * 描述: 加密post数据类
 */
public class EncryptionDataUtils {

    /**
     * Overwritten by every decodeData call, so concurrent calls see each other's values.
     */
    private static String treasureDESKey;
    private static String treasureData;

    /**
     * 加密json数据
     */
    public static JSONObject encryData(JSONObject oldData) {
        //获取3des秘钥
        String desKey = ThreeDes.generatorSecretKey();
        //加密3des秘钥---rsa加密结果
        String rsaDesKey = MyRSA.cryptData(desKey);

        //源数据
        String oldjson = oldData.toString();
        //3des加密源数据
        try {
            ThreeDes.encode(oldjson, desKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //组数据
        JSONObject obj = new JSONObject();
        try {
            // A fixed numeric ID sent with every request alongside the two encrypted fields.
            obj.put("treasureID", 402216352L);
            obj.put("treasureData", ThreeDes.encode(oldjson, desKey));
            obj.put("treasureDESKey", rsaDesKey);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //返回的jsonobject
        return obj;

    }

    /**
     * 解密返回加密数据
     *
     */
    public static String decodeData(String jsonResult) throws Exception {

        //new jsonobject
        JSONObject json = new JSONObject(jsonResult);
        //获得解密对象数据
        treasureDESKey = json.getString("treasureDESKey");
        treasureData = json.getString("treasureData");
        //des秘钥明文
        String newDesKey = MyRSA.decryptData(treasureDESKey);
        //des解密数据明文
        String newDesData = ThreeDes.decode(treasureData, newDesKey);
        //返回
        return newDesData;

    }

}
