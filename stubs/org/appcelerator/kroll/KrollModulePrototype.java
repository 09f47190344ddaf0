// Stand-in for the Titanium SDK's KrollModulePrototype: the base of module prototypes. Modules
// share no methods here, so the base prototype is the scope's Object.prototype, set by KrollRuntime.
package org.appcelerator.kroll;

import org.appcelerator.kroll.runtime.rhino.Proxy;
import org.mozilla.javascript.Scriptable;

public abstract class KrollModulePrototype extends Proxy {
    static Scriptable proxyPrototype;

    public static Scriptable getProxyPrototype() {
        return proxyPrototype;
    }

    protected abstract int getMaxPrototypeId();
}
