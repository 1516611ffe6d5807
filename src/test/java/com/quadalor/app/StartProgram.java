package com.quadalor.app;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.quadalor.app.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command (kept out of the test run): the backend stand-in, the app's Application and its
 * launcher under Robolectric until the home tab has settled; writes target/screen.png and prints its texts.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram extends AppTestCase {

    @Test
    public void start() throws Exception {
        MainActivity main = startToMainScreen();
        View screen = main.getWindow().getDecorView();
        // The bitmap is sized from the laid-out decor view. NATIVE graphics mode makes draw
        // produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target directory must exist for
        // the stream to open.
        File file = new File("target/screen.png");
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("screen: " + file.getAbsolutePath());
        for (String text : texts(main)) {
            System.out.println("  " + text);
        }
    }
}
