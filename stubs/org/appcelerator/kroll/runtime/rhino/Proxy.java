// Stand-in for the Titanium SDK's Rhino Proxy: the JavaScript object of a native proxy. Rhino calls
// the one-argument instance-id hooks; they are routed to the (id, start) forms that generated
// prototypes override.
package org.appcelerator.kroll.runtime.rhino;

import org.appcelerator.kroll.KrollProxySupport;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.IdScriptableObject;
import org.mozilla.javascript.Scriptable;

public abstract class Proxy extends IdScriptableObject {
    protected boolean isModule;
    private KrollProxySupport proxy;

    public KrollProxySupport getProxy() {
        return proxy;
    }

    protected Scriptable getRhinoObject() {
        return this;
    }

    protected abstract KrollProxySupport createProxy(String creationUrl, Object[] args);

    /** Makes a new JavaScript object of this prototype's class, with its native proxy. */
    public Scriptable jsConstructor(Scriptable scope, Object[] args) {
        try {
            Proxy object = getClass().getDeclaredConstructor().newInstance();
            object.setParentScope(scope);
            object.proxy = object.createProxy(null, args);
            return object;
        } catch (ReflectiveOperationException e) {
            throw Context.throwAsScriptRuntimeEx(e);
        }
    }

    @Override
    protected Object getInstanceIdValue(int id) {
        return getInstanceIdValue(id, this);
    }

    protected Object getInstanceIdValue(int id, Scriptable start) {
        return super.getInstanceIdValue(id);
    }

    @Override
    protected void setInstanceIdValue(int id, Object value) {
        setInstanceIdValue(id, this, value);
    }

    protected void setInstanceIdValue(int id, Scriptable start, Object value) {
        super.setInstanceIdValue(id, value);
    }
}
