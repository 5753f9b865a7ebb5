/*
 * Checks the app with the same tap and draw helpers that StartApp uses, on the MyTwokansu1 view
 * that MainActivity shows. Results are read from graph.flag, graph.a and graph.b, and from blue
 * pixels in a bitmap the graph's size, so a test sees a change only after drawing the frames that
 * make it.
 */
package jp.raltarex.wuena.mytwokansu1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.ViewGroup;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The app's four jobs, run as StartApp runs it: taps through the window, frames by drawing. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    private Activity activity;
    private MyTwokansu1 graph;
    private Bitmap screen;

    @Before
    public void launch() {
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // views are laid out and the graph has the nonzero size the bitmap needs.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The view given to setContentView is the first child of the content frame.
        graph = (MyTwokansu1) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        screen = Bitmap.createBitmap(graph.getWidth(), graph.getHeight(), Bitmap.Config.ARGB_8888);
    }

    @Test
    public void launchShowsTheGraphBelowTheTitleBar() {
        ActionBar titleBar = activity.getActionBar();
        int[] at = new int[2];
        graph.getLocationInWindow(at);
        assertTrue(titleBar.isShowing());
        assertTrue(titleBar.getHeight() > 0);
        // The graph's top, in window coordinates, must lie at or below the title bar's height.
        assertTrue(at[1] >= titleBar.getHeight());
        StartApp.draw(graph, screen, 1);
        assertTrue(curveAtOrigin());
    }

    @Test
    public void firstTapMovesTheCurveOntoTheSecondOne() {
        StartApp.tap(activity);
        assertEquals(1, graph.flag);
        // After 160 frames, 20 more must leave graph.a and graph.b unchanged, so the values have
        // settled by then.
        StartApp.draw(graph, screen, 70 + 90);
        assertShift(-7.0, -9.0);
        StartApp.draw(graph, screen, 20);
        assertShift(-7.0, -9.0);
    }

    @Test
    public void secondTapStopsTheMotion() {
        StartApp.tap(activity);
        StartApp.draw(graph, screen, 30);
        StartApp.tap(activity);
        StartApp.draw(graph, screen, 30);
        assertShift(-3.0, 0.0);
    }

    @Test
    public void thirdTapPutsTheCurveBackAtTheOrigin() {
        StartApp.tap(activity);
        StartApp.draw(graph, screen, 100);
        StartApp.tap(activity);
        StartApp.tap(activity);
        StartApp.draw(graph, screen, 1);
        assertShift(0.0, 0.0);
        StartApp.draw(graph, screen, 1);
        assertTrue(curveAtOrigin());
    }

    private void assertShift(double a, double b) {
        assertEquals(a, graph.a, 1e-6);
        assertEquals(b, graph.b, 1e-6);
    }

    /** Whether the curve's blue lies within 2 px of the graph's origin, layout point (240, 250). */
    private boolean curveAtOrigin() {
        // Shifts the layout point by how far the view's centre lies from (240, 343); for example,
        // a 480 px wide graph gives x = 240 - 240 + 240 = 240.
        int x = graph.getWidth() / 2 - 240 + 240, y = graph.getHeight() / 2 - 343 + 250;
        for (int dx = -2; dx <= 2; dx++) {
            for (int dy = -2; dy <= 2; dy++) {
                if (screen.getPixel(x + dx, y + dy) == Color.BLUE) {
                    return true;
                }
            }
        }
        return false;
    }
}
