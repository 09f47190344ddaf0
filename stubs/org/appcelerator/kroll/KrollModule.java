// Stand-in for the Titanium SDK's KrollModule: the base of native modules.
package org.appcelerator.kroll;

public class KrollModule extends KrollProxy {
}
