/*
 * Launches MainActivity and draws the whole window into a bitmap the decor view's size. For each
 * requested tap it then sends one tap and draws the same number of frames again, before saving the
 * last picture as a PNG.
 */
package jp.raltarex.wuena.mytwokansu1;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in Robolectric the way a user opens it, taps the screen and writes what it shows
 * to target/screen.png. Robolectric draws nothing by itself, so this plays the screen's part: each
 * drawn frame is one step of the view's animation. Run it with
 * {@code mvn test -Dtest=StartApp -Dtaps=N -Dframes=M}.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View decor = activity.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        // Without -Dframes, two frames are drawn after launch and after each tap.
        int frames = Integer.getInteger("frames", 2);
        draw(decor, screen, frames);
        // Counts down from -Dtaps, which defaults to 0, so with no taps only the launch frames are
        // drawn.
        for (int i = Integer.getInteger("taps", 0); i > 0; i--) {
            tap(activity);
            draw(decor, screen, frames);
        }
        // The folder must exist before FileOutputStream can open a file in it.
        new File("target").mkdirs();
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality value 100 has no effect.
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** A tap at the middle of the screen: a down and an up touch through the activity's window. */
    static void tap(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Down and up share one timestamp, so the tap has no duration.
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Aims at the centre of the window, with no meta keys held.
            MotionEvent event = MotionEvent.obtain(now, now, action, decor.getWidth() / 2f, decor.getHeight() / 2f, 0);
            activity.dispatchTouchEvent(event);
            // The event goes back to the pool only after dispatch is done with it.
            event.recycle();
        }
    }

    /** Draws the view (the window, or the graph alone) into the bitmap, each time one frame. */
    static void draw(View view, Bitmap screen, int frames) {
        // Every frame paints over the same bitmap, so the bitmap ends up holding only the last
        // frame.
        Canvas canvas = new Canvas(screen);
        for (int i = 0; i < frames; i++) {
            view.draw(canvas);
        }
    }
}
