/*
 * Converts a lock pattern into a stored digest and checks an entered pattern against one. Each
 * cell contributes its index 0 to 8 as one byte in drawing order, and the SHA-1 of those bytes is
 * what gets stored and compared.
 */
package com.quadalor.app.widget.lockview;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.List;

/**
 * 手势图案与保存的哈希之间的转换和比较；只保存哈希，不保存图案本身
 */
public class LockPatternUtil {

    /**
     * 各点序号依次组成的字节序列的SHA-1
     */
    public static byte[] patternToHash(List<LockPatternView.Cell> pattern) {
        if (pattern == null) {
            return null;
        }
        byte[] res = new byte[pattern.size()];
        for (int i = 0; i < pattern.size(); i++) {
            // The top row drawn left to right gives bytes 0, 1, 2. Order matters, so drawing it in
            // reverse gives a different digest.
            res[i] = (byte) pattern.get(i).getIndex();
        }
        try {
            return MessageDigest.getInstance("SHA-1").digest(res);
        } catch (NoSuchAlgorithmException e) {
            // If SHA-1 is unavailable, the raw index bytes are returned unhashed.
            return res;
        }
    }

    public static boolean checkPattern(List<LockPatternView.Cell> pattern, byte[] password) {
        if (pattern == null || password == null) {
            return false;
        }
        // Compares the arrays by content. A null argument on either side yields false rather than
        // an exception.
        return Arrays.equals(password, patternToHash(pattern));
    }
}
