/*
 * Locates and empties the app's external pictures directory.
 */
package app.quadalor.com.common.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * 应用自己保存图片的目录(ImgUtils 存图到这里)
     */
    static File getImageDir(Context context) {
        return context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    }

    /**
     * 删除应用保存的图片
     */
    public static void deleteImageToApp(Context context) {
        File dir = getImageDir(context);
        // The directory is null when external storage is unavailable, and listFiles returns null
        // on error; either case ends the method.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            file.delete();
        }
    }
}
