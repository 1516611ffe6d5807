/*
 * Holds two Base64 key strings and turns them into key objects through the standard KeyFactory,
 * the public one as an X.509 spec and the private one as PKCS#8. encryptData and decryptData each
 * build a fresh Cipher for RSA with PKCS#1 v1.5 padding and process the data in a single doFinal.
 * Callers such as MyRSA load a key, call the matching cipher method and handle the checked
 * exceptions, since every method here declares throws Exception.
 */
package com.quadalor.app.RSA;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * 描述: RSA 密钥与加解密（公钥为服务端公钥，私钥为本应用私钥）
 */
public class RSAUtils {

    /**
     * 服务端公钥（X.509，Base64）
     */
    public static final String PUCLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCjIBH6r0JEx0gp9d/0GuYkqRGU5kOSdlwfnzY5cl9/ZqGm1/qQzbE4SidCSxCZ6swvpE429TrDpFT3LwjSAg9ateK2356BPDcNTYIsxYEPb66NIFZcj0uqZPHnljTEYvoLb34WxGb2C1K0gsH8wkuV8m1ZapAmcouCgZkB59Kl7QIDAQAB";

    /**
     * 本应用私钥（PKCS#8，Base64）
     */
    public static final String PRIVATE_KEY = "MIICdgIBADANBgkqhkiG9w0BAQEFAASCAmAwggJcAgUVMeIYWNOA0DB+A0cSN0dVZ7TrV0lWVg515wtnD2tNaT+IsN41SE2Ov1drVo6k+6rdb2NLycx1Z+xkFn5aomh17K1Fl2lMAwJWL9n4VvEOuLXNc+azIVRLSwmNwUAiE0o78zI+Tls1B9KKoKizFbg6QshGjNZS9PzGUuXImQK1u1Qcv6dzBwMFTEMEx2JftxZEnsCvzgALI+SoGsLZwDFoz5JhPdu85961IRzN+4gmfiNmvHtAHoA6bq3NkVfRA19dRUZtHn+m5zEF5ZU8SYI35dcAUMcMKpuM8BHS83Wc9mFSQkwdpdbpjgxUS4uFXUuU0SqKSfamyroPyzf4iyAeYBQ0jtmRJZY5XyYNEYN4q2dNaocpLBVv8TfO5wMvGPxrTJz5jrn6LpVFzWvf+qsunRmQuQxgu1nM4frmSa2g4OKobwLRJtrn/HTITeOJEgGZv5HZI2qr0vOPlm8JVOOwDxfmHbaMEM7JpVAeAe6ZLa9BcMTtI1Czp7ZLcLhI0Tbz62qdfQSaTKcSRb1G6updQdYIAJM3ijcg6zyD/vEj+j6n/F/PAtwhWPTticBsDemfYpIhQ+Nh9td6oClpNLwBnaUCXveULxVNhf4mmRgj1jJjI/JOOJGGqxXgudTZvptNO1eMYWyRQHtaF42y5hcb4Q729f6CbrNg21P90r8tjW6axH0tTh1gdIpVXEApjdVD6uqPvJigFwQLipwXD0WWdgRoYr95Q88ZPIjlFfePHUfSfoNvPPSvPVAacvX52you9QfkgYfV48C/6hH7dOYypAtlRhLLtKgcnI==";

    /**
     * Algorithm name for KeyFactory only; the Cipher uses the full transformation below.
     */
    private static final String RSA = "RSA";
    /**
     * With RSA this mode does no chaining: one doFinal handles one block, so input longer than the
     * key size minus 11 padding bytes makes it throw.
     */
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    public static PublicKey loadPublicKey(String publicKeyStr) throws Exception {
        // Any decoding or key-spec failure reaches the caller as an exception.
        byte[] buffer = Base64.decode(publicKeyStr, Base64.NO_WRAP);
        return KeyFactory.getInstance(RSA).generatePublic(new X509EncodedKeySpec(buffer));
    }

    public static PrivateKey loadPrivateKey(String privateKeyStr) throws Exception {
        byte[] buffer = Base64.decode(privateKeyStr, Base64.NO_WRAP);
        return KeyFactory.getInstance(RSA).generatePrivate(new PKCS8EncodedKeySpec(buffer));
    }

    /**
     * 公钥加密
     */
    public static byte[] encryptData(byte[] data, PublicKey publicKey) throws Exception {
        // A new Cipher per call, so no cipher instance is shared between calls or threads.
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        return cipher.doFinal(data);
    }

    /**
     * 私钥解密
     */
    public static byte[] decryptData(byte[] encryptedData, PrivateKey privateKey) throws Exception {
        // Ciphertext not produced with the matching public key fails the padding check and throws.
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        return cipher.doFinal(encryptedData);
    }
}
