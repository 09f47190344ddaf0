package demo.ecthk.popapp;

import org.appcelerator.titanium.TiApplication;
import org.raldetor.ti.imageasresized.ImageasresizedModulePrototype;

/**
 * The app's Application: hands the app info and the stylesheet to TiApplication and registers the
 * module with the JavaScript runtime.
 */
public final class PopAppApplication extends TiApplication
{
	@Override
	public void onCreate() {
		super.onCreate();
		appInfo = new PopAppAppInfo(this);
		stylesheet = new ApplicationStylesheet();
		getRuntime().registerModule("org.raldetor.ti.imageasresized", ImageasresizedModulePrototype.class);
	}
}
