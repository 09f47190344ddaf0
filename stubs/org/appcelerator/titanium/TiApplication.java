// Stand-in for the Titanium SDK's TiApplication: the Android application that holds the app info,
// the stylesheet, the system and app property stores and the JavaScript runtime.
package org.appcelerator.titanium;

import android.app.Application;

import org.appcelerator.kroll.KrollRuntime;

public class TiApplication extends Application {
    protected ITiAppInfo appInfo;
    protected TiStylesheet stylesheet;
    private final KrollRuntime runtime = new KrollRuntime();
    private TiProperties systemProperties;
    private TiProperties appProperties;

    @Override
    public void onCreate() {
        super.onCreate();
        systemProperties = new TiProperties(this, "system");
        appProperties = new TiProperties(this, "app");
    }

    public ITiAppInfo getAppInfo() {
        return appInfo;
    }

    public TiStylesheet getStylesheet() {
        return stylesheet;
    }

    public TiProperties getSystemProperties() {
        return systemProperties;
    }

    public TiProperties getAppProperties() {
        return appProperties;
    }

    public KrollRuntime getRuntime() {
        return runtime;
    }
}
