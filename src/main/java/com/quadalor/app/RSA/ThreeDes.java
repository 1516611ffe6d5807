/*
 * Triple-DES helper working on text: generatorSecretKey draws a random 24-character key, and
 * encode and decode run DESede in ECB mode with PKCS5 padding over UTF-8 bytes, passing ciphertext
 * as unwrapped Base64. Both directions rebuild the key from the string through getKey, so both
 * sides must use the identical 24-character string.
 */
package com.quadalor.app.RSA;

import android.util.Base64;

import java.security.Key;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

/**
 * 描述: 3des加解密（DESede/ECB/PKCS5Padding，秘钥为24位字母数字串）
 */
public class ThreeDes {

    private static final String ALGORITHM = "DESede";
    private static final String TRANSFORMATION = "DESede/ECB/PKCS5Padding";
    /**
     * 62 ASCII characters, so every key character becomes exactly one UTF-8 byte.
     */
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * 每次请求新生成的3des秘钥
     */
    public static String generatorSecretKey() {
        StringBuilder builder = new StringBuilder();
        // 24 characters give 24 bytes, the full key length DESedeKeySpec reads.
        for (int i = 0; i < 24; i++) {
            // nextInt(62) returns an index from 0 to 61, evenly spread over the alphabet.
            builder.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return builder.toString();
    }

    /**
     * 加密，返回Base64
     */
    public static String encode(String plainText, String secretKey) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, getKey(secretKey));
        byte[] encryptData = cipher.doFinal(plainText.getBytes("UTF-8"));
        return Base64.encodeToString(encryptData, Base64.NO_WRAP);
    }

    /**
     * 解密Base64密文
     */
    public static String decode(String encryptText, String secretKey) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, getKey(secretKey));
        // A wrong key or truncated text normally fails the padding check and throws.
        byte[] decryptData = cipher.doFinal(Base64.decode(encryptText, Base64.NO_WRAP));
        return new String(decryptData, "UTF-8");
    }

    private static Key getKey(String secretKey) throws Exception {
        // DESedeKeySpec takes the first 24 bytes and throws if there are fewer; non-ASCII
        // characters would change the byte count.
        DESedeKeySpec spec = new DESedeKeySpec(secretKey.getBytes("UTF-8"));
        return SecretKeyFactory.getInstance(ALGORITHM).generateSecret(spec);
    }
}
