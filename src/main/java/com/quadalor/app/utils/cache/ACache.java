/*
 * A byte cache on disk, kept in an "ACache" folder under the app cache directory, with one file
 * per key named by the key's hashCode. Strings are stored as bytes in the platform default
 * charset. Reads return null for a missing key or on an I/O error; writes print the I/O error and
 * return normally.
 */
package com.quadalor.app.utils.cache;

import android.content.Context;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 磁盘缓存：每个 key 存成缓存目录下的一个文件
 */
public class ACache {

    private final File mCacheDir;

    private ACache(File cacheDir) {
        mCacheDir = cacheDir;
        // Creating the folder here lets put write without checking first; mkdirs does nothing if
        // the folder already exists.
        mCacheDir.mkdirs();
    }

    public static ACache get(Context ctx) {
        // Each call builds a new instance over the same folder, so instances share data only
        // through the files.
        return new ACache(new File(ctx.getCacheDir(), "ACache"));
    }

    private File file(String key) {
        // For example, key "a" maps to a file named "97".
        return new File(mCacheDir, String.valueOf(key.hashCode()));
    }

    public void put(String key, byte[] value) {
        try (FileOutputStream out = new FileOutputStream(file(key))) {
            out.write(value);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void put(String key, String value) {
        // Encodes with the default charset; getAsString decodes with the same default.
        put(key, value.getBytes());
    }

    public byte[] getAsBinary(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        // The buffer is sized to the file, and readFully throws if fewer bytes arrive, which then
        // yields null.
        byte[] data = new byte[(int) file.length()];
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            in.readFully(data);
            return data;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getAsString(String key) {
        byte[] data = getAsBinary(key);
        return data == null ? null : new String(data);
    }

    public boolean remove(String key) {
        // Returns false when there is no file for the key.
        return file(key).delete();
    }

    public void clear() {
        // listFiles returns null if the folder is missing or cannot be read.
        File[] files = mCacheDir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }
}
