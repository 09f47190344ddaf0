// Stand-in for the Titanium SDK's KrollGeneratedBindings: keeps the generated prototype classes in
// use, and disposes them with the runtime.
package org.appcelerator.kroll.runtime.rhino;

import java.util.HashSet;
import java.util.Set;

public class KrollGeneratedBindings {
    private static final Set<Class<?>> usedPrototypeClasses = new HashSet<>();

    public static void registerUsedPrototypeClass(Class<?> prototypeClass) {
        usedPrototypeClasses.add(prototypeClass);
    }

    /** Calls each used prototype class's static dispose(). */
    public static void dispose() {
        for (Class<?> prototypeClass : usedPrototypeClasses) {
            try {
                prototypeClass.getMethod("dispose").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        usedPrototypeClasses.clear();
    }
}
