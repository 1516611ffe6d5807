/*
 * Adds string handling around RSAUtils: cryptData encrypts UTF-8 text with the built-in public key
 * and returns unwrapped Base64, and decryptData reverses that with the built-in private key.
 * Neither method throws; on any failure each returns a fixed Chinese error text, so callers must
 * compare the result rather than catch an exception.
 */
package com.quadalor.app.RSA;

import android.util.Base64;

import java.security.PrivateKey;
import java.security.PublicKey;

/**
 * 描述: 3des秘钥的RSA加解密
 */
public class MyRSA {

    /**
     * 用服务端公钥加密，返回Base64
     */
    public static String cryptData(String data) {
        String data1 = "";
        try {
            PublicKey publicKey = RSAUtils.loadPublicKey(RSAUtils.PUCLIC_KEY);
            // The whole text is encrypted in one doFinal, so its UTF-8 bytes must fit in a single
            // RSA block for the key size.
            byte[] resultBytes = RSAUtils.encryptData(data.getBytes("UTF-8"), publicKey);
            data1 = Base64.encodeToString(resultBytes, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            data1 = "加密错误";
        }
        return data1;
    }

    /**
     * 用本应用私钥解密Base64密文
     */
    public static String decryptData(String data) {
        String encryptDataString = "";
        try {
            PrivateKey privateKey = RSAUtils.loadPrivateKey(RSAUtils.PRIVATE_KEY);
            // Input must be Base64 of one RSA block; bad Base64 or a padding failure throws and is
            // caught below.
            byte[] decryptByte = RSAUtils.decryptData(Base64.decode(data, Base64.NO_WRAP), privateKey);
            encryptDataString = new String(decryptByte, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            encryptDataString = "解密错误";
        }
        return encryptDataString;
    }
}
