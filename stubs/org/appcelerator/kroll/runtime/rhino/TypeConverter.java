// Stand-in for the Titanium SDK's TypeConverter: converts between script and Java values with
// Rhino's own conversions.
package org.appcelerator.kroll.runtime.rhino;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;

public class TypeConverter {

    public static int jsObjectToJavaInt(Object value, Scriptable scope) {
        return (Integer) Context.jsToJava(value, int.class);
    }

    public static String jsObjectToJavaString(Object value, Scriptable scope) {
        return (String) Context.jsToJava(value, String.class);
    }

    public static Object jsObjectToJavaObject(Object value, Scriptable scope) {
        return Context.jsToJava(value, Object.class);
    }

    public static Object javaObjectToJsObject(Object value, Scriptable scope) {
        return Context.javaToJS(value, scope);
    }
}
