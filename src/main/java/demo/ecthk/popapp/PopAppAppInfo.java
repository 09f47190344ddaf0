/*
 * Supplies fixed application metadata through ITiAppInfo. The constructor writes the same two
 * settings into both the system and the app property stores, and each getter returns a literal
 * constant. No value here depends on input, so none changes at run time.
 */
package demo.ecthk.popapp;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiProperties;

public final class PopAppAppInfo implements ITiAppInfo
{
	private static final String LCAT = "AppInfo";

	public PopAppAppInfo(TiApplication app) {
        TiProperties systemProperties = app.getSystemProperties();
        TiProperties appProperties = app.getAppProperties();
        //Added the ti.ui.defaultunit property to system
        //properties and defaulted it to system. 
        systemProperties.setString("ti.ui.defaultunit", "system");
         //Added the ti.ui.defaultunit property to app
 		 //properties and defaulted it to system.
        appProperties.setString("ti.ui.defaultunit", "system");
 		 
 		 // Deploy type is written to both stores, like the default unit above, so either store
 		 // reports test.
 		 systemProperties.setString("ti.deploytype", "test");
 		 appProperties.setString("ti.deploytype", "test");
	}

	public String getId() {
		return "demo.ecthk.popapp";
	}

	public String getName() {
		return "Pop App";
	}

	public String getVersion() {
		return "1.0";
	}

	public String getPublisher() {
		return "example-publisher";
	}

	public String getUrl() {
		return "http://";
	}

	public String getCopyright() {
		return "2012 by example-publisher";
	}

	public String getDescription() {
		return "not specified";
	}

	public String getIcon() {
		return "appicon.png";
	}

	/**
	 * The boolean getters return fixed answers; nothing written to the property stores in the
	 * constructor can change them.
	 */
	public boolean isAnalyticsEnabled() {
		return true;
	}

	public String getGUID() {
		return "00000000-0000-0000-0000-000000000000";
	}

	public boolean isFullscreen() {
		return false;
	}

	public boolean isNavBarHidden() {
		return true;
	}
}
