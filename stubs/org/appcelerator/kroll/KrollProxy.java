// Stand-in for the Titanium SDK's KrollProxy: the base of the native objects behind JavaScript
// objects.
package org.appcelerator.kroll;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;

public class KrollProxy implements KrollProxySupport {

    /** Builds a proxy of the given class for a Rhino object. */
    public static KrollProxy createProxy(Class<? extends KrollProxy> proxyClass, Scriptable rhinoObject,
            Object[] args, String creationUrl) {
        try {
            return proxyClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw Context.throwAsScriptRuntimeEx(e);
        }
    }
}
