// Stand-in for the Titanium SDK's TiRootActivity: the launcher activity. Its window follows the app
// info, and it disposes the JavaScript runtime when it is destroyed.
package org.appcelerator.titanium;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

public class TiRootActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ITiAppInfo appInfo = ((TiApplication) getApplication()).getAppInfo();
        if (appInfo.isNavBarHidden()) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        if (appInfo.isFullscreen()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        ((TiApplication) getApplication()).getRuntime().dispose();
        super.onDestroy();
    }
}
