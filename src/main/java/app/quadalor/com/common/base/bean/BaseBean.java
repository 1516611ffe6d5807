/*
 * Outer response envelope read by BaseApi's transformer, which decrypts the key first and then
 * decrypts the data with it.
 */
package app.quadalor.com.common.base.bean;

/**
 * 接口返回的加密外层：treasureDESKey 为RSA加密的3des秘钥，treasureData 为3des密文
 */
public class BaseBean<T> {

    private String treasureDESKey;
    private String treasureData;

    public String getTreasureDESKey() {
        return treasureDESKey;
    }

    public String getTreasureData() {
        return treasureData;
    }
}
