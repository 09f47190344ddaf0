/*
 * Draws a 40x40 PNG of four solid quadrants, keeps its path in the script global image, and calls
 * the module from JavaScript. The tests check size, mime type and a sampled colour, that lower
 * quality gives fewer bytes, and that errors become script exceptions.
 */
package org.raldetor.ti.imageasresized;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;

import android.graphics.Bitmap;
import android.graphics.Color;

import demo.ecthk.popapp.PopAppActivity;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiBlob;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The module as the app's JavaScript calls it, on a 40x40 image of four coloured quadrants. */
@RunWith(RobolectricTestRunner.class)
public class ImageasresizedModuleTest {
    private ActivityController<PopAppActivity> controller;
    private KrollRuntime runtime;

    @Before
    public void launch() throws Exception {
        controller = Robolectric.buildActivity(PopAppActivity.class).setup();
        runtime = ((TiApplication) controller.get().getApplication()).getRuntime();
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 40; x++) {
            for (int y = 0; y < 40; y++) {
                // Top half is red on the left and green on the right; bottom half is blue on the
                // left and yellow on the right, with the split at 20 on each axis.
                bitmap.setPixel(x, y, y < 20 ? (x < 20 ? Color.RED : Color.GREEN) : (x < 20 ? Color.BLUE : Color.YELLOW));
            }
        }
        File file = File.createTempFile("quadrants", ".png");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the file keeps the exact quadrant colours.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Declares image in the runtime's scope, which later run calls share until the runtime is
        // disposed.
        run("var image = '" + file.getPath() + "';");
    }

    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    private Object run(String script) {
        // After the first call, require returns the cached module, so properties set in one run
        // persist into the next.
        return runtime.evaluate("var m = require('org.raldetor.ti.imageasresized');" + script, "test.js");
    }

    /** Checks the blob's type and size, and the colour a quarter of the way into it. */
    private static void assertJpeg(Object blob, int width, int height, int colour) {
        TiBlob tiBlob = (TiBlob) blob;
        assertEquals("image/jpeg", tiBlob.getMimeType());
        assertEquals(width, tiBlob.getWidth());
        assertEquals(height, tiBlob.getHeight());
        // For a 30x10 result the sample is (7, 2), which maps back to about (9, 8) of the source,
        // inside the red quadrant.
        int pixel = tiBlob.getImage().getPixel(width / 4, height / 4);
        // A tolerance of 40 per channel absorbs JPEG's colour error.
        assertEquals(Color.red(colour), Color.red(pixel), 40);
        assertEquals(Color.green(colour), Color.green(pixel), 40);
        assertEquals(Color.blue(colour), Color.blue(pixel), 40);
    }

    @Test
    public void imageAsResizedScalesTheFileToExactlyTheGivenSize() {
        assertJpeg(run("m.imageAsResized(30, 10, image, 90)"), 30, 10, Color.RED);
        assertEquals("30 10 image/jpeg", run("var b = m.imageAsResized(30, 10, image, 90); b.width + ' ' + b.height + ' ' + b.mimeType"));
    }

    @Test
    public void imageAsCroppedTakesTheRegionAtXY() {
        // The region x 20 to 39, y 0 to 9 lies wholly in green; the sample (5, 2) is source pixel
        // (25, 2).
        assertJpeg(run("m.imageAsCropped(20, 0, image, 20, 10, 90)"), 20, 10, Color.GREEN);
    }

    @Test
    public void cameraImageCallsWorkOnABlob() {
        run("var blob = m.imageAsResized(40, 40, image, 100);");
        assertJpeg(run("m.cameraImageAsResized(blob, 8, 6, 90)"), 8, 6, Color.RED);
        // Cropping from (0, 20) takes x 0 to 19 and y 20 to 29, the blue quadrant.
        assertJpeg(run("m.cameraImageAsCropped(blob, 0, 20, 20, 10, 90)"), 20, 10, Color.BLUE);
    }

    @Test
    public void lowerQualityGivesFewerBytes() {
        assertEquals(true, run("m.imageAsResized(40, 40, image, 5).length < m.imageAsResized(40, 40, image, 95).length"));
    }

    @Test
    public void exampleReturnsTheExampleProp() {
        // a keeps first because example() returned before exampleProp changed.
        assertEquals("first second second", run("m.exampleProp = 'first'; var a = m.example();"
                + "m.exampleProp = 'second'; a + ' ' + m.exampleProp + ' ' + m.example()"));
    }

    @Test
    public void errorsReachTheScript() {
        // In order: no quality argument, a path with no file, a region 30 + 20 = 50 wide on a 40
        // pixel image, a quality above compress's 0 to 100 range, and a string in place of a blob.
        String[] calls = {
            "m.imageAsResized(30, 10, image)",
            "m.imageAsResized(30, 10, image + '.missing', 90)",
            "m.imageAsCropped(30, 30, image, 20, 20, 90)",
            "m.imageAsResized(30, 10, image, 101)",
            "m.cameraImageAsResized('not a blob', 30, 10, 90)",
        };
        for (String call : calls) {
            // A call that returns yields 'returned', and the assertion fails, naming that call.
            assertEquals(call, "caught", run("try { " + call + "; 'returned' } catch (e) { 'caught' }"));
        }
    }
}
