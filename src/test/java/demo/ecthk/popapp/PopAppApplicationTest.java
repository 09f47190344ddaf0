/*
 * Launches PopAppActivity under Robolectric and checks the app's setup: its application class, app
 * id, window features, property stores, the module's registration across a close and relaunch, the
 * manifest's launcher and permission, and the picker button styles. The runtime and stylesheet
 * checked are the ones held by the launched activity's TiApplication.
 */
package demo.ecthk.popapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.view.Window;
import android.view.WindowManager;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.titanium.TiApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.raldetor.ti.imageasresized.ImageasresizedModulePrototype;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Launching the app, its manifest and its stylesheet. */
@RunWith(RobolectricTestRunner.class)
public class PopAppApplicationTest {

    @Test
    public void launchSetsUpTheAppAndTheWindow() {
        // setup() drives the activity through create, start and resume, so TiRootActivity.onCreate
        // has already read the app info and set up the window.
        PopAppActivity activity = Robolectric.buildActivity(PopAppActivity.class).setup().get();
        TiApplication app = (TiApplication) activity.getApplication();
        assertTrue(app instanceof PopAppApplication);
        assertEquals("demo.ecthk.popapp", app.getAppInfo().getId());
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        // A zero mask means FLAG_FULLSCREEN was never added to the window.
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);

        for (String store : new String[] {"system", "app"}) {
            SharedPreferences preferences = app.getSharedPreferences(store, Context.MODE_PRIVATE);
            // commit() writes synchronously, so the planted production value is in the store
            // before onCreate runs; TiProperties opens stores of these same names.
            preferences.edit().putString("ti.deploytype", "production").commit();
            app.onCreate();
            // Each store must end with the default unit and a test deploy type, so onCreate has to
            // overwrite the planted value; the store name is the failure message.
            assertEquals(store, "system", preferences.getString("ti.ui.defaultunit", null));
            assertEquals(store, "test", preferences.getString("ti.deploytype", null));
        }
    }

    @Test
    public void closingDisposesTheRuntimeAndTheAppLaunchesAgain() {
        ActivityController<PopAppActivity> first = Robolectric.buildActivity(PopAppActivity.class).setup();
        TiApplication app = (TiApplication) first.get().getApplication();
        String script = "var m = require('org.raldetor.ti.imageasresized'); m.exampleProp = 'set'; m.example()";
        // require makes the module through its registered prototype, and the property set and the
        // example() call must both reach that same module.
        assertEquals("set", app.getRuntime().evaluate(script, "first.js"));
        assertNotNull(ImageasresizedModulePrototype.getProxyPrototype());

        // Destroying the activity runs TiRootActivity.onDestroy, which disposes the runtime: it
        // drops the scope and the made modules, and runs each used prototype class's dispose().
        first.pause().stop().destroy();
        assertNull(ImageasresizedModulePrototype.getProxyPrototype());

        ActivityController<PopAppActivity> second = Robolectric.buildActivity(PopAppActivity.class).setup();
        // The application and its runtime outlive the activity, and dispose() keeps the
        // registrations, so this evaluate builds a fresh scope and require still finds the module
        // id.
        assertEquals("set", app.getRuntime().evaluate(script, "second.js"));
        assertNotNull(ImageasresizedModulePrototype.getProxyPrototype());
        second.pause().stop().destroy();
    }

    @Test
    public void manifestDeclaresTheLauncherAndTheC2dMessagePermission() throws Exception {
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        assertEquals(PopAppActivity.class.getName(),
                packageManager.getLaunchIntentForPackage("demo.ecthk.popapp").getComponent().getClassName());
        // Manifest is the app's own class in this package, because android.Manifest is not
        // imported.
        PermissionInfo permission = packageManager.getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0);
        assertEquals(PermissionInfo.PROTECTION_SIGNATURE, permission.getProtection());
        PackageInfo info = packageManager.getPackageInfo("demo.ecthk.popapp", PackageManager.GET_PERMISSIONS);
        assertTrue(Arrays.asList(info.requestedPermissions).contains(Manifest.permission.C2D_MESSAGE));
    }

    @Test
    public void pickerButtonsHaveTheirOwnStyles() {
        TiApplication app = (TiApplication) Robolectric.buildActivity(PopAppActivity.class).setup().get().getApplication();
        for (String button : new String[] {"btnPickCancel", "btnPickDone"}) {
            KrollDict style = app.getStylesheet().getClassStyle("picker", button);
            assertEquals("#000000", style.get("color"));
            assertEquals("../images/btn_white_border.png", style.get("backgroundImage"));
            KrollDict font = (KrollDict) style.get("font");
            assertEquals("bold", font.get("fontWeight"));
            assertEquals("12", font.get("fontSize"));
        }
        // Each button needs its own font dictionary, so that editing one button's font leaves the
        // other's unchanged.
        assertNotSame(app.getStylesheet().getClassStyle("picker", "btnPickCancel").get("font"),
                app.getStylesheet().getClassStyle("picker", "btnPickDone").get("font"));
    }
}
