// Stand-in for the Titanium SDK's JavaScript runtime: one Rhino scope for the app's scripts, in
// which require(id) answers the module registered under id, made once through its prototype.
package org.appcelerator.kroll;

import java.util.HashMap;
import java.util.Map;

import org.appcelerator.kroll.runtime.rhino.KrollGeneratedBindings;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.LambdaFunction;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

public class KrollRuntime {
    private final Map<String, Class<? extends KrollModulePrototype>> moduleClasses = new HashMap<>();
    private final Map<String, Scriptable> modules = new HashMap<>();
    private ScriptableObject scope;

    public void registerModule(String id, Class<? extends KrollModulePrototype> prototypeClass) {
        moduleClasses.put(id, prototypeClass);
    }

    /** Runs a script in the app's scope and returns its value as a Java object. */
    public Object evaluate(String source, String sourceName) {
        Context cx = Context.enter();
        try {
            cx.setOptimizationLevel(-1);
            if (scope == null) {
                scope = cx.initStandardObjects();
                KrollModulePrototype.proxyPrototype = ScriptableObject.getObjectPrototype(scope);
                scope.defineProperty("require", new LambdaFunction(scope, "require", 1,
                        (c, s, thisObj, args) -> require(Context.toString(args[0]))), ScriptableObject.DONTENUM);
            }
            return Context.jsToJava(cx.evaluateString(scope, source, sourceName, 1, null), Object.class);
        } finally {
            Context.exit();
        }
    }

    private Scriptable require(String id) {
        Scriptable module = modules.get(id);
        if (module == null) {
            try {
                KrollModulePrototype prototype = moduleClasses.get(id).getDeclaredConstructor().newInstance();
                prototype.setParentScope(scope);
                prototype.activatePrototypeMap(prototype.getMaxPrototypeId());
                module = prototype.jsConstructor(scope, new Object[0]);
            } catch (ReflectiveOperationException e) {
                throw Context.throwAsScriptRuntimeEx(e);
            }
            modules.put(id, module);
        }
        return module;
    }

    /** Drops the scope with the modules made in it, and disposes the generated prototypes. */
    public void dispose() {
        scope = null;
        modules.clear();
        KrollGeneratedBindings.dispose();
    }
}
