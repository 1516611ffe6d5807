/*
 * Writes a bitmap as a full-quality JPEG into the app's image directory, then registers that file
 * with the system media store so it appears in the gallery. The file is fully written and closed
 * before the media store reads it by path.
 */
package app.quadalor.com.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片保存
 */
public class ImgUtils {

    /**
     * 图片先存到应用的图片目录,再插入系统相册
     */
    public static void saveImageToGallery(Context context, Bitmap bmp) throws IOException {
        File dir = FileUtils.getImageDir(context);
        dir.mkdirs();
        // The name is the current epoch milliseconds, so saves made in different milliseconds get
        // different files.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(dir, fileName);
        FileOutputStream fos = new FileOutputStream(file);
        try {
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } finally {
            // Closing in finally releases the stream even when compress or flush throws; the
            // IOException then propagates and the media store insert is skipped.
            fos.close();
        }
        MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
    }
}
