package com.jalrenix.manhuntgaychat;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.jalrenix.manhuntgaychat.mvvm.view.fragment.start.SplashFragment;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command (README): launches MainActivity under Robolectric against the stand-in servers, prints the
 * visible texts of the first screen after the splash and writes its screenshot to target/screenshot.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    /**
     * GraphicsMode NATIVE on the class makes draw() produce real pixels; without it the screenshot
     * comes out blank.
     */
    @Test
    public void start() throws Exception {
        View root = launch().getWindow().getDecorView();
        // The splash always comes first, so the wait skips past it to the next screen.
        waitUntil("the first screen", () -> currentFragment() != null && !(currentFragment() instanceof SplashFragment));
        System.out.println("Screen: " + currentFragment().getClass().getSimpleName());
        for (String text : visibleTexts(root)) {
            System.out.println("  " + text);
        }
        // The decor view must already be laid out, because createBitmap throws on a width or
        // height of zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must exist, or the stream fails to open.
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            // PNG is lossless, so the quality value of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
