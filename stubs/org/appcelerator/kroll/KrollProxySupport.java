// Stand-in for the Titanium SDK's KrollProxySupport: the native side of a JavaScript object.
package org.appcelerator.kroll;

public interface KrollProxySupport {
}
