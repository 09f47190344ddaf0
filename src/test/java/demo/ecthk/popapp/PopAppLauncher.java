package demo.ecthk.popapp;

import java.nio.file.Files;
import java.nio.file.Path;

import org.appcelerator.titanium.TiApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mozilla.javascript.RhinoException;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app: launches PopAppActivity, runs the JavaScript file named by -Dapp.js in the app's
 * runtime and prints what it returns, or the script's error. Not a test: run it by name, as the
 * README says.
 */
@RunWith(RobolectricTestRunner.class)
public class PopAppLauncher {

    @Test
    public void launch() throws Exception {
        ActivityController<PopAppActivity> controller = Robolectric.buildActivity(PopAppActivity.class).setup();
        String file = System.getProperty("app.js");
        try {
            TiApplication app = (TiApplication) controller.get().getApplication();
            System.out.println(app.getRuntime().evaluate(Files.readString(Path.of(file)), file));
        } catch (RhinoException e) {
            System.out.println(e.getMessage());
        }
        controller.pause().stop().destroy();
    }
}
