// Stand-in for the Titanium SDK's TiConfig: build settings.
package org.appcelerator.kroll.common;

public class TiConfig {
    /** Debug logging of the generated bindings: off. */
    public static final boolean LOGD = false;
}
